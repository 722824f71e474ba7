/*
 * Supplies one drawing callback whose meaning is fixed by kind, so the same class can back a
 * cache-draw modifier, a graphics-layer block or a plain draw block. Each branch casts the
 * incoming scope to the type it needs and calls alphaProvider at the moment it draws, so the
 * current alpha is read each time the callback runs. For brackets, the paths are built once per
 * cache pass and handed, together with alphaProvider, to BracketPathsDrawer for the actual
 * drawing.
 */
package app.ui.home

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope

// kind 0: corner brackets drawn behind the content, 1: layer alpha, otherwise: radial glow.
class DecorationDrawer(
        private val kind: Int,
        private val alphaProvider: () -> Number,
) : (Any?) -> Any? {
    /**
     * The scope must match kind, because each cast is unchecked and a mismatch throws
     * ClassCastException. Kind 0 returns the result of onDrawBehind; the other kinds return Unit.
     */
    override fun invoke(scope: Any?): Any? = when (kind) {
        0 -> with(scope as CacheDrawScope) {
            // Each bracket arm is a quarter of the shorter side, e.g. a 200 by 100 area gives arms
            // 25 long.
            val bracketLength = minOf(size.width, size.height) * 0.25f
            val path = androidx.compose.ui.graphics.Path()

            // Top Left
            path.moveTo(0f, bracketLength)
            // Each corner is an open two-segment polyline that meets at the corner point, here the
            // origin.
            path.lineTo(0f, 0f)
            path.lineTo(bracketLength, 0f)

            // Top Right
            val pathTR = androidx.compose.ui.graphics.Path()
            pathTR.moveTo(size.width - bracketLength, 0f)
            pathTR.lineTo(size.width, 0f)
            pathTR.lineTo(size.width, bracketLength)

            // Bottom Left
            val pathBL = androidx.compose.ui.graphics.Path()
            pathBL.moveTo(0f, size.height - bracketLength)
            pathBL.lineTo(0f, size.height)
            pathBL.lineTo(bracketLength, size.height)

            // Bottom Right
            val pathBR = androidx.compose.ui.graphics.Path()
            pathBR.moveTo(size.width - bracketLength, size.height)
            pathBR.lineTo(size.width, size.height)
            pathBR.lineTo(size.width, size.height - bracketLength)

            // The four paths are rebuilt only when the cache is invalidated, such as on a size
            // change, not on every frame.
            onDrawBehind(BracketPathsDrawer(alphaProvider, path, pathTR, pathBL, pathBR, 0))
        }
        1 -> {
            (scope as GraphicsLayerScope).alpha = alphaProvider().toFloat()
            Unit
        }
        else -> with(scope as DrawScope) {
            // Half the shorter side keeps the glow inside the bounds; the gradient runs from the
            // glow colour at 35 percent of the provider's alpha down to transparent at the edge,
            // e.g. alpha 1.0 gives 0.35.
            val radius = size.minDimension / 2f
            drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(
                        GlowColor.copy(alpha = alphaProvider().toFloat() * 0.35f),
                        Color.Transparent
                    ),
                    center = center,
                    radius = radius
                ),
                radius = radius,
                center = center
            )
            Unit
        }
    }
}
