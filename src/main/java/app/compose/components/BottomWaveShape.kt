package app.compose.components

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Rectangle whose bottom edge curves down to the full height at the centre
 * and sits higher by depth at both sides.
 */
class BottomWaveShape(val depth: Dp) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()
        val width = size.width
        val height = size.height
        // If depthPx is larger than height, the side ends rise above the top edge.
        val depthPx = with(density) { depth.toPx() }

        path.moveTo(0f, 0f)
        path.lineTo(width, 0f)
        // Example: with height 100 and a depth of 16px, the sides end at 84 and the curve reaches
        // 100 at the centre.
        path.lineTo(width, (height - depthPx))

        // Two curves meeting at the bottom centre
        val rightControl1 = width * 0.82f
        val rightControl2 = width * 0.68f
        // The control points 0.82/0.68 and 0.32/0.18 are mirrored about 0.5, so the two halves are
        // symmetric.
        path.cubicTo(rightControl1, (height - depthPx), rightControl2, height, (width * 0.5f), height)

        val leftControl1 = width * 0.32f
        val leftControl2 = width * 0.18f
        path.cubicTo(leftControl1, height, leftControl2, (height - depthPx), 0f, (height - depthPx))

        path.close()
        return Outline.Generic(path)
    }
}
