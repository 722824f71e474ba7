/*
 * Animates the receiver to a target using a keyframe spec that alpha_2 builds from the given
 * bounds and the value 6.
 */
package app.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import androidx.compose.ui.geometry.Rect
import coil.disk.alpha_2

suspend fun Animatable<Float, AnimationVector1D>.motionKeyframes(target: Float, bounds: Rect) {
    animateTo(target, keyframes(alpha_2(bounds, 6)))
}
