/*
 * Drives the home screen's entrance animation and copies a task outcome into screen state.
 * playEntrance launches four independent coroutines in the given scope, so the two delayed fades
 * and the two edge moves run at the same time, not one after another. collectOutcome reads the
 * outcome once and writes only the states that match its kind.
 */
package app.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import app.state.TaskOutcomeError
import app.state.RewardResult
import app.state.TaskOutcome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeAnimationCoroutine {
    fun playEntrance(
        scope: CoroutineScope,
        counter: Animatable<Float, AnimationVector1D>,
        resultText: Animatable<Float, AnimationVector1D>,
        bounds: Rect,
        alphaAnim: Animatable<Float, AnimationVector1D>,
        offsetAnim: Animatable<Float, AnimationVector1D>,
    ) {
        // counter and offsetAnim both use DelayedFadeBlock and differ only in the 0 or 1 argument.
        scope.launch { DelayedFadeBlock(counter, 0).run() }
        // resultText moves toward bounds.left and alphaAnim toward bounds.top.
        scope.launch { BounceAnimationCoroutine(resultText, bounds, true).run() }
        scope.launch { BounceAnimationCoroutine(alphaAnim, bounds, false).run() }
        scope.launch { DelayedFadeBlock(offsetAnim, 1).run() }
    }

    fun collectOutcome(
        outcome: State<TaskOutcome>,
        counter: MutableIntState,
        resultText: MutableState<String?>,
        alphaAnim: MutableState<Boolean>,
        offsetAnim: MutableState<String?>,
        bounds: MutableState<Boolean>,
    ) {
        val value = outcome.value
        // Any other outcome type changes no state. A reward sets offsetAnim to an empty string,
        // while an error leaves counter as it was and sets bounds to true.
        when (value) {
            is RewardResult -> {
                counter.intValue = value.reward
                resultText.value = value.message
                alphaAnim.value = true
                offsetAnim.value = ""
            }
            is TaskOutcomeError -> {
                resultText.value = value.message
                bounds.value = true
            }
        }
    }
}
