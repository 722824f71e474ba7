/*
 * Paints a pair of wings from a WingGeometry onto a DrawScope in three layered passes: a vertical
 * gradient fill, an outline stroke, then two accent strokes per wing. Because it is a (DrawScope)
 * -> Unit, an instance can be passed wherever a function taking a DrawScope is accepted.
 */
package app.compose.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class WingDrawer(
    private val geometry: WingGeometry,
    private val strokeColor: Color,
    private val strokeWidth: Float,
    private val accentColor: Color,
    private val accentStrokeWidth: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Runs top to bottom down the horizontal centre. It is rebuilt on each draw because it
        // depends on the current size, and Clamp holds the end colors past the gradient.
        val fill = Brush.linearGradient(
            colors = listOf(Color(0xFF141722), Color(0xFF090A0F)),
            start = Offset(drawScope.size.width / 2, 0f),
            end = Offset(drawScope.size.width / 2, drawScope.size.height),
            tileMode = TileMode.Clamp
        )

        // Fills come first because later drawPath calls paint over earlier ones, which keeps the
        // outlines and accents on top.
        drawScope.drawPath(geometry.rightWing, fill)
        drawScope.drawPath(geometry.leftWing, fill)

        drawScope.drawPath(
            path = geometry.rightWing,
            color = strokeColor,
            style = Stroke(width = strokeWidth)
        )
        drawScope.drawPath(
            path = geometry.leftWing,
            color = strokeColor,
            style = Stroke(width = strokeWidth)
        )

        // Accents are drawn last, with their own color and width, over both fills and outlines.
        drawScope.drawPath(
            path = geometry.rightAccent1,
            color = accentColor,
            style = Stroke(width = accentStrokeWidth)
        )
        drawScope.drawPath(
            path = geometry.rightAccent2,
            color = accentColor,
            style = Stroke(width = accentStrokeWidth)
        )
        drawScope.drawPath(
            path = geometry.leftAccent1,
            color = accentColor,
            style = Stroke(width = accentStrokeWidth)
        )
        drawScope.drawPath(
            path = geometry.leftAccent2,
            color = accentColor,
            style = Stroke(width = accentStrokeWidth)
        )
    }
}
