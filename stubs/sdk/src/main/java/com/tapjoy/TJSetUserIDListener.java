// Stand-in for the Tapjoy offerwall SDK (com.tapjoy), which no registry serves here. Only the members
// the app calls; it decides none of the app's rules and grants nothing by itself (offerwall rewards
// come from the backend).
package com.tapjoy;

public interface TJSetUserIDListener {
    void onSetUserIDSuccess();

    void onSetUserIDFailure(String error);
}
