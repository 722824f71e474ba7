/*
 * Moves four Animatables, owned by the caller, according to one animation phase. RESET jumps
 * position, alpha and rotation straight to a start state. PRE_RESET spins the rotation to 180
 * degrees. SLIDING and FALLING hand their work to blocks run inside coroutineScope. Calling run
 * suspends until the chosen phase has finished.
 */
package app.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.coroutineScope

internal class RectAnimationJob(
    private val phase: AnimationPhase,
    private val rotation: Animatable<Float, AnimationVector1D>,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val bounds: Rect,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val alphaAnim: Animatable<Float, AnimationVector1D>,
    private val startRotation: Float,
    private val spacing: Float,
    private val duration: Float
) {
    suspend fun run() {
        when (phase) {
            AnimationPhase.RESET -> {
                // The position snaps to the top-left of bounds. snapTo jumps without animating and
                // cancels any animation already running on that Animatable.
                offsetX.snapTo(bounds.left)
                offsetY.snapTo(bounds.top)
                alphaAnim.snapTo(1f)
                rotation.snapTo(0f)
            }

            AnimationPhase.SLIDING -> {
                // coroutineScope waits for the block and every child it launches, so run returns
                // only after all of them complete. If one child fails, the rest are cancelled and
                // the error is rethrown.
                coroutineScope(
                    AnimationSequenceBlock(
                        offsetX,
                        startRotation,
                        offsetY,
                        spacing,
                        bounds,
                        alphaAnim,
                        duration
                    )
                )
            }

            AnimationPhase.PRE_RESET -> {
                // The animation starts from the current rotation. If the rotation is already 180,
                // it has nothing to move.
                rotation.animateTo(
                    180f,
                    animationSpec = tween(480, easing = FastOutSlowInEasing)
                )
            }

            AnimationPhase.FALLING -> {
                coroutineScope(HomeAnimationCoroutine(rotation, offsetX, bounds, offsetY, alphaAnim))
            }
        }
    }
}
