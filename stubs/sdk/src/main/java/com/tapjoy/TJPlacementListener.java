// Stand-in for the Tapjoy offerwall SDK (com.tapjoy), which no registry serves here. Only the members
// the app calls; it decides none of the app's rules and grants nothing by itself (offerwall rewards
// come from the backend).
package com.tapjoy;

public interface TJPlacementListener {
    void onRequestSuccess(TJPlacement placement);

    void onRequestFailure(TJPlacement placement, TJError error);

    void onContentReady(TJPlacement placement);

    void onContentShow(TJPlacement placement);

    void onContentDismiss(TJPlacement placement);
}
