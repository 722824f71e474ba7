/*
 * Maps a WebView's load events onto three Compose states: loading, failed and errorMessage.
 * onPageStarted sets loading and clears failed, and onPageFinished clears loading. A main-frame
 * error sets failed and a message, then clears loading. Both page callbacks inject a script that
 * applies a dark color scheme, and both link-override callbacks pass URLs to
 * WebViewHelpers.handleUrl, whose result decides whether the WebView skips loading them.
 */
package app.compose.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;

import kotlin.text.StringsKt;

public final class OfferwallWebViewClient extends WebViewClient {
    public final Context context;
    public final MutableState errorMessage;
    public final MutableState failed;
    public final MutableState loading;

    public OfferwallWebViewClient(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Context context) {
        this.loading = mutableState;
        this.failed = mutableState2;
        this.errorMessage = mutableState3;
        this.context = context;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        WebViewHelpers.setLoading(this.loading, false);
        if (view != null) {
            // Applies colorScheme again once the page has finished; the body may not exist yet at
            // start, hence the document.body check in both scripts.
            view.evaluateJavascript("(function() {\n    try {\n        document.documentElement.style.colorScheme = 'dark';\n        if (document.body) {\n            document.body.style.colorScheme = 'dark';\n        }\n    } catch (e) {}\n})();", null);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebViewHelpers.setLoading(this.loading, true);
        this.failed.setValue(Boolean.FALSE);
        if (view != null) {
            // Sets the given background color and a dark color scheme as soon as loading starts,
            // on documentElement and on body if present. The try/catch inside the script keeps any
            // failure silent.
            view.evaluateJavascript("(function() {\n    try {\n        document.documentElement.style.backgroundColor = '#090B12';\n        document.documentElement.style.colorScheme = 'dark';\n        if (document.body) {\n            document.body.style.backgroundColor = '#090B12';\n            document.body.style.colorScheme = 'dark';\n        }\n    } catch (e) {}\n})();", null);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Failed subresources are ignored; only a failed main-frame request marks the page as
        // failed.
        if (request != null && request.isForMainFrame()) {
            this.failed.setValue(Boolean.TRUE);
            CharSequence description;
            String message;
            // Uses a fixed message when the error or its description is null, so errorMessage
            // always gets a non-null string.
            if (error == null || (description = error.getDescription()) == null || (message = description.toString()) == null) {
                message = "Unable to connect to offerwall";
            }
            this.errorMessage.setValue(message);
            WebViewHelpers.setLoading(this.loading, false);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Null or blank URLs return false and the WebView loads them itself; for example "  "
        // never reaches handleUrl.
        return url != null && (!StringsKt.isBlank(url) ? WebViewHelpers.handleUrl(this.context, url) : false);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request or URL returns false; any URL string obtained goes straight to handleUrl.
        if (request != null) {
            Uri uri = request.getUrl();
            if (uri != null) {
                String string = uri.toString();
                if (string != null) {
                    return WebViewHelpers.handleUrl(this.context, string);
                }
            }
        }
        return false;
    }
}
