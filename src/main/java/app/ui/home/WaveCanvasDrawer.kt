/*
 * Draws decorative strokes on a DrawScope: kind 0 rules evenly spaced horizontal lines, kind 1
 * draws a shallow wave along the bottom edge. The two public constructors differ only in parameter
 * order, (Long, Float) selecting lines and (Float, Long) the wave, and color holds the packed bits
 * of a Compose Color.
 */
package app.ui.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class WaveCanvasDrawer private constructor(
    val kind: Int,
    val spacing: Float,
    val color: Long,
) : Function1<DrawScope, Unit> {

    constructor(spacing: Float, color: Long) : this(1, spacing, color)

    constructor(color: Long, spacing: Float) : this(0, spacing, color)

    override fun invoke(drawScope: DrawScope) = with(drawScope) {

        if (kind == 0) {

            val yStep = spacing

            // Horizontal lines every yStep pixels
            var y = 0f
            // Lines start at the top edge and stop before the height; with height 100 and spacing
            // 30, lines are drawn at 0, 30, 60 and 90.
            while (y < size.height) {
                drawLine(
                    color = Color(color.toULong()),
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = 0.5f
                )
                y += yStep
            }
        } else {
            val w = size.width
            val h = size.height
            // Here spacing is a dp depth converted with the current density, unlike kind 0 where
            // it is used as raw pixels.
            val dip = Dp(spacing).toPx()

            // Starts at the left edge dip pixels above the bottom, curves down to touch the bottom
            // at the centre and back up to the right edge; with width 200, height 50 and dip 10,
            // the path runs from (0,40) through (100,50) to (200,40). Both strokes below use pixel
            // widths, and the white one is drawn second so it lies over the coloured line.
            val path = Path().apply {
                moveTo(0f, h - dip)
                cubicTo(
                    w * 0.18f, h - dip,
                    w * 0.32f, h,
                    w * 0.5f, h
                )
                cubicTo(
                    w * 0.68f, h,
                    w * 0.82f, h - dip,
                    w, h - dip
                )
            }

            // 1. Main wave line — thicker
            drawPath(
                path = path,
                color = Color(color.toULong()).copy(alpha = 0.6f),
                style = Stroke(width = 3.5f)
            )

            // 2. Thin white line on the same path
            drawPath(
                path = path,
                color = Color.White.copy(alpha = 0.35f),
                style = Stroke(width = 1.2f)
            )
        }
    }
}
