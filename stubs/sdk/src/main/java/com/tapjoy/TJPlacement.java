// Stand-in for the Tapjoy offerwall SDK (com.tapjoy), which no registry serves here. Only the members
// the app calls; it decides none of the app's rules and grants nothing by itself (offerwall rewards
// come from the backend).
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

/**
 * requestContent() succeeds once Tapjoy is connected; showContent() of ready content reports shown
 * and then dismissed on the main thread (the stand-in has no offerwall screen).
 */
public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!Tapjoy.isConnected()) {
                contentReady = false;
                if (listener != null) {
                    listener.onRequestFailure(this, new TJError(-1, "Tapjoy is not connected"));
                }
                return;
            }
            contentReady = true;
            if (listener != null) {
                listener.onRequestSuccess(this);
                listener.onContentReady(this);
            }
        });
    }

    public void showContent() {
        if (!contentReady) {
            return;
        }
        contentReady = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onContentShow(this);
                listener.onContentDismiss(this);
            }
        });
    }
}
