/*
 * Draws a hexagon over the whole draw area, filled with the given brush and then outlined in the
 * given color; as a DrawScope function it can be passed as a draw block.
 */
package app.compose.leaderboard

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class HexagonPathDrawer(private val fillBrush: Brush, private val outlineColor: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val height = scope.size.height
        // Pointy-top hexagon spanning the whole draw area
        val path = Path().apply {
            // Side vertices sit at a quarter and three quarters of the height; in a 100×100 area
            // the points are (50,0), (100,25), (100,75), (50,100), (0,75), (0,25).
            moveTo(width * 0.5f, 0f)
            lineTo(width, height * 0.25f)
            lineTo(width, height * 0.75f)
            lineTo(width * 0.5f, height)
            lineTo(0f, height * 0.75f)
            lineTo(0f, height * 0.25f)
            close()
        }
        scope.drawPath(path = path, brush = fillBrush, alpha = 1f)
        // The outline is drawn after the fill so it sits on top of it.
        scope.drawPath(path = path, color = outlineColor, style = Stroke(width = with(scope) { 1.2.dp.toPx() }))
    }
}
