/*
 * Opens the "locale_prefs" SharedPreferences in private mode (0) through the application context.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

public final class LocalePreferences {
    public final SharedPreferences prefs;

    public LocalePreferences(Context context) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("locale_prefs", 0);
        this.prefs = preferences;
    }
}
