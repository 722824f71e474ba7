/*
 * Receives interstitial ad load results for five view models, chosen by index: 0 Earn, 1 Home, 2
 * Milestones, 3 Redeem, and any other value Wallet. Each branch casts the held AndroidViewModel to
 * that type, stores or clears the ad, and updates interstitialAdState where the branch sets one. A
 * placement left in pendingPlacement while the ad loads is settled here. On success it is consumed
 * and the matching follow-up task is launched in viewModelScope. On failure it is cleared, except
 * that Home clears it only for interstitial placements.
 */
package app.state

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.ads.AdPolicy
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.compose.viewmodel.RedeemViewModel
import com.privolia.app.compose.viewmodel.WalletViewModel
import com.privolia.app.effects.redeemAdErrorEffect
import kotlinx.coroutines.launch

/**
 * The index must match the concrete type of viewModel, because a mismatch throws
 * ClassCastException when the callback fires.
 */
class InterstitialAdCallback(val viewModel: AndroidViewModel, val index: Int) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        when (this.index) {
            0 -> {
                val model = viewModel as EarnViewModel
                model.interstitialAd = null
                model.interstitialAdState.value = AdLoadState.Failed
                model.pendingPlacement = null
            }
            1 -> {
                val model = viewModel as HomeViewModel
                model.interstitialAd = null
                model.interstitialAdState.value = AdLoadState.Failed
                val placementId = model.pendingPlacement
                if (placementId != null) {
                    // Home keeps the pending placement unless the ads config maps it to a
                    // placement whose adType contains "interstitial" (case-sensitive). For
                    // example, "rewarded" keeps it and "interstitial_main" clears it. An id
                    // missing from the config also keeps it.
                    val findPlacement = AdPolicy.findPlacement(model.adsConfig, placementId)
                    if (findPlacement != null) {
                        val adType = findPlacement.adType
                        if (adType != null && adType.contains("interstitial", false)) {
                            model.pendingPlacement = null
                        }
                    }
                }
            }
            2 -> {
                val model = viewModel as MilestonesViewModel
                // No load state is set for Milestones, so only the ad and the pending placement
                // are cleared.
                model.interstitialAd = null
                model.pendingPlacement = null
            }
            3 -> {
                val model = viewModel as RedeemViewModel
                model.interstitialAd = null
                model.interstitialAdState.value = AdLoadState.Failed
                model.pendingPlacement = null
                // The callback is not a suspend context, so error handling is launched in
                // viewModelScope and is tied to the view model's lifetime.
                model.viewModelScope.launch {
                    redeemAdErrorEffect(model, error, 13)
                }
            }
            else -> {
                // Every index outside 0 to 3 lands here and is cast to WalletViewModel.
                val model = viewModel as WalletViewModel
                model.interstitialAd = null
                model.interstitialAdState.value = AdLoadState.Failed
                model.pendingPlacement = null
            }
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        when (this.index) {
            0 -> {
                val model = viewModel as EarnViewModel
                model.interstitialAd = ad
                model.interstitialAdState.value = AdLoadState.Loaded
                // Clearing pendingPlacement before launching makes the placement fire once; task 0
                // then emits the share-text event.
                if (model.pendingPlacement != null) {
                    model.pendingPlacement = null
                    model.viewModelScope.launch {
                        earnViewModelJob(model, 0)
                    }
                }
            }
            1 -> {
                val model = viewModel as HomeViewModel
                model.interstitialAd = ad
                model.interstitialAdState.value = AdLoadState.Loaded
                val placementId = model.pendingPlacement
                // The same interstitial check as on failure applies: only a matching interstitial
                // placement is consumed and starts homeViewModelTask with 0, while other
                // placements stay pending with the ad already stored.
                if (placementId != null) {
                    val findPlacement = AdPolicy.findPlacement(model.adsConfig, placementId)
                    if (findPlacement != null) {
                        val adType = findPlacement.adType
                        if (adType != null && adType.contains("interstitial", false)) {
                            model.pendingPlacement = null
                            model.viewModelScope.launch {
                                homeViewModelTask(0, model)
                            }
                        }
                    }
                }
            }
            2 -> {
                val model = viewModel as MilestonesViewModel
                model.interstitialAd = ad
                // The same consume-then-launch pattern is used for Milestones, Redeem and Wallet,
                // each starting its own task with 0.
                if (model.pendingPlacement != null) {
                    model.pendingPlacement = null
                    model.viewModelScope.launch {
                        milestonesCollector(model, 0)
                    }
                }
            }
            3 -> {
                val model = viewModel as RedeemViewModel
                model.interstitialAd = ad
                model.interstitialAdState.value = AdLoadState.Loaded
                if (model.pendingPlacement != null) {
                    model.pendingPlacement = null
                    model.viewModelScope.launch {
                        redeemEventEmitter(model, 0)
                    }
                }
            }
            else -> {
                val model = viewModel as WalletViewModel
                model.interstitialAd = ad
                model.interstitialAdState.value = AdLoadState.Loaded
                if (model.pendingPlacement != null) {
                    model.pendingPlacement = null
                    model.viewModelScope.launch {
                        walletCollector(model, 0)
                    }
                }
            }
        }
    }
}
