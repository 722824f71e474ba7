/*
 * Runs one of two actions built from a text value, a Context and a completion callback, and the
 * constructor that was used sets the mode. Mode 0 tries to open the text as a link. Mode 1 always
 * runs the callback first and then launches a custom tab for the text.
 */
package app.compose.earn;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import helpers.AppHelpersKt;
import workutils.CustomTabLauncher;

public final class ClipboardAction implements Function0 {
    public final int mode;
    public final String text;
    public final Context context;
    public final Function0 onComplete;

    public ClipboardAction(String text, Context context, Function0 onComplete) {
        this.mode = 0;
        this.text = text;
        this.context = context;
        this.onComplete = onComplete;
    }

    public ClipboardAction(Function0 function0, Context context, String str) {
        this.mode = 1;
        this.onComplete = function0;
        this.context = context;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // The callback runs only when the text is not blank and openLink returns true.
                // Because of short-circuit evaluation, blank text never reaches openLink.
                if (!StringsKt.isBlank(text) && AppHelpersKt.openLink(context, text)) {
                    onComplete.invoke();
                }
                return Unit.INSTANCE;
            }

            default:
                onComplete.invoke();
                CustomTabLauncher.launchCustomTab(context, text);
                return Unit.INSTANCE;
        }
    }
}
