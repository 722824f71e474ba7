/*
 * Draws a tier badge into the current draw area in three layers, each painted over the one before.
 * First comes an octagon filled with a diagonal three-color gradient. Next is a translucent
 * triangle in the end color, running from the centre to the octagon's bottom edge. Last is a white
 * four-pointed star with inward-curving sides. All sizes derive from the width, and the height
 * only moves the vertical centre.
 */
package app.referral.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class TierBadgeDrawer(
    private val startColor: Color,
    private val midColor: Color,
    private val endColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val w = scope.size.width
            val h = scope.size.height
            val cx = w / 2
            val cy = h / 2
            // Example with a 100 by 100 area: the centre is (50, 50), outerR is 44 and innerR is
            // 18.48.
            val outerR = w * 0.44f
            val innerR = outerR * 0.42f

            val path = Path()
            
            // The eight vertices alternate innerR and outerR offsets, which cuts the square's
            // corners. In the example the top edge runs from x 31.52 to 68.48 at y 6, and the
            // right edge runs at x 94. The vertical extent also uses the width-based outerR.
            path.moveTo(cx - innerR, cy - outerR)
            path.lineTo(cx + innerR, cy - outerR)
            path.lineTo(cx + outerR, cy - innerR)
            path.lineTo(cx + outerR, cy + innerR)
            path.lineTo(cx + innerR, cy + outerR)
            path.lineTo(cx - innerR, cy + outerR)
            path.lineTo(cx - outerR, cy + innerR)
            path.lineTo(cx - outerR, cy - innerR)
            path.close()

            // The gradient runs from the draw area's top-left corner to its bottom-right corner
            // rather than from the octagon's own bounds. The mid color therefore sits at the
            // area's centre.
            scope.drawPath(
                path = path,
                brush = Brush.linearGradient(
                    colors = listOf(startColor, midColor, endColor),
                    start = Offset(0f, 0f),
                    end = Offset(w, h)
                )
            )

            // The triangle's base reuses the octagon's bottom edge vertices, so the shading lines
            // up exactly with that edge. Alpha 0.45 lets the gradient show through.
            val shadowPath = Path()
                shadowPath.moveTo(cx, cy)
                shadowPath.lineTo(cx - innerR, cy + outerR)
                shadowPath.lineTo(cx + innerR, cy + outerR)
                shadowPath.close()
                scope.drawPath(shadowPath, endColor.copy(alpha = 0.45f))

                val starPath = Path()
                // In the example scale is 22 and midOff is 5.72. Each arm curves from a tip toward
                // a point 5.72 from the centre on the next axis, with the centre as control point,
                // then runs straight out to the next tip.
                val scale = outerR * 0.5f
                val midOff = scale * 0.26f
                starPath.moveTo(cx, cy - scale)
                starPath.quadraticTo(cx, cy, cx + midOff, cy)
                starPath.lineTo(cx + scale, cy)
                starPath.quadraticTo(cx, cy, cx, cy + midOff)
                starPath.lineTo(cx, cy + scale)
                starPath.quadraticTo(cx, cy, cx - midOff, cy)
                starPath.lineTo(cx - scale, cy)
                starPath.quadraticTo(cx, cy, cx, cy - midOff)
                starPath.close()

                // The star is drawn last so it sits above both the gradient and the shadow, at 95%
                // opaque white.
                scope.drawPath(starPath, Color.White.copy(alpha = 0.95f))
    }
}
