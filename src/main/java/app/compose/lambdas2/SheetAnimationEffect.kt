package app.compose.lambdas2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.state.CompletedState
import app.state.ContinueState
import app.state.RegisterState
import app.state.ResetState
import app.state.UiState

/**
 * Animates the sheet out once and then runs the callback that belongs to the current state.
 * Does nothing while already dismissing, while not visible, or for any other state.
 */
suspend fun animateSheetExit(
    sheetProgress: Animatable<Float, AnimationVector1D>,
    onCompleted: () -> Unit,
    onContinue: () -> Unit,
    onRegister: () -> Unit,
    onReset: () -> Unit,
    isDismissing: MutableState<Boolean>,
    isVisible: MutableState<Boolean>,
    uiState: State<UiState>
) {
    // Re-entry guard. isDismissing is set before the animation suspends, so a second call during
    // the exit returns here.
    if (isDismissing.value || !isVisible.value) {
        return
    }
    val value = uiState.value
    // Checked before the flag is set, so other states leave isDismissing untouched.
    if (value !is CompletedState && value !is ContinueState && value !is RegisterState && value !is ResetState) {
        return
    }
    isDismissing.value = true
    // Suspends for about 300 ms. If cancelled, animateTo throws, no callback runs, and
    // isDismissing stays true.
    sheetProgress.animateTo(0f, tween(durationMillis = 300, easing = FastOutSlowInEasing))
    // Dispatches on the state read before the animation, not the state at its end.
    when (value) {
        is CompletedState -> onCompleted()
        is ContinueState -> onContinue.invoke()
        is RegisterState -> onRegister()
        is ResetState -> onReset()
        else -> throw NoWhenBranchMatchedException()
    }
}
