/*
 * Fetches referral stats for ReferralViewModel and publishes them, or otherwise keeps whatever
 * stats were already on hand. load fetches an ID token on the IO dispatcher, reads device and
 * network flags from prefs, calls the API and parses the reply with AppGson. A "success" status
 * stores the stats in the repository cache and in prefs before updating mutableUiState. Any other
 * status, or a thrown error, goes to applyFallback. The exception is cancellation, which returns
 * without touching state.
 */
package app.state

import androidx.core.content.edit
import app.util.ErrorChecks
import cache.CacheEntry
import com.privolia.app.compose.viewmodel.ReferralViewModel
import com.privolia.app.models.AppGson
import com.privolia.app.models.ReferralStats
import com.privolia.app.models.ReferralStatsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** Loads referral stats with error handling and persistent caching */
class ReferralStatsLoader(
    private val vm: ReferralViewModel,
    private val isSilent: Boolean,
    private val currentState: ReferralUiState?,
    private val localStats: ReferralStats?
) {

suspend fun load(scope: CoroutineScope) {
        val mutableState = vm.mutableUiState
        try {
            val app = vm.getApplication<android.app.Application>()
            // A null token becomes an empty string, so the request is still sent.
            val idToken = withContext(Dispatchers.IO) { IdTokenFetchLambda2(vm, isSilent)() } ?: ""
            val deviceId = vm.prefs.getString("deviceID", "") ?: ""
            val deviceToken = vm.prefs.getString("deviceToken", "") ?: ""
            val isVpn = vm.prefs.getBoolean("isVpn", false)
            val isSslProxy = vm.prefs.getBoolean("isSslProxy", false)
            val response = vm.api.getReferralStats(
                context = app, idToken = idToken, deviceId = deviceId,
                deviceToken = deviceToken, isVpn = isVpn, isSslProxy = isSslProxy, forceRefresh = isSilent
            ).let { AppGson.instance.fromJson(it.toString(), ReferralStatsResponse::class.java) }
            if (response.status == "success") {
                val stats = ReferralStats(
                    referralCode = response.referralCode,
                    totalEarned = response.totalEarned,
                    totalReferrals = response.totalReferrals,
                    currentTier = response.currentTier,
                    tierName = response.tierName ?: "Tier 1",
                    commissionPercent = response.commissionPercent,
                    commissionRate = response.commissionRate,
                    remainingToNextTier = response.remainingToNextTier,
                    progressToNextTier = response.progressToNextTier,
                    nextTier = response.nextTier,
                    milestoneThreshold = response.milestoneThreshold,
                    tiers = response.tiers,
                    instructions = response.instructions,
                    shareLink = response.shareLink,
                    referredUsers = response.referredUsers
                )
                vm.repository.referralStatsEntry = CacheEntry(stats)
                try {
                    // Persisting is best-effort: a failed prefs write is ignored and the success
                    // state is still published.
                    vm.prefs.edit { putString("persisted_referral_stats", AppGson.instance.toJson(stats)) }
                } catch (_: Exception) {}
                mutableState.value = ReferralSuccess(referralStats = stats, isRefreshing = false)
            } else {
                applyFallback(mutableState)
            }
        } catch (e: Throwable) {
            if (ErrorChecks.isCancellation(e)) return
            applyFallback(mutableState)
        } finally {
            // Clears refreshJob only if it still refers to this coroutine's own Job, so a newer
            // refresh that replaced it is left alone.
            if (vm.refreshJob === scope.coroutineContext[Job]) vm.refreshJob = null
        }
    }

    private fun applyFallback(mutableState: kotlinx.coroutines.flow.MutableStateFlow<ReferralUiState>) {
        // Picks stale stats in this order: the flow's present value, the state captured at
        // construction, then localStats wrapped as a success. If none of these exists, the flow
        // keeps its present value.
        val stale = (mutableState.value as? ReferralSuccess)
            ?: (currentState as? ReferralSuccess)
            ?: localStats?.let { ReferralSuccess(it, isRefreshing = false) }
        if (stale != null) mutableState.value = stale.copy(isRefreshing = false)
    }
}
