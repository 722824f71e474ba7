/*
 * Starts three animations on the receiver scope: two are tweens to their targets, and one is a
 * keyframe animation shaped by a rect.
 */
package app.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs the three entrance animations concurrently.
fun CoroutineScope.launchSequence(
    first: Animatable<Float, AnimationVector1D>,
    firstTarget: Float,
    second: Animatable<Float, AnimationVector1D>,
    secondTarget: Float,
    rect: Rect,
    third: Animatable<Float, AnimationVector1D>,
    thirdTarget: Float,
) {
    // Each launch is a separate child job, so this returns at once without waiting, and cancelling
    // the scope stops all three.
    launch { moveLong(first, firstTarget) }
    launch { second.motionKeyframes(secondTarget, rect) }
    launch { moveShort(third, thirdTarget) }
}
