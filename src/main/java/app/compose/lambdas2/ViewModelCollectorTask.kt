/*
 * Runs as one suspending task whose kind selects the work. Kind 0 is an endless three-page
 * carousel, and kind 1 returns a measurement API status. Kinds 2, 3, 4 and the else branch collect
 * a repository event flow and force refreshes of the leaderboard, notifications, offers or
 * referral stats. Kind 5 fetches a Firebase ID token. The target is cast to the type that kind
 * expects, so a mismatched pair throws ClassCastException. The carousel loop never returns on its
 * own, and the collectors return only when their flow completes.
 */
package app.compose.lambdas2

import androidx.compose.foundation.pager.PagerState
import app.config.DeviceIdentity as AuthTokenStore
import cache.CacheScope as CacheTopic
import com.google.firebase.auth.FirebaseAuth
import com.privolia.app.compose.viewmodel.LeaderboardViewModel
import com.privolia.app.compose.viewmodel.NotificationCenterViewModel
import com.privolia.app.compose.viewmodel.OfferwallViewModel
import com.privolia.app.compose.viewmodel.PromoCodeViewModel
import com.privolia.app.compose.viewmodel.ReferralViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import measurement.MeasurementClient

class ViewModelCollectorTask(
    private val target: Any,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                // Cycles through three pages, advancing every four seconds.
                val pagerState = target as PagerState
                while (true) {
                    // The delay comes first, so the first page stays on screen for four seconds
                    // before any scroll.
                    delay(4000L)
                    // The modulo wraps the last page back to the first; from page 2 the target is
                    // (2 + 1) % 3 = 0.
                    pagerState.animateScrollToPage((pagerState.currentPage + 1) % 3)
                }
            }
            1 -> (target as MeasurementClient)
                .manager
                .getApiStatus()
            2 -> {
                val viewModel = target as LeaderboardViewModel
                // collect suspends until the event flow completes. A non-CacheTopic value throws
                // ClassCastException before any refresh.
                viewModel.repository.events.collect { value ->
                    if (value as CacheTopic == CacheTopic.LEADERBOARD || value == CacheTopic.ALL) {
                        // The filter is read when each event arrives, so the reload uses whatever
                        // filter is current at that moment.
                        viewModel.loadLeaderboard(viewModel.filterFlow.value, force = true)
                    }
                }
            }
            3 -> {
                val viewModel = target as NotificationCenterViewModel
                // Every topic triggers a refresh; the cast below only rejects values that are not
                // CacheTopic.
                viewModel.repository.events.collect { value ->
                    value as CacheTopic
                    viewModel.refresh(forceRefresh = true)
                }
            }
            4 -> {
                val viewModel = target as OfferwallViewModel
                // Any topic forces an offers refresh.
                viewModel.repository.events.collect { value ->
                    value as CacheTopic
                    viewModel.refreshOffers(forceRefresh = true, trigger = 11)
                }
            }
            5 -> {
                // Fetches a fresh ID token, stores it and returns it; any failure yields "".
                val tokenResult = try {
                    // These early returns leave invoke itself with "", so with no signed-in user
                    // nothing is stored.
                    val user = FirebaseAuth.getInstance().currentUser ?: return ""
                    // Passing true asks Firebase to refresh the token rather than return a cached
                    // one.
                    val task = user.getIdToken(true) ?: return ""
                    task.await()
                } catch (e: Exception) {
                    return ""
                }
                try {
                    val idToken = tokenResult?.token
                    // A null or blank token is neither saved nor returned.
                    if (idToken.isNullOrBlank()) {
                        ""
                    } else {
                        val viewModel = target as PromoCodeViewModel
                        // The token is saved before it is returned; if saving throws, the catch
                        // below yields "" even though a token was obtained.
                        AuthTokenStore.saveIdToken(viewModel.preferences, idToken)
                        idToken
                    }
                } catch (e: Exception) {
                    ""
                }
            }
            else -> {
                val viewModel = target as ReferralViewModel
                // There is no cast here, so values that are not CacheTopic are skipped instead of
                // throwing.
                viewModel.repository.events.collect { value ->
                    if (value == CacheTopic.REFERRAL || value == CacheTopic.ALL) {
                        viewModel.refreshStats(forceNetwork = true)
                    }
                }
            }
        }
    }
}
