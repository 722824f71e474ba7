/*
 * Supplies a SharedPreferences each time invoke runs, and n chooses how it is built. Cases 0, 3, 9
 * and 13 build an AES256_GCM MasterKey and open an EncryptedSharedPreferences file, with
 * AES256_SIV encryption for keys and AES256_GCM for values. Every other n, including values past
 * 13, asks SecurePrefsProvider.INSTANCE for its preferences instead. Any exception from this setup
 * leaves invoke unwrapped through rethrow.
 */
package app.state;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.config.SecurePrefsProvider;

import kotlin.jvm.functions.Function0;

public final class SharedPrefsProvider implements Function0 {
   /**
    * Picks the branch in invoke; negative or unlisted values fall to the default
    * SecurePrefsProvider path.
    */
   public final int n;
   /**
    * Context used by the key builder, the encrypted file and SecurePrefsProvider.
    */
   public final Application applicationContext;

   public SharedPrefsProvider(Application application, int i) {
      this.n = i;
      this.applicationContext = application;
   }

   /**
    * Returns Object to satisfy Function0; each branch that completes yields a SharedPreferences.
    */
   @Override
   public Object invoke() {
      // Nothing is cached, so each invoke repeats the key build and the file opening.
      try {
         switch (this.n) {
            // The four encrypted cases pass the same file name and schemes, so they all name one
            // file; keep them identical when editing any of them.
            case 0: {
               MasterKey key = new MasterKey.Builder(this.applicationContext)
                     .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
               SharedPreferences preferences = EncryptedSharedPreferences.create(this.applicationContext, "SecurezroyalsPrefs",
                     key, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                     EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
               return preferences;
            }
            case 1:
               return SecurePrefsProvider.INSTANCE.getPreferences(this.applicationContext);
            case 2:
               return SecurePrefsProvider.INSTANCE.getPreferences(this.applicationContext);
            case 3: {
               MasterKey key = new MasterKey.Builder(this.applicationContext)
                     .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
               SharedPreferences preferences = EncryptedSharedPreferences.create(this.applicationContext, "SecurezroyalsPrefs",
                     key, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                     EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
               return preferences;
            }
            case 4:
               return SecurePrefsProvider.INSTANCE.getPreferences(this.applicationContext);
            case 5:
               return SecurePrefsProvider.INSTANCE.getPreferences(this.applicationContext);
            case 6:
               return SecurePrefsProvider.INSTANCE.getPreferences(this.applicationContext);
            case 7:
               return SecurePrefsProvider.INSTANCE.getPreferences(this.applicationContext);
            case 8:
               return SecurePrefsProvider.INSTANCE.getPreferences(this.applicationContext);
            case 9: {
               MasterKey key = new MasterKey.Builder(this.applicationContext)
                     .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
               SharedPreferences preferences = EncryptedSharedPreferences.create(this.applicationContext, "SecurezroyalsPrefs",
                     key, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                     EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
               return preferences;
            }
            case 10:
               return SecurePrefsProvider.INSTANCE.getPreferences(this.applicationContext);
            case 11:
               return SecurePrefsProvider.INSTANCE.getPreferences(this.applicationContext);
            case 12:
               return SecurePrefsProvider.INSTANCE.getPreferences(this.applicationContext);
            case 13: {
               MasterKey key = new MasterKey.Builder(this.applicationContext)
                     .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
               return EncryptedSharedPreferences.create(this.applicationContext, "SecurezroyalsPrefs", key,
                     EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                     EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            }
            default:
               return SecurePrefsProvider.INSTANCE.getPreferences(this.applicationContext);
         }
      } catch (Throwable thrown) {
         // The throw keyword lets the compiler see that this path ends. rethrow itself never
         // returns, so nothing gets wrapped.
         throw rethrow(thrown);
      }
   }

   /**
    * The view model argument is neither stored nor read; only application and n are kept.
    */
   public SharedPrefsProvider(AndroidViewModel model, Application application, int i) {
      this.n = i;
      this.applicationContext = application;
   }

   // Rethrows checked exceptions from the key and prefs setup unchanged.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased and checks nothing, so the original Throwable, checked or not,
      // propagates as is. The caller infers T as an unchecked type, so invoke needs no throws
      // clause.
      throw (T) thrown;
   }
}
