/*
 * Obtains a Firebase ID token for one of several view models, trying progressively costlier routes
 * and falling back to a token cached in that view model's auth preferences. invoke waits for a
 * signed-in user and requests a token, then forces a refresh, and finally reads the cached value.
 * Each non-blank token obtained is saved through AuthTokenStore before it is returned.
 */
package app.state

import androidx.lifecycle.AndroidViewModel
import app.config.DeviceIdentity as AuthTokenStore
import com.google.firebase.auth.FirebaseAuth
import com.privolia.app.compose.viewmodel.LeaderboardViewModel
import com.privolia.app.compose.viewmodel.NotificationCenterViewModel
import com.privolia.app.compose.viewmodel.ProfileViewModel
import com.privolia.app.compose.viewmodel.RedeemViewModel
import com.privolia.app.compose.viewmodel.ReferralViewModel
import com.privolia.app.compose.viewmodel.SupportViewModel
import com.privolia.app.compose.viewmodel.WalletViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await

internal class IdTokenFetchLambda2(
    private val viewModel: AndroidViewModel,
    private val forceRefresh: Boolean,
) {
    // Storage that caches the last good token for the owning view model.
    private fun prefs() = when (viewModel) {
        is LeaderboardViewModel ->
            viewModel.authPrefs()
        is NotificationCenterViewModel ->
            viewModel.authPrefs()
        is ProfileViewModel ->
            viewModel.authPrefs()
        is RedeemViewModel ->
            viewModel.authPrefs()
        is ReferralViewModel ->
            viewModel.authPrefs()
        is SupportViewModel ->
            viewModel.authPrefs()
        else ->
            (viewModel as WalletViewModel).authPrefs()
    }

    /**
     * Returns null only when no fresh token is obtained and nothing is cached; Firebase exceptions
     * are swallowed so that the next stage runs.
     */
    suspend operator fun invoke(): String? {
        try {
            // Wait up to 15 * 100 ms for Firebase to restore the signed-in user.
            var user = FirebaseAuth.getInstance().currentUser
            var attempts = 0
            // At most 15 polls, so the wait tops out near 1.5 seconds; a user already present
            // skips the wait.
            while (user == null && attempts < 15) {
                delay(100L)
                user = FirebaseAuth.getInstance().currentUser
                attempts++
            }
            // A null token from the first request triggers a second request with a forced refresh.
            val firebaseToken = user?.getIdToken(forceRefresh)?.await()?.token
                ?: user?.getIdToken(true)?.await()?.token
            if (!firebaseToken.isNullOrBlank()) {
                AuthTokenStore.saveIdToken(prefs(), firebaseToken)
                return firebaseToken
            }
        } catch (_: Exception) {
        }
        // Reached when stage one threw, found no user, or got a blank token.
        try {
            val currentUser = FirebaseAuth.getInstance().currentUser
                ?: return AuthTokenStore.getIdToken(prefs())
            val token = currentUser.getIdToken(true).await()?.token
            if (!token.isNullOrBlank()) {
                AuthTokenStore.saveIdToken(prefs(), token)
                return token
            }
        } catch (_: Exception) {
        }
        return AuthTokenStore.getIdToken(prefs())
    }
}
