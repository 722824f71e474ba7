package app.redeem

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.compose.lambdas.NotifyQueue2
import com.privolia.app.compose.viewmodel.RedeemViewModel

/**
 * Collects the view model's one-off redeem events and routes each of them to
 * [RedeemEventCollector], which updates the dialog state and shows the interstitial ad.
 */
internal suspend fun redeemEventsEffect(
    viewModel: RedeemViewModel,
    notifier: NotifyQueue2?,
    context: Context,
    loading: MutableState<Boolean>,
    message: MutableState<String>,
    title: MutableState<String>,
    showSuccess: MutableState<Boolean>,
    step: MutableIntState,
    amountInput: MutableState<String?>,
    errorMessage: MutableState<String?>,
    showFailure: MutableState<Boolean>
) {
    // eventFlow is a SharedFlow, so this collection only ends when the calling coroutine is cancelled.
    viewModel.eventFlow.collect(
        RedeemEventCollector(notifier, context, viewModel, loading, message, title, showSuccess, step, amountInput, errorMessage, showFailure)
    )
}
