@file:JvmName("WebViewHelpers")

package app.compose.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.util.Locale

/** Sets the loading flag that an offerwall web view shows its spinner by. */
fun setLoading(loading: MutableState<Boolean>, value: Boolean) {
    loading.value = value
}

/**
 * Web pages (http, https) stay in the web view and give false; any other link (market:, intent:,
 * tel: ...) is handed to the app that takes it and gives true, so the web view skips it.
 */
fun handleUrl(context: Context, url: String): Boolean {
    val scheme = Uri.parse(url).scheme?.lowercase(Locale.ROOT)
    if (scheme == null || scheme == "http" || scheme == "https") return false
    return try {
        // An intent: link may open only what a browser link may: no named component or selector.
        val intent = if (scheme == "intent") Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            component = null
            selector = null
        } else Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: Exception) {
        true
    }
}
