/*
 * Picks where the splash screen leads and hands that destination to the view model on the main
 * thread. Each route first computes a destination and then waits until at least two seconds have
 * passed since it started. Only then does it post the state. One route validates with the backend,
 * and the other syncs the signed-in user's token. In the validation route, a thrown exception
 * becomes an ErrorState, and a null result falls back to tutorial flags in preferences.
 */
package app.state

import android.content.Context
import com.google.firebase.auth.FirebaseUser
import com.privolia.app.compose.viewmodel.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class SplashRoutine(
    private val viewModel: SplashViewModel,
) {

    suspend fun routeWithValidation() {
        val startedAt = System.currentTimeMillis()
        val destination = runCatching { viewModel.validateBackend("") }
            .getOrElse {
                // Turns any exception into an error destination, so the splash still posts a state
                // instead of stalling.
                ErrorState("Backend validation failed. Please try again.")
            }
        // Only a null result uses the preference-based fallback; an ErrorState passes through as
        // is.
        val resolvedDestination = destination ?: fallbackDestination()

        waitRemaining(startedAt)
        withContext(Dispatchers.Main) {
            viewModel.updateSplashState(
                destination = resolvedDestination,
            )
        }
    }

    suspend fun routeWithTokenSync(user: FirebaseUser) {
        val startedAt = System.currentTimeMillis()
        // Exceptions from tokenSync are not caught here, so they skip both the wait and the state
        // update.
        val destination = coroutineScope { viewModel.tokenSync(user) }

        waitRemaining(startedAt)
        withContext(Dispatchers.Main) {
            viewModel.updateSplashState(
                destination = destination,
            )
        }
    }

    // Keeps the splash screen visible for at least two seconds in total.
    private suspend fun waitRemaining(startedAt: Long) {
        val elapsed = System.currentTimeMillis() - startedAt
        // For example, 500 ms elapsed leaves 1500 ms to wait; 2500 ms elapsed clamps to 0 and
        // skips the delay.
        val remaining = (2_000L - elapsed).coerceAtLeast(0L)
        if (remaining > 0) delay(remaining)
    }

    private fun fallbackDestination(): SplashDestination {
        // Null if the legacy preferences cannot be opened, and the null-safe checks below then
        // count as false.
        val legacyPrefs = runCatching {
            viewModel.context
                .getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        }.getOrNull()

        // Either key spelling, in either the current or the legacy preferences, counts as a
        // completed tutorial.
        return if (
            viewModel.prefs.getBoolean("isTutorialCompleted", false) ||
            viewModel.prefs.getBoolean("tutorial_completed", false) ||
            legacyPrefs?.getBoolean("tutorial_completed", false) == true ||
            legacyPrefs?.getBoolean("isTutorialCompleted", false) == true
        ) {
            HomeDestination
        } else {
            TutorialDestination
        }
    }
}
