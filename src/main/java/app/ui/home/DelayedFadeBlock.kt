/*
 * Animates a float Animatable out to 0 or in to 1. A small class holds the animatable and a kind
 * code and picks one of the two when run. Fade-out takes 300 ms; fade-in waits 60 ms and then
 * takes 800 ms.
 */
package app.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun fadeOut(animatable: Animatable<Float, AnimationVector1D>) {
    val animationSpec = tween<Float>(
        durationMillis = 300,
        easing = FastOutSlowInEasing
    )
    animatable.animateTo(0f, animationSpec)
}

suspend fun delayedFadeIn(animatable: Animatable<Float, AnimationVector1D>) {
    // The wait adds to the tween, so a fade-in ends about 860 ms after it is started.
    delay(60L)
    val animationSpec = tween<Float>(
        durationMillis = 800,
        easing = EaseInOutCubic
    )
    animatable.animateTo(1f, animationSpec)
}

// kind 0 fades out, any other kind fades in after a short wait.
class DelayedFadeBlock(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val kind: Int,
) {
    suspend fun run() {
        if (kind == 0) fadeOut(animatable) else delayedFadeIn(animatable)
    }
}
