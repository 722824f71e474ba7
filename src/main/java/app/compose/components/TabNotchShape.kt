/*
 * Builds a bar outline whose top edge has rounded corners and a U-shaped dip centred on the width.
 * The path is traced clockwise from the left corner and closed along the bottom.
 */
package app.compose.components

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Shape with rounded top corners and a notch curving down into the centre of the top edge.
 */
class TabNotchShape(
    val notchRadius: Dp,
    val notchPadding: Dp,
    val cornerRadius: Dp,
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()
        val width = size.width
        val height = size.height
        val radiusPx = with(density) { notchRadius.toPx() }
        val paddingPx = with(density) { notchPadding.toPx() }
        val cornerPx = with(density) { cornerRadius.toPx() }

        path.moveTo(0f, cornerPx)
        path.quadraticTo(0f, 0f, cornerPx, 0f)

        // The notch plus the padding on each side spans 2 × (radius + padding), centred. For
        // example, width 400px, radius 20px and padding 10px give notchStart 170 and a span up to
        // 230.
        val notchStart = (width - ((radiusPx + paddingPx) * 2f)) / 2f
        path.lineTo(notchStart, 0f)

        // Curve down into the notch and back up to the top edge
        val curveStart = notchStart + paddingPx
        // The first curve reaches the dip's lowest point, at depth radiusPx, at curveStart +
        // radiusPx: 200px in that example, the exact centre.
        path.cubicTo(curveStart, 0f, curveStart, radiusPx, curveStart + radiusPx, radiusPx)

        path.cubicTo(curveStart + (radiusPx * 2f), radiusPx, curveStart + (radiusPx * 2f), 0f, notchStart + ((radiusPx + paddingPx) * 2f), 0f)

        path.lineTo(width - cornerPx, 0f)
        path.quadraticTo(width, 0f, width, cornerPx)
        path.lineTo(width, height)
        path.lineTo(0f, height)
        path.close()
        return Outline.Generic(path)
    }
}
