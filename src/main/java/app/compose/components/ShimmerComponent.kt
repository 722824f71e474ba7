/*
 * Draws loading placeholders: a card of fixed or full width and a circle. Both are clipped to
 * their shape and painted by Modifier.shimmer. That modifier runs its own infinite transition and
 * slides a diagonal gradient built from the shared shimmerColors list.
 */
package app.compose.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.lambdas.surfaceBrush
import app.compose.components.AppColors
import theme.BorderDp

/**
 * The first and last colours match, so the sweep fades in and out of the base overlay colour
 * instead of showing a hard edge.
 */
val shimmerColors = listOf(
    AppColors.appSurfaceOverlay,
    AppColors.shimmerMid,
    AppColors.shimmerHigh,
    AppColors.shimmerLow,
    AppColors.appSurfaceOverlay,
)

@Composable
fun ShimmerCard(
    modifier: Modifier = Modifier,
    height: Dp,
    width: Dp? = null,
    shape: Shape = RoundedCornerShape(20.dp),
) {
    // A given width is fixed; null fills the available width.
    val base = if (width != null) modifier.width(width) else modifier.fillMaxWidth()
    Box(
        modifier =
            base
                .height(height)
                .clip(shape)
                .border(BorderDp.width, surfaceBrush(0.56f), shape)
                .shimmer(),
    )
}

@Composable
fun ShimmerCircle(size: Dp) {
    Box(modifier = Modifier.size(size).clip(CircleShape).shimmer())
}

/**
 * Because this uses composed, each element using the modifier gets its own remembered transition
 * rather than sharing one.
 */
fun Modifier.shimmer(): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // translate runs linearly from 0 to 1000 every 1200 ms and then restarts from 0.
    val translate by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing)),
        label = "shimmer_translate",
    )
    // The gradient spans a 500 px diagonal ending at (translate, translate). At 0 it covers
    // (-500,-500) to (0,0), and at 1000 it covers (500,500) to (1000,1000), so the band sweeps
    // from the top-left corner toward the bottom-right.
    background(
        Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(translate - 500f, translate - 500f),
            end = Offset(translate, translate),
        )
    )
}
