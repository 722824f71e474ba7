/*
 * Claims a milestone reward: marks the claim in progress, sends the token, device identifiers and
 * stored VPN and SSL-proxy flags to the API on the IO dispatcher, and maps the reply or any thrown
 * exception to a claim state. A successful claim also credits coins, flags the milestone claimed,
 * drops cached data and may request an interstitial.
 */
package app.state

import android.app.Application
import app.ads.AdPolicy
import cache.CacheScope as CacheEvent
import app.config.DeviceIdentity as AppConfig
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.models.AndroidAdPlacement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import workutils.WorkUtils

internal suspend fun MilestonesViewModel.claimMilestone(milestoneId: String, placement: AndroidAdPlacement?, source: String?) {
    // Set before any network work so the UI sees the claim as pending; every later path replaces
    // it with a success or error state.
    claimState.value = Claiming(milestoneId)
    try {
        val context = getApplication<Application>()
        val token = fetchIdToken()
        val ua = AppConfig.getOrCreateDeviceId(preferences(), null)
        val deviceInfo = AppConfig.getOrCreateDeviceToken(preferences())
        val isVpn = preferences().getBoolean("isVpn", false)
        val isSslProxy = preferences().getBoolean("isSslProxy", false)

        val res = withContext(Dispatchers.IO) {
            api.claimMilestone(
                context,
                token.orEmpty(),
                ua,
                deviceInfo,
                isVpn,
                isSslProxy,
                milestoneId,
                source
            )
        }

        if (res.status == "success") {
            val earned = res.coinsEarned
            // A zero or negative coinsEarned leaves the balance untouched; for example 50 coins
            // plus 20 earned becomes 70.
            if (earned > 0) balanceManager.updateBalance(balanceManager.coins + earned)
            milestones.value = milestones.value.map { milestone ->
                if (milestone.id == milestoneId) milestone.copy(isClaimed = true) else milestone
            }
            // Cached milestone, home and settings data is discarded and an ALL event is emitted so
            // other screens reload fresh values.
            dataRepository.milestonesEntry = null
            dataRepository.clearHome()
            dataRepository.clearSettings()
            dataRepository.mutableEvents.tryEmit(CacheEvent.ALL)
            val msg = res.message ?: "Milestone reward claimed! 🎉"
            claimState.value = MilestoneSuccess(milestoneId, earned, msg)

            // The ad event fires only for an enabled placement whose ad type contains interstitial
            // and that AdPolicy allows for the milestoneClaim trigger.
            if (placement != null && placement.enabled && placement.adType.contains("interstitial")) {
                if (AdPolicy.shouldShowAd(context, "milestoneClaim", placement)) {
                    events.emit(ShowInterstitialAdEvent)
                }
            }
        } else {
            val message = res.message ?: "Failed to claim reward"
            claimState.value = MilestoneError(milestoneId, message)
        }
    } catch (e: Exception) {
        val message = WorkUtils.toUserMessage(
            e.message,
            "Network connection issue. Please try again."
        )
        claimState.value = MilestoneError(milestoneId, message)
    }
}
