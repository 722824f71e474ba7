/*
 * Runs the redeem screen's opening work: invoke starts a coroutine that passes the view model,
 * navigation, context and every state holder to redeemEventsEffect, then refreshes view-model
 * state and either records the screen open or requests an interstitial.
 */
package app.redeem

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import app.compose.lambdas.NotifyQueue2

import com.privolia.app.compose.viewmodel.RedeemViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class RedeemOpenEffect(
    val viewModel: RedeemViewModel,
    val navigation: NotifyQueue2,
    val context: Context,
    val redeemCodeState: MutableState<Boolean>,
    val errorState: MutableState<String>,
    val successState: MutableState<String>,
    val dialogState: MutableState<Boolean>,
    val pageIndex: MutableIntState,
    val messageState: MutableState<String?>,
    val resultState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
) {
    operator fun invoke(scope: CoroutineScope) {
        // UNDISPATCHED runs the launched body on the caller's thread up to its first suspension,
        // so redeemEventsEffect has already started before refreshState below is called.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { redeemEventsEffect(
            viewModel,
            navigation,
            context,
            redeemCodeState,
            errorState,
            successState,
            dialogState,
            pageIndex,
            messageState,
            resultState,
            loadingState,
        ) }
        viewModel.refreshState(false)
        // With no ads config the open is only tracked, with argument 1; otherwise only the
        // interstitial request runs, so the two never both happen.
        if (viewModel.adsConfig == null) {
            RedeemViewModel.trackScreenOpen(viewModel, 1)
            return
        }
        viewModel.requestInterstitial("redeemScreenOpen")
    }
}
