package app.redeem

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.state.BaseMarker
import app.state.WalletError
import app.state.WithdrawalFailedState
import app.state.WithdrawalRequested

/**
 * Maps the current value of [uiState] onto the redeem screen's dialog state:
 * - [WithdrawalRequested]   → hide the loading dialog, show the success dialog and reset the form
 * - [WithdrawalFailedState] → hide the loading dialog, show the failure dialog
 * - [WalletError]           → hide the loading dialog
 */
internal suspend fun redeemStateEffect(
    uiState: State<BaseMarker>,
    loading: MutableState<Boolean>,
    message: MutableState<String>,
    showSuccess: MutableState<Boolean>,
    step: MutableIntState,
    amountInput: MutableState<String?>,
    errorMessage: MutableState<String?>,
    showFailure: MutableState<Boolean>
) {
    // Any other state leaves all dialog flags unchanged.
    when (uiState.value) {
        is WithdrawalRequested -> {
            hideDialog(loading)
            // The cast is repeated because State.value is not a stable property, so the compiler
            // cannot smart-cast it.
            message.value = (uiState.value as WithdrawalRequested).message
            showSuccess.value = true
            // Success restarts the form at step 1 with empty input; failure keeps the input in
            // place.
            step.intValue = 1
            amountInput.value = null
            errorMessage.value = null
        }
        is WithdrawalFailedState -> {
            hideDialog(loading)
            message.value = (uiState.value as WithdrawalFailedState).message
            showFailure.value = true
        }
        is WalletError -> {
            hideDialog(loading)
        }
        else -> Unit
    }
}
