/*
 * Supplies one SharedPreferences instance per process, backed by EncryptedSharedPreferences with
 * an AES-256-GCM master key. getPreferences uses double-checked locking on a volatile field: the
 * first caller builds the store and later callers get the cached one. Creation is tried twice,
 * with the file deleted between attempts, before falling back to plain preferences.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

public final class SecurePrefsProvider {
    public static final SecurePrefsProvider INSTANCE = new SecurePrefsProvider();
    /**
     * Being volatile, a store written inside the lock is visible to the unlocked first read on
     * other threads.
     */
    public static volatile SharedPreferences cachedPrefs;

    public final SharedPreferences getPreferences(Context context) {
        SharedPreferences cached = cachedPrefs;
        if (cached != null) {
            return cached;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the store
            // between the first check and taking the lock.
            SharedPreferences p = cachedPrefs;
            if (p != null) {
                return p;
            }
            // The store is built from the application context, so the cached instance keeps no
            // reference to the caller's context.
            Context appContext = context.getApplicationContext();
            SharedPreferences created = createEncryptedPrefs(appContext);
            cachedPrefs = created;
            return created;
        }
    }

    public static SharedPreferences get(Context context) {
        return INSTANCE.getPreferences(context);
    }

    public static SharedPreferences createEncryptedPrefs(Context context) {
        try {
            MasterKey masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
            // Keys are encrypted deterministically with AES-256-SIV so lookups by name still work,
            // and values use AES-256-GCM.
            SharedPreferences prefs = EncryptedSharedPreferences.create(context, "SecurezroyalsPrefs", masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            return prefs;
        } catch (Exception e) {
            // Recreate the encrypted store once; fall back to plain preferences if that fails too.
            try {
                // Deleting the file drops every value stored in it before a fresh store is
                // created.
                context.deleteSharedPreferences("SecurezroyalsPrefs");
                MasterKey masterKey2 = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
                SharedPreferences prefs2 = EncryptedSharedPreferences.create(context, "SecurezroyalsPrefs", masterKey2, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                return prefs2;
            } catch (Exception e2) {
                // The fallback is a separate, unencrypted file, so values stored in the encrypted
                // file cannot be read through it.
                SharedPreferences preferences = context.getSharedPreferences("privolia_app_secure_prefs", 0);
                return preferences;
            }
        }
    }
}
