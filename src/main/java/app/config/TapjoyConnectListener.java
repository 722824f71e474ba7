/*
 * Receives the result of the Tapjoy.connect call started in CoreLocals. Success and failure both
 * clear CoreLocals.connecting so another connect can start. Success also refreshes the user id and
 * posts onConnected to the main handler, while a warning is only logged.
 */
package app.config;

import android.os.Handler;

import com.tapjoy.TJConnectListener;

import kotlin.jvm.functions.Function0;

import android.util.Log;

public final class TapjoyConnectListener extends TJConnectListener {
    public final Function0 onConnected;

    public TapjoyConnectListener(Function0 function0) {
        this.onConnected = function0;
    }

    @Override // com.tapjoy.TJConnectListener
    public final void onConnectSuccess() {
        // The flag is cleared first, so a connect started from onConnected is not turned away as
        // already in progress.
        CoreLocals.connecting = false;
        Log.i("TapjoyConnect", "Tapjoy connected");
        CoreLocals.updateUserId();
        if (onConnected != null) {
            Handler handler = CoreLocals.mainHandler;
            handler.post(new InvokeRunnable(1, onConnected));
        }
    }

    @Override // com.tapjoy.TJConnectListener
    public final void onConnectFailure(int p0, String p1) {
        CoreLocals.connecting = false;
        // onConnected is not called on failure; only the error code and message are logged.
        Log.e("TapjoyConnect", "Tapjoy connect failed: " + p0 + " " + p1);
    }

    @Override // com.tapjoy.TJConnectListener
    public final void onConnectWarning(int p0, String p1) {
        Log.w("TapjoyConnect", "Tapjoy connect warning: " + p0 + " " + p1);
    }
}
