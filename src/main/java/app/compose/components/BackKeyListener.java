/*
 * Handles the back key for a WebView. Each back release either steps back in the page history, or
 * calls onBack to leave when there is no history or when a second release comes within 1200 ms of
 * the last history step.
 */
package app.compose.components;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.runtime.MutableLongState;

import kotlin.jvm.functions.Function0;

public final class BackKeyListener implements View.OnKeyListener {
    public final MutableLongState lastBackPress;
    public final Function0 onBack;
    public final WebView webView;

    public BackKeyListener(WebView webView, Function0 onBack, MutableLongState lastBackPress) {
        this.webView = webView;
        this.onBack = onBack;
        this.lastBackPress = lastBackPress;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release (ACTION_UP, 1) of KEYCODE_BACK (4) is handled; other keys and the
        // press-down return false so the view handles them normally.
        if (keyCode != 4 || event.getAction() != 1) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (webView.canGoBack()) {
            // A second back press within 1.2 s leaves instead of navigating back.
            if (now - lastBackPress.getLongValue() < 1200L) {
                onBack.invoke();
            } else {
                // Only a history step records the time. With steps at 1000 and 1800 ms, the second
                // sees 800 < 1200 and leaves instead.
                lastBackPress.setLongValue(now);
                webView.goBack();
            }
        } else {
            onBack.invoke();
        }
        // Every handled path returns true, so the back release is consumed.
        return true;
    }
}
