/*
 * Suspending helpers that drive a float Animatable to a target with the easeOutExpo tween, in a
 * long (900 ms) and a short (740 ms) form. A third helper passes a vertical fling velocity through
 * a nested scroll dispatcher.
 */
package app.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity

suspend fun moveLong(animatable: Animatable<Float, AnimationVector1D>, target: Float) {
    val animationSpec = tween<Float>(
        durationMillis = 900,
        easing = easeOutExpo
    )
    animatable.animateTo(target, animationSpec)
}

suspend fun moveShort(animatable: Animatable<Float, AnimationVector1D>, target: Float) {
    val animationSpec = tween<Float>(
        durationMillis = 740,
        easing = easeOutExpo
    )
    animatable.animateTo(target, animationSpec)
}

// Offers the vertical velocity to the nested scroll parents before and after the fling.
suspend fun flingBlock(dispatcher: NestedScrollDispatcher, velocityY: Float) {
    val available = Velocity(0f, velocityY)
    val consumed = dispatcher.dispatchPreFling(available)
    // The parents' pre-fling share goes in as consumed and the rest as still available, e.g.
    // velocity 1000 with 300 pre-consumed reports 300 and 700.
    dispatcher.dispatchPostFling(consumed, available - consumed)
}
