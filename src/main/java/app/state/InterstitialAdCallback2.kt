/*
 * Tracks a full-screen ad's lifecycle for HomeViewModel. Showing marks the overlay shown in
 * AdCooldownGate. Dismissal and a failed show both mark it hidden, drop rewardedAd, reset
 * rewardedAdState and start a new load. On dismissal, the shared reopenedFlag decides whether
 * pending rewards are cleared and a forced frame update is launched. A failed show always clears
 * them and emits an error event.
 */
package app.state

import app.ads.AdCooldownGate
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.privolia.app.compose.viewmodel.HomeViewModel
import kotlin.jvm.internal.Ref
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.state.AdLoadState as AdState

/** Full-screen content callback for interstitial ads */
class InterstitialAdCallback2(
    private val vm: HomeViewModel,
    private val reopenedFlag: Ref.BooleanRef
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        AdCooldownGate.onOverlayHidden()
        vm.rewardedAd = null
        vm.rewardedAdState.value = AdState.Idle
        vm.loadRewardedAd()
        // Clear pending rewards if ad wasn't reopened
        if (!reopenedFlag.element) {
            vm.clearPendingRewards()
            vm.viewModelScope.launch(block = CurvedHeroFrameUpdate(isForceUpdate = true, vm = vm))
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        AdCooldownGate.onOverlayHidden()
        vm.rewardedAd = null
        vm.rewardedAdState.value = AdState.Failed
        vm.viewModelScope.launch {
            vm.events.emit(ErrorMessageState("Ad failed to show: ${error.getMessage()}"))
        }
        vm.loadRewardedAd()
        vm.clearPendingRewards()
    }

    override fun onAdShowedFullScreenContent() {
        AdCooldownGate.onOverlayShown()
    }
}
