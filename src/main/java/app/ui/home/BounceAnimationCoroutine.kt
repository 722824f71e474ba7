/*
 * Animates a float toward one edge of a rectangle after a 60 ms pause: the left edge when useLeft
 * is set, otherwise the top, over 850 ms with cubic ease-in-out.
 */
package app.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.delay

class BounceAnimationCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val target: Rect,
    private val useLeft: Boolean,
) {
    suspend fun run() {
        delay(60)
        val value = if (useLeft) target.left else target.top
        animatable.animateTo(value, tween(850, easing = EaseInOutCubic))
    }
}
