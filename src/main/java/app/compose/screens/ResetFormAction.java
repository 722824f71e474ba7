/*
 * Callback that writes fixed values into four shared states, chosen by kind. Kind 0 sets the first
 * two to empty strings, the third to null and the fourth to true. Any other kind writes false,
 * true and 10 to the first three, then reloads the WebView held in the fourth state if there is
 * one.
 */
package app.compose.screens;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFormAction implements Function0 {
    public final int kind;
    public final MutableState inputState;
    public final MutableState errorState;
    public final MutableState numberState;
    public final MutableState webViewState;

    public ResetFormAction(MutableState inputState, MutableState errorState,
                           MutableState numberState, MutableState webViewState, int kind) {
        this.kind = kind;
        this.inputState = inputState;
        this.errorState = errorState;
        this.numberState = numberState;
        this.webViewState = webViewState;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                inputState.setValue("");
                errorState.setValue("");
                numberState.setValue(null);
                webViewState.setValue(true);
                return Unit.INSTANCE;
            default:
                inputState.setValue(false);
                errorState.setValue(true);
                numberState.setValue(Integer.valueOf(10));
                // The default kind needs the fourth state to hold a WebView or null; null skips
                // the reload.
                WebView webView = (WebView)this.webViewState.getValue();
                if (webView != null) {
                    webView.reload();
                }
                return Unit.INSTANCE;
        }
    }
}
