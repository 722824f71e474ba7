/*
 * Extension modifiers that paint decoration behind composable content. One paints a flat grid of
 * hairlines over the whole area. The other paints L-shaped brackets that sit just outside each
 * corner. Each bracket is drawn twice: first a wide translucent stroke, then a thin full-colour
 * stroke on top.
 */
package app.ui.home

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Draws horizontal and vertical hairlines every 40px across the whole area.
fun Modifier.gridBackground(color: Color): Modifier = drawBehind {
    // The step is in raw pixels, not dp, so the on-screen grid spacing changes with display
    // density.
    val step = 40f
    var i = 0f
    // The loop starts at 0 and uses strict less-than. A height of 100 gives lines at 0, 40 and 80,
    // with none on the bottom edge. A zero size draws nothing.
    while (i < size.height) {
        drawLine(color, Offset(0f, i), Offset(size.width, i), 0.5f)
        i += step
    }
    var j = 0f
    while (j < size.width) {
        drawLine(color, Offset(j, 0f), Offset(j, size.height), 0.5f)
        j += step
    }
}

// Draws corner brackets just outside the bounds, with a wider translucent glow underneath.
fun Modifier.sciFiCorners(color: Color) = this.then(
    Modifier.drawWithCache {
        // drawWithCache turns the dp sizes into pixels once and reuses them until the size or
        // state changes, instead of recomputing them on every draw.
        val length = 12.dp.toPx()
        val strokeWidth = 1.5.dp.toPx()
        // Each bracket's corner point lies this far outside the edges, so it shows only where the
        // parent does not clip its children.
        val offset = 4.dp.toPx()
        val fillColor = color.copy(alpha = 0.3f)
        // The glow pass must come before the sharp pass so the thin lines are painted over the
        // wide ones.
        onDrawBehind {
            // Each arm runs `length` from the corner point. With offset 4dp and length 12dp, the
            // top-left arm goes from (-4dp,-4dp) to (8dp,-4dp). Its width is 3 × 1.5dp = 4.5dp.
            drawLine(fillColor, Offset(-offset, -offset), Offset(length - offset, -offset), strokeWidth * 3)
            drawLine(fillColor, Offset(-offset, -offset), Offset(-offset, length - offset), strokeWidth * 3)
            drawLine(fillColor, Offset(size.width + offset, -offset), Offset(size.width + offset - length, -offset), strokeWidth * 3)
            drawLine(fillColor, Offset(size.width + offset, -offset), Offset(size.width + offset, length - offset), strokeWidth * 3)

            // Bottom vertical arms run upward from the corner point, by subtracting length from
            // height + offset.
            drawLine(fillColor, Offset(-offset, size.height + offset), Offset(-offset, size.height + offset - length), strokeWidth * 3)
            drawLine(fillColor, Offset(-offset, size.height + offset), Offset(length - offset, size.height + offset), strokeWidth * 3)
            drawLine(fillColor, Offset(size.width + offset, size.height + offset), Offset(size.width + offset, size.height + offset - length), strokeWidth * 3)
            drawLine(fillColor, Offset(size.width + offset, size.height + offset), Offset(size.width + offset - length, size.height + offset), strokeWidth * 3)

            // These use the same geometry as the glow pass, but in the opaque colour at 1.5dp.
            drawLine(color, Offset(-offset, -offset), Offset(length - offset, -offset), strokeWidth)
            drawLine(color, Offset(-offset, -offset), Offset(-offset, length - offset), strokeWidth)
            drawLine(color, Offset(size.width + offset, -offset), Offset(size.width + offset - length, -offset), strokeWidth)
            drawLine(color, Offset(size.width + offset, -offset), Offset(size.width + offset, length - offset), strokeWidth)

            drawLine(color, Offset(-offset, size.height + offset), Offset(-offset, size.height + offset - length), strokeWidth)
            drawLine(color, Offset(-offset, size.height + offset), Offset(length - offset, size.height + offset), strokeWidth)
            drawLine(color, Offset(size.width + offset, size.height + offset), Offset(size.width + offset, size.height + offset - length), strokeWidth)
            drawLine(color, Offset(size.width + offset, size.height + offset), Offset(size.width + offset - length, size.height + offset), strokeWidth)
        }
    }
)
