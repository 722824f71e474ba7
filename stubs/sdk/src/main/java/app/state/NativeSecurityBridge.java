// Stand-in for the app's native device-attestation library (NativeSecurityBridge), which is not part of
// the sources here. It attests nothing: registerDevice gives no token, so an offer start carries none,
// and it decides none of the app's rules.
package app.state;

import android.content.Context;

public final class NativeSecurityBridge {
    private NativeSecurityBridge() {
    }

    /** The device's attestation token, or null when none can be had (always here). */
    public static String registerDevice(Context context) {
        return null;
    }
}
