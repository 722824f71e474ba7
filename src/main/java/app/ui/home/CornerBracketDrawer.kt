/*
 * Draws two L-shaped corner brackets, at the top-left and bottom-right, inset from the edges of
 * whatever area the DrawScope covers. Each bracket is two round-capped arms of the given length.
 * Each arm is stroked first in baseColor at strokeWidth and then again along the same path in
 * accentColor at accentStrokeWidth. Because the class is a (DrawScope) -> Unit, an instance can be
 * passed wherever a draw lambda is expected.
 */
package app.ui.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * All sizes are in the DrawScope's pixel units; inset is the distance from both edges to each
 * bracket's corner point.
 */
private class CornerBracketDrawer(
    private val baseColor: Color,
    private val inset: Float,
    private val length: Float,
    private val strokeWidth: Float,
    private val accentColor: Color,
    private val accentStrokeWidth: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val inset = inset
        val length = length
        val strokeWidth = strokeWidth
        // A round cap extends each line by half its stroke width past its ends, so the two arms
        // meet without a notch at the corner.
        val cap = StrokeCap.Round
        // Top-left corner bracket
        drawScope.drawLine(
            color = baseColor,
            start = Offset(inset, inset),
            end = Offset(inset + length, inset),
            strokeWidth = strokeWidth,
            cap = cap,
        )
        drawScope.drawLine(
            color = baseColor,
            start = Offset(inset, inset),
            end = Offset(inset, inset + length),
            strokeWidth = strokeWidth,
            cap = cap,
        )
        // The accent pass comes after the base pass so it paints over it; with a narrower
        // accentStrokeWidth, the base shows as a border around the accent.
        drawScope.drawLine(
            color = accentColor,
            start = Offset(inset, inset),
            end = Offset(inset + length, inset),
            strokeWidth = accentStrokeWidth,
            cap = cap,
        )
        drawScope.drawLine(
            color = accentColor,
            start = Offset(inset, inset),
            end = Offset(inset, inset + length),
            strokeWidth = accentStrokeWidth,
            cap = cap,
        )
        // Bottom-right corner bracket
        drawScope.drawLine(
            color = baseColor,
            start = Offset(drawScope.size.width - inset - length, drawScope.size.height - inset),
            end = Offset(drawScope.size.width - inset, drawScope.size.height - inset),
            strokeWidth = strokeWidth,
            cap = cap,
        )
        // With a 200×100 area, inset 8 and length 20, the horizontal arm above runs from (172, 92)
        // to (192, 92) and this arm from (192, 72) to (192, 92).
        drawScope.drawLine(
            color = baseColor,
            start = Offset(drawScope.size.width - inset, drawScope.size.height - inset - length),
            end = Offset(drawScope.size.width - inset, drawScope.size.height - inset),
            strokeWidth = strokeWidth,
            cap = cap,
        )
        drawScope.drawLine(
            color = accentColor,
            start = Offset(drawScope.size.width - inset - length, drawScope.size.height - inset),
            end = Offset(drawScope.size.width - inset, drawScope.size.height - inset),
            strokeWidth = accentStrokeWidth,
            cap = cap,
        )
        drawScope.drawLine(
            color = accentColor,
            start = Offset(drawScope.size.width - inset, drawScope.size.height - inset - length),
            end = Offset(drawScope.size.width - inset, drawScope.size.height - inset),
            strokeWidth = accentStrokeWidth,
            cap = cap,
        )
    }
}
