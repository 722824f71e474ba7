/*
 * Copies WebView load progress (0 to 100) into a Compose progress state and clears the shared
 * loading state once progress reaches 70.
 */
package app.compose.components;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

public final class ProgressChromeClient extends WebChromeClient {
    public final MutableState loading;
    public final MutableState progress;

    public ProgressChromeClient(MutableState mutableState, MutableState mutableState2) {
        this.progress = mutableState;
        this.loading = mutableState2;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView view, int newProgress) {
        this.progress.setValue(Integer.valueOf(newProgress));
        // Progress of 70 or 85 clears loading, while 69 leaves it set.
        if (newProgress >= 70) {
            WebViewHelpers.setLoading(this.loading, false);
        }
    }
}
