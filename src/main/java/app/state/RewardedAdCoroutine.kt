package app.state

import androidx.lifecycle.viewModelScope

import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.models.AndroidAdsConfig

import kotlinx.coroutines.launch

import app.ads.AdPolicy

import app.config.PreferenceStore

suspend fun RewardedAdCoroutine(model: HomeViewModel, uiState: HomeUiState, adIndex: Int) {
    val events = model.events
    val stateFlow = model.uiState
    // Raises the loading flag before the config fetch; the not-ready branch lowers it again.
    stateFlow.value = (uiState as WalletSuccess).copy(claimingBonus = true)
    val application = model.application

    // Request the latest ads config with the stored preference values
    val api = model.api
    val primaryValue = PreferenceStore.getPrimaryValue(model.preferences(), null)
    val secondaryValue = PreferenceStore.getSecondaryValue(model.preferences())
    val isVpn = model.preferences().getBoolean("isVpn", false)
    val isSslProxy = model.preferences().getBoolean("isSslProxy", false)
    val config: AndroidAdsConfig? = AdPolicy.fetchAdsConfig(application, api, primaryValue, secondaryValue, isVpn, isSslProxy, null)

    // Keep the latest config
    if (config != null) {
        // A failed fetch keeps the previous config for the placement check.
        model.adsConfig = config
    }

    // Placement disabled: run the bonus task without a rewarded ad
    if (!AdPolicy.isPlacementReady(model.adsConfig, "dailyBonusClaim")) {
        model.viewModelScope.launch(block = BonusClaimTask(model, adIndex, null, null))
        return
    }

    // No rewarded ad yet: report it
    if (model.rewardedAd == null) {
        // Clears the loading flag, tells the user, then starts a load so a later retry can find
        // the ad.
        stateFlow.value = (uiState as WalletSuccess).copy(claimingBonus = false)
        events.emit(MessageEvent("Rewarded ad not ready yet. Please try again in a moment."))
        model.loadRewardedAd()
        return
    }

    // Save the pending reward index and emit the show event
    model.pendingRewardIndex = adIndex
    events.emit(ShowRewardedAdEvent)
}
