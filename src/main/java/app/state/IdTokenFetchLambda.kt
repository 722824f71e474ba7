package app.state

import androidx.lifecycle.AndroidViewModel
import app.config.TokenStore
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.compose.viewmodel.PromoCodeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await

/**
 * Only these four view model types are supported; any other AndroidViewModel gets an
 * IllegalStateException.
 */
private fun AndroidViewModel.prefsStorePublic() = when (val vm = this) {
    is EarnViewModel -> vm.getPrefs()
    is HomeViewModel -> vm.getPrefs()
    is MilestonesViewModel -> vm.getPrefs()
    is PromoCodeViewModel -> vm.getPrefs()
    else -> throw IllegalStateException()
}

suspend fun AndroidViewModel.fetchIdTokenOrCachedPublic(): String? {
    // Resolved outside the try, so an unsupported view model throws to the caller instead of
    // falling back to the cache.
    val prefs = prefsStorePublic()
    try {
        var user: FirebaseUser? = FirebaseAuth.getInstance().currentUser
        if (user == null) {
            // poll up to 15 times, 100 ms apart, for a signed-in user
            for (attempt in 0 until 15) {
                // The wait adds at most 1.5 s (15 × 100 ms) before giving up on a user.
                delay(100)
                user = FirebaseAuth.getInstance().currentUser
                if (user != null) break
            }
        }
        var token: String? = null
        if (user != null) {
            // Passing false asks for the current token; a forced refresh follows only if that
            // gives none.
            val res = user.getIdToken(false).await()
            token = res?.token
            if (token == null) {
                val refreshed = user.getIdToken(true).await()?.token
                token = refreshed
            }
        }
        // A blank token is neither saved nor returned.
        if (!token.isNullOrBlank()) {
            TokenStore.saveToken(prefs, token)
            return token
        }
        // EarnViewModel falls back to the cache at once; the others first try a forced refresh
        if (this is EarnViewModel) return TokenStore.loadToken(prefs)
    } catch (_: Exception) {
        // fall through to a forced refresh
    }
    try {
        val refreshed = FirebaseAuth.getInstance().currentUser?.getIdToken(true)?.await()?.token
        // EarnViewModel accepts any non-null token here; the others need a non-blank one
        if (refreshed != null && (this is EarnViewModel || refreshed.isNotBlank())) {
            TokenStore.saveToken(prefs, refreshed)
            return refreshed
        }
    } catch (_: Exception) {
        // fall back to the cached token
    }
    return TokenStore.loadToken(prefs)
}
