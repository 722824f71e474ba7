package app.compose.effects

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * Tears down the WebView that the state holds when the effect leaves composition, as the WebView
 * kinds (3 and above) of delta.CleanupEffect do, and clears the state so the destroyed view is not
 * handed out again.
 */
class StateDisposeEffect(private val state: MutableState<Any?>, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        (state.value as? WebView)?.run {
            stopLoading()
            loadUrl("about:blank")
            clearHistory()
            removeAllViews()
            destroy()
        }
        state.value = null
    }
}
