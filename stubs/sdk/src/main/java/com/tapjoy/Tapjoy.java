// Stand-in for the Tapjoy offerwall SDK (com.tapjoy), which no registry serves here. Only the members
// the app calls; it decides none of the app's rules and grants nothing by itself (offerwall rewards
// come from the backend).
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

/** Connects for any non-blank SDK key; callbacks come on the main thread. */
public final class Tapjoy {
    private static volatile boolean connected;
    private static WeakReference<Activity> activity = new WeakReference<>(null);

    private Tapjoy() {
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> connectFlags,
                                  TJConnectListener listener) {
        boolean ok = sdkKey != null && !sdkKey.trim().isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = ok;
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.onConnectSuccess();
            } else {
                listener.onConnectFailure(-1, "SDK key is empty");
            }
        });
        return ok;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setUserID(String id, TJSetUserIDListener listener) {
        boolean ok = connected && id != null && !id.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.onSetUserIDSuccess();
            } else {
                listener.onSetUserIDFailure("Tapjoy is not connected or the user id is empty");
            }
        });
    }

    public static void setActivity(Activity current) {
        activity = new WeakReference<>(current);
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }
}
