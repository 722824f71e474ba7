/*
 * Delivers a rewarded ad load result to one of two view models chosen by kind: 0 means
 * HomeViewModel, any other value MilestonesViewModel. Both store the ad, or null on failure; the
 * home model also updates its load state and settles a pending placement.
 */
package app.state

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdPolicy
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import kotlinx.coroutines.launch

/**
 * Each branch casts without a check, so a kind that does not match the view model's type throws
 * ClassCastException.
 */
class RewardedAdCallback(
    private val viewModel: AndroidViewModel,
    private val kind: Int
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        when (kind) {
            0 -> { val model = viewModel as HomeViewModel
        model.rewardedAd = ad
        model.rewardedAdState.value = AdLoadState.Loaded
        val pending = model.pendingAdPlacement
        // A waiting placement is consumed only if the ads config marks it rewarded, and then the
        // follow-up task is launched in the view model's scope.
        if (pending != null) {
            val placement = AdPolicy.findPlacement(model.adsConfig, pending)
            if (placement?.adType?.contains("rewarded") == true) {
                model.pendingAdPlacement = null
                model.viewModelScope.launch(block = HomeViewModelTask(1, model, null))
            }
        }
    }
            else -> { (viewModel as MilestonesViewModel).rewardedAd = ad }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            0 -> { val model = viewModel as HomeViewModel
        model.rewardedAd = null
        model.rewardedAdState.value = AdLoadState.Failed
        val pending = model.pendingAdPlacement
        if (pending != null) {
            val placement = AdPolicy.findPlacement(model.adsConfig, pending)
            // On failure a waiting rewarded placement is dropped without launching anything; other
            // placements stay pending.
            if (placement?.adType?.contains("rewarded") == true) {
                model.pendingAdPlacement = null
            }
        }
    }
            else -> { (viewModel as MilestonesViewModel).rewardedAd = null }
        }
    }
}
