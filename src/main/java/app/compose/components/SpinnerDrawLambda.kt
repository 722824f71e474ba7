/*
 * Draws one of two spinner pictures on a Compose canvas, picked by variant each time the object is
 * invoked with a DrawScope. Variant 0 reads a TaskCompletedEvent from source and picks colour sets
 * by its ordinal. It then paints, in order, two interleaved rings of eight petals through
 * drawPetal, a sweep-gradient band, a thin rim and four gradient knobs, and later shapes cover
 * earlier ones. Any other variant reads a rotation angle from a State in source and paints a
 * rotated dashed circle plus a faint still ring. All sizes derive from diameter, taken as a dp
 * count.
 */
package app.compose.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.Dp
import kotlin.math.cos
import kotlin.math.sin

/**
 * As a Function1<DrawScope, Unit>, an instance can be handed where a DrawScope drawing lambda is
 * expected. Each invoke redraws from the three values fixed at construction. The type source must
 * have depends on variant: a TaskCompletedEvent for 0, otherwise a State holding a Number. A
 * mismatch fails with ClassCastException at the cast.
 */
class SpinnerDrawLambda(
    val diameter: Float,
    val source: Any,
    val variant: Int,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // variant 0 draws the ornament around the given diameter, any other value the dashed ring
            // rotated by the angle held in the state
            when (variant) {
                0 -> {
                    // Only ordinal is read, so ordinals 0 and 1 get their own palettes and every
                    // other ordinal shares the else palettes below.
                    val taskType = source as TaskCompletedEvent
                    val canvasCenterX = size.width / 2f
                    val canvasCenterY = size.height / 2f
                    // Example used below: diameter 40 at density 2 gives 80 px, so the radius is
                    // 40 px.
                    val spinnerRadius = Dp(diameter).toPx() / 2f
                    val colors =
                        when (taskType.ordinal) {
                            0 ->
                                listOf(
                                    Color(0xFFFFFBEB),
                                    Color(0xFFFDE047),
                                    Color(0xFFD97706),
                                    Color(0xFF78350F),
                                )
                            1 ->
                                listOf(
                                    Color(0xFFFFFFFF),
                                    Color(0xFFE0E7FF),
                                    Color(0xFFA5B4FC),
                                    Color(0xFF4338CA),
                                )
                            else ->
                                listOf(
                                    Color(0xFFFFF1EE),
                                    Color(0xFFFDA4AF),
                                    Color(0xFFE11D48),
                                    Color(0xFF881337),
                                )
                        }
                    // Each palette list must keep at least four entries, since positions 0 to 3
                    // are indexed here.
                    val gold = colors[0]
                    val amber = colors[1]
                    val orange = colors[2]
                    val deepRed = colors[3]
                    // Used only for the centre fill of the four knobs, so each list needs at least
                    // three entries.
                    val fillGradient =
                        when (taskType.ordinal) {
                            0 ->
                                listOf(Color(0xFFFF3366), Color(0xFFE11D48), Color(0xFF881337))
                            1 ->
                                listOf(Color(0xFF67E8F9), Color(0xFF0284C7), Color(0xFF0C4A6E))
                            else ->
                                listOf(Color(0xFFFBBF24), Color(0xFFEA580C), Color(0xFF7C2D12))
                        }
                    val outerRingThickness = spinnerRadius * 0.44f
                    val outerInnerRadius = spinnerRadius * 0.36f
                    // Shared by both petal rings; in the example it is 1.5 dp (3 px) plus 40,
                    // giving 43 px.
                    val outerAssemblyRadius = Dp(1.5f).toPx() + spinnerRadius
                    // Outer petals sit at 22.5, 67.5 … 337.5 degrees, half a step off the inner
                    // ring so the two interleave. They are drawn first, so the inner petals paint
                    // over any overlap.
                    for (i in 0 until 8) {
                        val angleRad =
                            Math.toRadians(
                                ((i * 45.0) + 22.5),
                            )
                        drawPetal(
                            scope,
                            canvasCenterX,
                            canvasCenterY,
                            outerAssemblyRadius,
                            outerRingThickness,
                            outerInnerRadius,
                            angleRad,
                            amber,
                            deepRed,
                            gold.copy(0.7f),
                        )
                    }
                    // Inner petals are thicker than the outer ones: 0.62 of the radius (24.8 px in
                    // the example) against 0.44 (17.6 px).
                    val innerRingThickness = spinnerRadius * 0.62f
                    val innerInnerRadius = spinnerRadius * 0.46f
                    for (i in 0 until 8) {
                        val angleRad =
                            Math.toRadians(
                                (i * 45.0),
                            )
                        drawPetal(
                            scope,
                            canvasCenterX,
                            canvasCenterY,
                            outerAssemblyRadius,
                            innerRingThickness,
                            innerInnerRadius,
                            angleRad,
                            gold,
                            amber,
                            Color.White,
                        )
                    }
                    val ringWidth = Dp(4.5f).toPx()
                    // The radius is half the stroke width beyond spinnerRadius, so the band's
                    // inner edge sits on spinnerRadius: 4.5 dp is 9 px, giving radius 44.5 and a
                    // band from 40 to 49 px. The colour list starts and ends with gold, so there
                    // is no jump where the sweep wraps around.
                    scope.drawCircle(
                        brush = Brush.sweepGradient(listOf(gold, amber, orange, deepRed, gold, amber, gold)),
                        radius = ringWidth / 2f + spinnerRadius,
                        center = Offset(canvasCenterX, canvasCenterY),
                        style = Stroke(ringWidth),
                    )
                    // Thin rim at spinnerRadius plus 0.5 dp with a 1 dp stroke, covering 40 to 42
                    // px in the example, drawn over the band's inner edge.
                    scope.drawCircle(
                        color = gold.copy(0.9f),
                        radius = Dp(0.5f).toPx() + spinnerRadius,
                        center = Offset(canvasCenterX, canvasCenterY),
                        style = Stroke(Dp(1f).toPx()),
                    )
                    // Knobs sit on a circle 5 dp beyond spinnerRadius (50 px in the example), each
                    // with radius 0.13 of spinnerRadius (5.2 px).
                    val pistonRingRadius = Dp(5f).toPx() + spinnerRadius
                    val pistonCircleRadius = spinnerRadius * 0.13f
                    // Angle 0 is to the right of centre, and since canvas y grows downward, 90
                    // degrees lands below it.
                    for (angle in listOf(0.0, 90.0, 180.0, 270.0)) {
                        val radians = Math.toRadians(angle)
                        val pistonCenterX =
                            (cos(radians) * pistonRingRadius).toFloat() + canvasCenterX
                        val pistonCenterY =
                            (sin(radians) * pistonRingRadius).toFloat() + canvasCenterY
                        // Each knob is four layers painted in order: a halo 1.5 dp wider than the
                        // knob, a white outline of that halo, the knob fill, then a small
                        // highlight.
                        scope.drawCircle(
                            brush = Brush.radialGradient(listOf(gold, orange)),
                            radius = Dp(1.5f).toPx() + pistonCircleRadius,
                            center = Offset(pistonCenterX, pistonCenterY),
                        )
                        scope.drawCircle(
                            color = Color.White.copy(0.85f),
                            radius = Dp(1.5f).toPx() + pistonCircleRadius,
                            center = Offset(pistonCenterX, pistonCenterY),
                            style = Stroke(Dp(0.8f).toPx()),
                        )
                        // The gradient origin is shifted up and left by a quarter of the knob
                        // radius, so the first fill colour leans toward the highlight dot.
                        scope.drawCircle(
                            brush =
                                Brush.radialGradient(
                                    listOf(fillGradient[0], fillGradient[1], fillGradient[2]),
                                    Offset(
                                        pistonCenterX - pistonCircleRadius * 0.25f,
                                        pistonCenterY - pistonCircleRadius * 0.25f,
                                    ),
                                    pistonCircleRadius,
                                ),
                            radius = pistonCircleRadius,
                            center = Offset(pistonCenterX, pistonCenterY),
                        )
                        // The highlight has 0.32 of the knob radius and is offset 0.35 of it up
                        // and left from the knob centre.
                        scope.drawCircle(
                            color = Color.White.copy(0.95f),
                            radius = pistonCircleRadius * 0.32f,
                            center =
                                Offset(
                                    (pistonCenterX - pistonCircleRadius * 0.35f),
                                    (pistonCenterY - pistonCircleRadius * 0.35f),
                                ),
                        )
                    }
                }
                else -> {
                    // The angle is read on every invoke and must be a Number. When this runs in
                    // Compose's draw phase, reading a snapshot state here makes a change of the
                    // angle trigger a redraw.
                    val rotation = ((source as State<*>).value as Number).toFloat()
                    val pivot = center
                    // rotate takes degrees and turns about the draw area's centre; only the dashed
                    // circle inside the block is rotated.
                    withTransform({ rotate(rotation, pivot) }) {
                        // With no radius or center given, the circle uses the defaults: half the
                        // smaller side of the draw area, centred. The dash lengths 7 and 9 are
                        // pixels, not dp, so the pattern does not scale with density.
                        drawCircle(
                            color = Color(0xFFF59E0B).copy(0.85f),
                            style =
                                Stroke(
                                    width =
                                        Dp(1.4f).toPx(),
                                    pathEffect =
                                        PathEffect.dashPathEffect(
                                            floatArrayOf(7f, 9f),
                                            0f,
                                        ),
                                ),
                        )
                    }
                    // Drawn outside the transform, so this ring stays still. Its radius is half
                    // the diameter minus 3.2 dp: 40 − 6.4 = 33.6 px in the example, at the default
                    // centre.
                    scope.drawCircle(
                        color = Color(0xFFEF4444).copy(0.35f),
                        radius = Dp(diameter).toPx() / 2f - Dp(3.2f).toPx(),
                        style = Stroke(Dp(0.9f).toPx()),
                    )
                }
            }
        }
    }
}
