/*
 * Wraps RedeemBody in an AppScaffold whose tap handler clears focus and hides the soft keyboard.
 * Every state holder is passed straight through, so the body reads and writes the caller's state.
 * When showSuccessConfetti is true, a confetti overlay is layered above the scaffold. That overlay
 * has its own local visibility flag, created fresh each time showSuccessConfetti turns true and
 * handed to TimedStateSetter in a one-shot effect. The piece list is built once per such entry and
 * drawn full-screen at a high z-index.
 */
package app.redeem

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.zIndex
import app.compose.components.AppScaffold
import com.privolia.app.compose.ui.scaffoldPadding
import com.privolia.app.compose.viewmodel.RedeemViewModel
import com.privolia.app.earn.buttons.BurstConfig
import com.privolia.app.earn.buttons.ConfettiGravity
import com.privolia.app.earn.buttons.ConfettiOverlay
import com.privolia.app.earn.buttons.ConfettiPiece
import app.earn.buttons.TimedStateSetter

@Composable
fun RedeemScreenContent2(
    padding: PaddingValues,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController,
    viewModel: RedeemViewModel,
    uiState: State<RedeemUiState>,
    stepState: MutableIntState,
    accent: Color,
    input: String,
    onCodeChange: (String) -> Unit,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
    error: MutableState<String?>,
    isSubmitting: MutableState<Boolean>,
    selectedDenomination: MutableState<Int?>,
    showPayoutSuccessDialog: MutableState<Boolean>,
    successSheetVisible: MutableState<Boolean>,
    showSuccessConfetti: MutableState<Boolean>,
) {
    AppScaffold(
        Modifier.scaffoldPadding(padding).pointerInput(Unit) {
            // The dismissal only fires for taps that reach the scaffold; children that consume the
            // pointer events, such as buttons, cancel the tap here.
            detectTapGestures {
                focusManager.clearFocus()
                keyboardController.hide()
            }
        },
        false,
    ) {
        RedeemBody(
            viewModel = viewModel,
            uiState = uiState,
            stepState = stepState,
            accent = accent,
            input = input,
            onCodeChange = onCodeChange,
            onBack = onBack,
            onSubmit = onSubmit,
            error = error,
            isSubmitting = isSubmitting,
            selectedDenomination = selectedDenomination,
            showPayoutSuccessDialog = showPayoutSuccessDialog,
            successSheetVisible = successSheetVisible,
        )
    }
    // When showSuccessConfetti turns false, this whole block leaves composition and
    // confettiVisible is discarded, so the next true value starts with the confetti visible again.
    if (showSuccessConfetti.value) {
        val confettiVisible = remember { mutableStateOf(true) }
        // Hides the confetti again after it has played
        LaunchedEffect(Unit) {
            // Because the effect is keyed on Unit, it runs once per entry into this branch and is
            // cancelled if showSuccessConfetti turns false before it finishes.
            TimedStateSetter(confettiVisible)
        }
        if (confettiVisible.value) {
            val confettiPieces =
                remember {
                    val confettiColors =
                        listOf(
                            0xfce18a,
                            0xff726d,
                            0xf4306d,
                            0xb48def,
                        )
                    val timing = BurstConfig()
                    timing.durationMillis = 100L
                    // 100L / 45 is Long division and yields 2 before the float division, so
                    // amountPerMs ends up as 2 / 1000f, which is 0.002.
                    timing.amountPerMs = 100L / 45 / 1000f
                    listOf(
                        ConfettiPiece(
                            0f,
                            confettiColors,
                            ConfettiGravity(0.3),
                            timing,
                        ),
                    )
                }
            // zIndex 100 orders the overlay only among siblings in the same parent, which places
            // it above the scaffold emitted earlier.
            ConfettiOverlay(
                Modifier.fillMaxSize().zIndex(100f),
                confettiPieces,
            )
        }
    }
}
