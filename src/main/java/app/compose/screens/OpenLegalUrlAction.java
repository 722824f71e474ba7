/*
 * Opens a legal page through AppHelpersKt.openLink: link type 0 opens the terms of service, and
 * any other value opens the privacy policy. Each branch reads its URL from the settings'
 * SystemConfig. It falls back to a built-in address when the config or the URL is missing or the
 * text is blank, so openLink always receives a non-null string.
 */
package app.compose.screens;

import android.content.Context;

import com.privolia.app.models.SystemConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import helpers.AppHelpersKt;
import app.state.SettingsSuccess;

public final class OpenLegalUrlAction implements Function0 {
    public final int linkType;

    public final SettingsSuccess settings;

    public final Context context;

    public OpenLegalUrlAction(SettingsSuccess settingsSuccess, Context context, int linkType) {
        this.linkType = linkType;
        this.settings = settingsSuccess;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.linkType) {
            case 0:
                String url;
                SystemConfig config = this.settings.getSystemConfig();
                // A null config, a null URL and whitespace-only text are all treated alike; for
                // example "  " becomes null and then takes the fallback.
                if (config == null || (url = config.getTermsOfServiceUrl()) == null || StringsKt.isBlank(url)) {
                    url = null;
                }
                if (url == null) {
                    url = "https://www.app.example/terms";
                }
                AppHelpersKt.openLink(this.context, url);
                return Unit.INSTANCE;
            default:
                String url2;
                // Mirrors case 0, using the privacy-policy URL and its own fallback.
                SystemConfig config2 = this.settings.getSystemConfig();
                if (config2 == null || (url2 = config2.getPrivacyPolicyUrl()) == null || StringsKt.isBlank(url2)) {
                    url2 = null;
                }
                if (url2 == null) {
                    url2 = "https://www.app.example/privacy";
                }
                AppHelpersKt.openLink(this.context, url2);
                return Unit.INSTANCE;
        }
    }
}
