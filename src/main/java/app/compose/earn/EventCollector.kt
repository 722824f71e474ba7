/*
 * Turns one-shot UI events into snackbar messages, link opens, ad shows and state updates for two
 * screens, with kind choosing which. Kind 0 handles EarnUiEvent values, and any other kind handles
 * MilestonesUiEvent values. The untyped constructor slots are cast inside each branch, so a caller
 * must pass the types that branch expects for its kind or emit throws a ClassCastException. Before
 * an interstitial is shown, the show is recorded with AdPolicy under a placement key,
 * AdCooldownGate.lastTapTime is stamped, and a full-screen callback is attached; only then is show
 * called.
 */
package app.compose.earn

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ads.AdCooldownGate
import app.ads.AdPolicy
import app.compose.lambdas.ActionLambda
import app.compose.lambdas.MessageLevel
import app.compose.lambdas.NotifyQueue
import app.compose.lambdas.NotifyQueue2
import app.compose.lambdas2.ViewModelCallback2
import app.errors.ErrorReporter
import app.navigation.NavigationUtils
import app.state.AdError
import app.state.OpenAffiliateUrl as AdPlacementResult
import app.state.AdLoadState as AdState
import app.state.EarnUiEvent
import app.state.EarnViewModelJob
import app.state.MilestonesUiEvent
import app.state.ShowEarnInterstitialEvent
import app.state.ShowErrorState
import app.state.ShowInterstitialAdEvent
import app.state.ShowReward
import app.state.ShowRewardedAdEvent
import app.state.ViewModelAdCallback
import app.ui.AnimatedContentLambda
import com.google.ads.mediation.delta_2
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import workutils.WorkUtils

/**
 * For kind 0, target is an optional NotifyQueue2, context a Context, aux an AnimatedContentLambda
 * and stateHolder an EarnViewModel. For other kinds, target is an optional Activity, context a
 * MilestonesViewModel, aux an optional NotifyQueue and stateHolder a MutableState<ShowReward>.
 */
internal class EventCollector(
    private val kind: Int,
    private val target: Any?,
    private val context: Any?,
    private val aux: Any?,
    private val stateHolder: Any?,
) : FlowCollector<Any?> {

    /**
     * Each branch handles exactly one event and returns. Events matching no case are passed to
     * ErrorReporter.report() rather than thrown.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as EarnUiEvent
                val ctx = context as Context
                // A null queue makes every post below a silent no-op.
                val snackbar = target as NotifyQueue2?
                if (event is AdError) {
                    snackbar?.post(event.message, MessageLevel.ERROR)
                } else if (event is AdPlacementResult) {
                    val url = event.message
                    // A false result posts aux's failure text as an error. The message is posted
                    // as info only if the link opened and is not blank.
                    val linkOpened = NavigationUtils.openLink(ctx, event.url)
                    if (!linkOpened) {
                        snackbar?.post(
                            (aux as AnimatedContentLambda).openLinkFailedMessage,
                            MessageLevel.ERROR,
                        )
                    } else if (!url.isNullOrBlank()) {
                        snackbar?.post(url, MessageLevel.INFO)
                    }
                } else if (event == ShowEarnInterstitialEvent) {
                    // If no Activity can be found from the context, the event is dropped and no ad
                    // is shown or loaded.
                    val activity = WorkUtils.findActivity(ctx)
                    if (activity != null) {
                        val vm = stateHolder as EarnViewModel
                        if (vm.interstitialAd == null) {
                            // No interstitial loaded: report the failure and load a new one
                            vm.viewModelScope.launch(
                                block = EarnViewModelJob(vm, null, 5) as suspend CoroutineScope.() -> Unit
                            )
                            // The state is marked Failed before loadInterstitial runs, so
                            // observers see the failure before any new load begins.
                            vm.mutableAdState.value = AdState.Failed
                            vm.loadInterstitial()
                        } else {
                            val app = vm.getApplication<Application>()
                            AdPolicy.recordAdShown(app, "earnScreenOpen")
                            // elapsedRealtime is monotonic, so changes to the wall clock do not
                            // affect cooldown checks.
                            AdCooldownGate.lastTapTime = android.os.SystemClock.elapsedRealtime()
                            // The callback is set before show so that every full-screen event of
                            // this ad reaches the view model.
                            vm.interstitialAd?.setFullScreenContentCallback(
                                ViewModelAdCallback(vm, 0)
                            )
                            vm.interstitialAd?.show(activity)
                        }
                    }
                } else {
                    ErrorReporter.report()
                }
                return
            }

            else -> {
                val event = value as MilestonesUiEvent
                val vm = context as MilestonesViewModel
                // Without an Activity, interstitials are skipped and rewarded events grant the
                // reward directly, as handled below.
                val activity = target as Activity?
                if (event is ShowInterstitialAdEvent) {
                    if (activity != null) {
                        // The property is read once into a local, so the null check and the show
                        // use the same ad.
                        val ad: InterstitialAd? = vm.interstitialAd
                        // Unlike the earn branch, a missing interstitial here does nothing and
                        // starts no reload.
                        if (ad != null) {
                            val app = vm.getApplication<Application>()
                            AdPolicy.recordAdShown(app, "milestonesScreenOpen")
                            AdCooldownGate.lastTapTime = android.os.SystemClock.elapsedRealtime()
                            ad.setFullScreenContentCallback(
                                ViewModelAdCallback(vm, 2)
                            )
                            ad.show(activity)
                        }
                    }
                } else if (event is ShowRewardedAdEvent) {
                    if (activity != null) {
                        // One holder is shared by the no-ad path, the full-screen callback and the
                        // show listener, so each path ends in the same result handling.
                        val rewardResultHolder = ActionLambda(9, vm, event)
                        val ad = vm.rewardedAd
                        if (ad == null) {
                            // No rewarded ad loaded: run the result callback directly and load a new one
                            rewardResultHolder.invoke()
                            vm.loadRewardedAd()
                        } else {
                            // Rewarded shows stamp the cooldown time but are not recorded with
                            // AdPolicy.
                            AdCooldownGate.lastTapTime = android.os.SystemClock.elapsedRealtime()
                            ad.setFullScreenContentCallback(
                                delta_2(vm, rewardResultHolder)
                            )
                            ad.show(
                                activity,
                                ViewModelCallback2(7, vm, rewardResultHolder),
                            )
                        }
                    } else {
                        // With no Activity, the reward is granted at once with the
                        // "verified_rewarded_view" source, and no ad is shown.
                        vm.grantReward(event.reward, "verified_rewarded_view")
                    }
                } else if (event is ShowErrorState) {
                    (aux as NotifyQueue?)?.post("Notice", event.message)
                } else if (event is ShowReward) {
                    @Suppress("UNCHECKED_CAST")
                    val holder = stateHolder as MutableState<ShowReward>
                    // The last ShowReward is kept in state so the UI can read it, and each new
                    // event replaces the previous one.
                    holder.value = event
                } else {
                    ErrorReporter.report()
                }
                return
            }
        }
    }
}
