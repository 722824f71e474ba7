package app.state

import android.app.Application
import app.ads.AdPolicy
import app.config.DeviceIdentity
import com.privolia.app.compose.viewmodel.MilestonesViewModel

/**
 * The milestones screen's ads: fetches the ads config, loads the interstitial when either
 * milestones placement is a ready interstitial (else clears it) and the rewarded ad when the claim
 * is server-rewarded (else clears it); then a given placement asks for its interstitial.
 */
internal suspend fun loadMilestonesAds(viewModel: MilestonesViewModel, placement: String?) {
    val prefs = viewModel.preferences()
    viewModel.adsConfig = AdPolicy.fetchAdsConfig(
        viewModel.getApplication<Application>(),
        viewModel.api,
        DeviceIdentity.getOrCreateDeviceId(prefs, null),
        DeviceIdentity.getOrCreateDeviceToken(prefs),
        prefs.getBoolean("isVpn", false),
        prefs.getBoolean("isSslProxy", false),
        false,
        viewModel.fetchIdToken().orEmpty()
    )
    val config = viewModel.adsConfig
    if (listOf("milestonesScreenOpen", "milestoneClaim").any {
            AdPolicy.findPlacement(config, it)?.adType.equals("interstitial", ignoreCase = true) && AdPolicy.isPlacementReady(config, it)
        }
    ) {
        viewModel.loadInterstitialAd()
    } else {
        viewModel.interstitialAd = null
    }
    if (AdPolicy.isServerRewarded(config, "milestoneClaim") && AdPolicy.isPlacementReady(config, "milestoneClaim")) {
        viewModel.loadRewardedAd()
    } else {
        viewModel.rewardedAd = null
    }
    // The pending action runs even if the config failed to load.
    placement?.let { viewModel.showInterstitialAd(it) }
}
