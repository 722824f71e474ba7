/*
 * Applies the view model's one-off events to the redeem screen's state holders and drives the
 * interstitial ad. For each result or error, it first hides the loading dialog and then fills the
 * success or failure dialog. The success path also resets the form. An ad event shows the loaded
 * interstitial, or marks the ad as failed and starts a reload.
 */
package app.redeem

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ads.AdCooldownGate
import app.ads.AdPolicy.recordAdShown
import app.compose.lambdas.MessageLevel
import app.compose.lambdas.NotifyQueue2
import app.state.AdEvent
import app.state.AdLoadState as AdState
import app.state.RedeemEvent
import app.state.RedeemEventEmitter
import app.state.ShowError
import app.state.ViewModelAdCallback
import app.state.WithdrawalErrorResult
import app.state.WithdrawalSuccessResult
import com.privolia.app.compose.viewmodel.RedeemViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.config.CoreLocals

/**
 * It collects values of type Any, so any value that matches no branch in emit is ignored.
 */
internal class RedeemEventCollector(
    private val notifier: NotifyQueue2?,
    private val context: Context,
    private val viewModel: RedeemViewModel,
    private val loading: MutableState<Boolean>,
    private val message: MutableState<String>,
    private val title: MutableState<String>,
    private val showSuccess: MutableState<Boolean>,
    private val step: MutableIntState,
    private val amountInput: MutableState<String?>,
    private val errorMessage: MutableState<String?>,
    private val showFailure: MutableState<Boolean>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (value) {
            is WithdrawalSuccessResult -> {
                hideDialog(loading)
                // A blank or empty server message falls back to the default text.
                message.value = value.message.ifBlank {
                    "Your withdrawal request has been received successfully! We will process and send your payout soon."
                }
                // Both a null title and a blank title get the default title.
                title.value = value.title?.takeIf { it.isNotBlank() } ?: "Request Received!"
                showSuccess.value = true
                step.intValue = 1
                amountInput.value = null
                errorMessage.value = null
            }
            is WithdrawalErrorResult -> {
                hideDialog(loading)
                message.value = value.message.ifBlank { "Withdrawal request failed. Please try again." }
                showFailure.value = true
            }
            is ShowError -> {
                hideDialog(loading)
                // With no notifier, the error is not shown, but the loading dialog is still
                // hidden.
                notifier?.show(value.message, MessageLevel.ERROR)
            }
            is AdEvent -> {
                // If no activity can be found from the context, the ad event is dropped and no
                // state changes.
                val activity = CoreLocals.findActivity(context)
                if (activity != null) {
                    // With no ad loaded, it emits an event, marks the ad state as failed and
                    // starts a new load, so a later ad event can find an ad.
                    if (viewModel.interstitialAd == null) {
                        viewModel.viewModelScope.launch(block = RedeemEventEmitter(viewModel, 4))
                        viewModel.adState.value = AdState.Failed
                        viewModel.loadInterstitialAd()
                    } else {
                        recordAdShown(viewModel.getApplication(), "redeemScreenOpen")
                        // elapsedRealtime is monotonic, so changing the wall clock does not affect
                        // the cooldown.
                        AdCooldownGate.lastTapTime = android.os.SystemClock.elapsedRealtime()
                        // The callback is attached before show, so the full-screen events from
                        // this showing reach the view model.
                        viewModel.interstitialAd?.fullScreenContentCallback = ViewModelAdCallback(viewModel, 3)
                        viewModel.interstitialAd?.show(activity)
                    }
                }
            }
        }
    }
}
