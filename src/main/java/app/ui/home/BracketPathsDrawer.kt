/*
 * Strokes four corner paths with one shared colour and stroke. Each draw calls alphaProvider
 * again, so the caller can animate the alpha without building a new drawer.
 */
package app.ui.home

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

// Strokes the four corner bracket paths that DecorationDrawer builds, in GlowColor at the
// provided alpha.
class BracketPathsDrawer(
    private val alphaProvider: () -> Number,
    private val topLeft: Path,
    private val topRight: Path,
    private val bottomLeft: Path,
    private val bottomRight: Path,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val color = GlowColor.copy(alpha = alphaProvider().toFloat())
        // Stroke width is in pixels, so the bracket lines do not scale with screen density.
        val stroke = Stroke(width = 2f, cap = StrokeCap.Round)
        for (path in listOf(topLeft, topRight, bottomLeft, bottomRight)) {
            scope.drawPath(path, color, style = stroke)
        }
    }
}
