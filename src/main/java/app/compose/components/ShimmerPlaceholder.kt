/*
 * Draws a placeholder bar of fixed height, clipped to a shape, with the shimmer modifier applied
 * after the clip.
 */
package app.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Shimmering placeholder box (Kotlin form of Shimmer.ShimmerItem in Shimmer.java). */
@Composable
fun Shimmer(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(8.dp),
    width: Dp? = null,
    height: Dp = 20.dp,
) {
    // With a null width the box adds no width of its own, so it takes only the width the caller's
    // modifier gives.
    val sized = if (width != null) modifier.width(width) else modifier
    Box(sized.height(height).clip(shape).shimmer())
}
