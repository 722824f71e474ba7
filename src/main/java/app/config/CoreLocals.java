/*
 * Holds process-wide Tapjoy connection state: the last non-blank SDK key, a connecting flag and a
 * main-thread Handler. connect sets connecting before calling Tapjoy.connect with the Firebase
 * user id as an option. TapjoyConnectListener clears the flag when the connect succeeds or fails,
 * and prepare clears it once Tapjoy reports itself connected. updateUserId sends the signed-in
 * user's id to Tapjoy, and findActivity unwraps a Context to its Activity.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import android.util.Log;

public abstract class CoreLocals {
    /**
     * A plain static field that is read and written without locking; it turns away a connect while
     * an earlier one is marked in progress.
     */
    public static boolean connecting;
    /**
     * Keeps the trimmed key, so a later connect with a blank apiKey reuses it.
     */
    public static String sdkKey = "";
    /**
     * onConnected callbacks are posted through this handler, so they run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Activity findActivity(Context context) {
        // Walks down the ContextWrapper chain until it finds an Activity; it returns null when the
        // chain holds none.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Called before an offerwall provider's connect: a connect still marked in progress is cleared
     * once Tapjoy reports itself connected, so the next connect is not turned away.
     */
    public static void prepare() {
        if (Tapjoy.isConnected()) {
            connecting = false;
        }
    }

    public static void connect(Context context, String apiKey, Function0 onConnected) {
        // A blank apiKey keeps the stored key, and a non-blank one replaces it after trimming: "
        // abc " stores "abc".
        if (!StringsKt.isBlank(apiKey)) {
            sdkKey = StringsKt.trim((CharSequence) apiKey).toString();
        }
        String key = sdkKey;
        if (StringsKt.isBlank(key)) {
            Log.w("CoreLocals", "Tapjoy SDK key is blank");
            return;
        }
        // When Tapjoy is already connected, this refreshes the user id and posts onConnected
        // instead of connecting again.
        if (Tapjoy.isConnected()) {
            connecting = false;
            updateUserId();
            if (onConnected != null) {
                mainHandler.post(new InvokeRunnable(0, onConnected));
                return;
            }
            return;
        }
        if (connecting) {
            Log.i("CoreLocals", "Tapjoy connect already in progress");
            return;
        }
        connecting = true;
        Hashtable hashtable = new Hashtable();
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        String uid = currentUser != null ? currentUser.getUid() : null;
        // The user id option is added only for a signed-in user with a non-blank uid; otherwise
        // the connect goes ahead without it.
        if (uid != null && !StringsKt.isBlank(uid)) {
            hashtable.put("TJC_OPTION_USER_ID", uid);
        }
        StringsKt.take(key, 8);
        Log.i("CoreLocals", "Tapjoy connecting");
        // Passes the application context to Tapjoy rather than the caller's context.
        Tapjoy.connect(context.getApplicationContext(), key, hashtable, new TapjoyConnectListener(onConnected));
    }

    public static void updateUserId() {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        String currentUid = currentUser != null ? currentUser.getUid() : null;
        if (currentUid == null) {
            currentUid = "";
        }
        // Returns without calling Tapjoy when no user is signed in or the uid is blank.
        if (StringsKt.isBlank(currentUid)) {
            return;
        }
        String userId2 = StringsKt.trim((CharSequence) currentUid).toString();
        if (StringsKt.isBlank(userId2)) {
            return;
        }
        try {
            // An exception from setUserID is logged and swallowed, so the caller continues.
            Tapjoy.setUserID(userId2, PayloadEncryptor.INSTANCE);
        } catch (Exception e) {
            Log.e("CoreLocals", "Tapjoy setUserID failed", e);
        }
    }
}
