/*
 * Runs a float Animatable toward an integer target using a tween with the given duration and
 * easing.
 */
package app.ads

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween

class ProgressAnimator(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val targetValue: Int,
    private val durationMillis: Int,
    private val easing: Easing
) {
    // Resets to zero, then animates up to the target if it is positive
    suspend fun animate() {
        // snapTo jumps without animating, so each call restarts from 0 even if an earlier run left
        // a higher value.
        animatable.snapTo(0f)
        if (targetValue > 0) {
            val spec = tween<Float>(durationMillis = durationMillis, easing = easing)
            animatable.animateTo(targetValue.toFloat(), spec)
        }
    }
}
