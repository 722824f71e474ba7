/*
 * Decides which link navigations stay in the WebView and which are handed to other apps. Each
 * request is checked against the host of the starting EXTRA_URL, and anything not kept falls
 * through to an external ACTION_VIEW intent. WebViewFadeOut is posted one second after each page
 * finishes loading.
 */
package web

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.ayet.sdk.ui.WebViewActivity
import kotlin.jvm.internal.Ref
import java.util.Locale

public class WebViewNavigationClient(
    private val activity: WebViewActivity,
    private val webViewRef: Ref.ObjectRef<WebView?>,
    private val container: FrameLayout
) : WebViewClient() {

    public override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url: String = request?.url?.toString() ?: return false
        val uri: Uri = Uri.parse(url)
        val startUrl: String = activity.intent.getStringExtra("EXTRA_URL") ?: ""
        val startUri: Uri = Uri.parse(startUrl)
        val host: String? = uri.host?.lowercase(Locale.ROOT)
        if (host == "support.offerwall.example" || host == "support.staging.offerwall.example") {
            val path: String? = uri.path
            val normalizedPath: String = path?.lowercase(Locale.ROOT) ?: ""
            // On the two support hosts, only /offers paths stay in the WebView; other paths go on
            // to the checks below.
            if (normalizedPath.startsWith("/offers")) {
                return false
            }
        }
        // Same-host links stay in the WebView unless they use an app scheme.
        if (uri.host == startUri.host || uri.host == null) {
            // A tel:123 link has no host, so it reaches this check and is sent out through the
            // intent below.
            val scheme: String = uri.scheme?.lowercase(Locale.ROOT) ?: return false
            when (scheme) {
                "intent", "mailto", "market", "sms", "tel", "itms", "play", "itms-apps" -> {}
                else -> return false
            }
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            return true
        } catch (exception: Exception) {
            // If no app can take the intent, the URL loads in the activity's own WebView instead.
            activity.webView.loadUrl(url)
            return true
        }
    }

    public override fun onPageFinished(view: WebView?, url: String?) {
        // This runs on every page finish, so several delayed posts can be pending at once; nothing
        // is posted while the reference is null.
        webViewRef.element?.let { webView ->
            Handler(Looper.getMainLooper()).postDelayed(
                WebViewFadeOut(webView, container),
                1000L
            )
        }
    }
}
