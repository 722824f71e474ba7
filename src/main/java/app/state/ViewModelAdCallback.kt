/*
 * Dispatches full-screen ad events to one of five view model types chosen by an integer kind,
 * casting the held AndroidViewModel to that type, so a kind that does not match the real view
 * model throws ClassCastException. Every path pairs with AdCooldownGate: showing marks the overlay
 * shown, and both exit callbacks mark it hidden before touching the view model. Failures differ
 * from dismissals by setting a Failed state and emitting an error event on viewModelScope.
 */
package app.state

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdCooldownGate
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.compose.viewmodel.HomeVMEvent
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.compose.viewmodel.RedeemViewModel
import com.privolia.app.compose.viewmodel.WalletViewModel
import kotlinx.coroutines.launch

// Full-screen ad callback shared by the view models: when the ad is dismissed or fails
// to show, it clears the ad, updates the ad state and loads the next one.
class ViewModelAdCallback(
    val viewModel: AndroidViewModel,
    val kind: Int, // 0=Earn, 1=Home, 2=Milestones, 3=Redeem, otherwise Wallet
) : FullScreenContentCallback() {
    /**
     * The gate is released first, then the ad reference is dropped and the state reset to Idle
     * before a new load is requested.
     */
    override fun onAdDismissedFullScreenContent() {
        AdCooldownGate.onOverlayHidden()
        when (kind) {
            0 -> (viewModel as EarnViewModel).run { interstitialAd = null; mutableAdState.value = AdLoadState.Idle; loadInterstitial() }
            1 -> (viewModel as HomeViewModel).run { interstitialAd = null; _interstitialAdState.value = AdLoadState.Idle; loadInterstitialAd() }
            // No ad state is set for Milestones; only the ad is cleared and reloaded.
            2 -> (viewModel as MilestonesViewModel).run { interstitialAd = null; loadInterstitialAd() }
            3 -> (viewModel as RedeemViewModel).run { interstitialAd = null; adState.value = AdLoadState.Idle; loadInterstitialAd() }
            else -> (viewModel as WalletViewModel).run { interstitialAd = null; adState.value = AdLoadState.Idle; loadInterstitial() }
        }
    }

    /**
     * Error events are emitted inside viewModelScope.launch, so the callback returns without
     * waiting and the reload starts right away.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdCooldownGate.onOverlayHidden()
        when (kind) {
            0 -> (viewModel as EarnViewModel).run {
                interstitialAd = null; mutableAdState.value = AdLoadState.Failed
                viewModelScope.launch { mutableEvents.emit(ShowErrorState(adError.message)) }
                loadInterstitial()
            }
            1 -> (viewModel as HomeViewModel).run {
                interstitialAd = null; _interstitialAdState.value = AdLoadState.Failed
                viewModelScope.launch { _events.emit(HomeVMEvent.ShowAdError(adError.message)) }
                loadInterstitialAd()
            }
            // Milestones gets no Failed state and no error event, only a reload.
            2 -> (viewModel as MilestonesViewModel).run { interstitialAd = null; loadInterstitialAd() }
            3 -> (viewModel as RedeemViewModel).run {
                interstitialAd = null; adState.value = AdLoadState.Failed
                viewModelScope.launch { events.emit(ShowErrorState(adError.message)) }
                loadInterstitialAd()
            }
            else -> (viewModel as WalletViewModel).run {
                interstitialAd = null; adState.value = AdLoadState.Failed
                viewModelScope.launch { events.emit(ShowErrorState(adError.message)) }
                loadInterstitial()
            }
        }
    }

    /**
     * Paired with the hidden calls in the other two callbacks.
     */
    override fun onAdShowedFullScreenContent() {
        AdCooldownGate.onOverlayShown()
    }
}
