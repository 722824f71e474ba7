/*
 * Picks what the redemption screen body shows from the wallet UI state: a retry view on a load
 * error, otherwise a crossfading step view. Daily limits and success popups are kept in remembered
 * state, so later states without data or with empty lists don't blank them. A derived loading flag
 * and the current step are passed down to RedeemScreenContent.
 */
package app.redeem

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.privolia.app.compose.viewmodel.RedeemViewModel
import common.ErrorStateView
import app.state.BaseMarker
import app.state.WalletError
import app.state.WithdrawalFailedState
import app.state.WithdrawalRequested
import app.state.WithdrawalSuccessState

@Composable
fun BoxScope.RedeemStepContent(
    viewModel: RedeemViewModel,
    uiState: State<BaseMarker>,
    step: MutableIntState,
    methodId: Long,
    currency: String,
    onBack: (Int) -> Unit,
    onHistory: () -> Unit,
    onHowToRedeem: () -> Unit,
    selectedDenom: MutableState<WithdrawalAmount?>,
    amountInput: MutableState<String>,
    fieldValues: MutableState<Map<String, String>>,
    submitting: MutableState<Boolean>,
    codeInput: MutableState<String>,
) {
    // States of other BaseMarker types match no branch, so nothing is drawn for them.
    when (val state = uiState.value) {
        is WalletError -> {
            ErrorStateView(
                title = "Unable to load redemption",
                subtitle = state.message,
                icon = Icons.Default.ErrorOutline,
                onAction = { viewModel.getPrefs() }
            )
        }

        is WithdrawalSuccessState, is WithdrawalRequested, is WithdrawalFailedState -> {
            // Only a success state carries data; for requested and failed states loaded is null
            // and the remembered lists keep their last values.
            val loaded = state as? WithdrawalSuccessState
            // These remember calls live inside this branch, so switching to the error branch drops
            // them and they start again from the next loaded state.
            val dailyLimit = remember { mutableStateOf(loaded?.dailyLimit ?: emptyList()) }
            val successPopup = remember { mutableStateOf(loaded?.successPopup ?: emptyList()) }
            //not to override last one on refresh
            if (loaded != null) {
                // An empty incoming list replaces only an empty stored one: stored [A] with
                // incoming [] keeps [A], while incoming [B] always replaces.
                if (loaded.dailyLimit.isNotEmpty() || dailyLimit.value.isEmpty()) dailyLimit.value = loaded.dailyLimit
                if (loaded.successPopup.isNotEmpty() || successPopup.value.isEmpty()) successPopup.value = loaded.successPopup
            }
            // True only when not refreshing, no limits are held, and isLoading is not false; for
            // example, a requested state with no limits yet gives true, and a refreshing success
            // state gives false.
            val isLoadingLocal =
                loaded?.isRefreshing != true && dailyLimit.value.isEmpty() && loaded?.isLoading != false

            // targetStep is the step fixed for each animated child, while stepState hands over the
            // live state so the content can change the step.
            AnimatedContent(
                targetState = step.intValue,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                contentAlignment = Alignment.TopCenter,
                label = "redeem_steps",
            ) { targetStep ->
                RedeemScreenContent(
                    step = targetStep,
                    methodId = methodId,
                    currency = currency,
                    loadedState = loaded,
                    isLoading = isLoadingLocal,
                    onBack = onBack,
                    onHistory = onHistory,
                    viewModel = viewModel,
                    onHowToRedeem = onHowToRedeem,
                    dailyLimit = dailyLimit,
                    successPopup = successPopup,
                    selectedDenom = selectedDenom,
                    stepState = step,
                    amountInput = amountInput,
                    fieldValues = fieldValues,
                    submitting = submitting,
                    codeInput = codeInput,
                )
            }
        }
    }
}
