package app.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

/**
 * Runs once per launch of the effect. Alpha finishes at 1 on both paths, so invoking it again
 * leaves the item visible.
 */
class FadeInEffect(
    val skipDelay: Boolean,
    val alphaAnim: Animatable<Float, *>,
    val baseDelay: Int,
    val stepCount: Int,
    val stepDelay: Int
) {
    suspend operator fun invoke() {
        if (skipDelay) {
            // Waits baseDelay + stepCount * stepDelay ms, then fades in; otherwise the alpha is set at once
            val delay = baseDelay + (stepCount * stepDelay)
            // Zero or negative totals start the fade at once. With baseDelay 100, stepCount 3 and
            // stepDelay 60 it waits 280 ms.
            if (delay > 0) delay(delay.toLong())
            alphaAnim.animateTo(1f, tween(360, easing = FastOutSlowInEasing))
        } else {
            alphaAnim.snapTo(1f)
        }
    }
}
