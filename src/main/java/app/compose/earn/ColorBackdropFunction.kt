/*
 * Packs many small Compose and navigation lambdas into one Function1, with the integer kind
 * choosing which body invoke runs. Callers pass the lambda's single argument as p1, and each
 * branch casts it to the type it needs (draw scopes, cache-draw scopes, graphics layers, keyframe
 * configs, pop-up builders, model items or Ints). Branches either draw onto the given scope and
 * return Unit, or build and return a value such as a key, a pixel offset or an enter/exit
 * transition. Apart from the immutable kind, the class keeps no state.
 */
package app.compose.earn

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.navigation.PopUpToBuilder

import app.ui.home.WaveCanvasDrawer
import theme.HighlightColor as highlightColor

import com.privolia.app.models.MilestoneItem
import com.privolia.app.models.Offer
import com.privolia.app.models.OneStepTask

import kotlin.math.cos
import kotlin.math.sin

/** Shared implementation of several small lambdas, selected by [kind]. */
class ColorBackdropFunction(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Every branch is one expression, so its value becomes the result. Drawing and configuring
     * branches yield Unit, and callers must cast the Any? back to the type they expect. A p1 of
     * the wrong type, or a null where a cast is made, throws at the cast.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // String concatenation calls toString on p1, so a null argument gives "shimmer_avail_null"
        // rather than throwing.
        0 -> "shimmer_avail_" + p1
        1 -> "pending_" + (p1 as Offer).id
        2 -> 24
        // Color.value is a ULong, and toLong reinterprets the same bits as a signed Long. The 8dp
        // spacing is converted with the CacheDrawScope's density.
        3 -> (p1 as CacheDrawScope).onDrawBehind(WaveCanvasDrawer(highlightColor.copy(alpha = 0.03f).value.toLong(), with(p1) { 8.dp.toPx() }))
        4 -> {
            // Same as kind 3 except for the higher alpha; the spacing is resolved before
            // onDrawBehind so the density comes from the cache scope.
            val scope = p1 as CacheDrawScope
            val cellSpacingPx = with(scope) { 8.dp.toPx() }
            scope.onDrawBehind(
                WaveCanvasDrawer(
                    highlightColor.copy(alpha = 0.05f).value.toLong(),
                    cellSpacingPx
                )
            )
        }
        5 -> {
            (p1 as GraphicsLayerScope).let { layer ->
                layer.scaleX = 1.95f
                // The lambda ends in an assignment, so this branch yields Unit.
                layer.scaleY = 1.95f
            }
        }
        6 -> {
            val scope = p1 as DrawScope
            // Half the shorter side keeps the circle inside the bounds. A 300x200 scope gives
            // radius 100, centred at (150, 100).
            val radius = scope.size.minDimension / 2f
            // The gradient uses the same centre and radius as the circle, so its last stop, fully
            // transparent, falls exactly on the rim.
            scope.drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0xFFF59E0B).copy(alpha = 0.45f),
                        Color(0xFFEF4444).copy(alpha = 0.18f),
                        Color.Transparent
                    ),
                    center = scope.center,
                    radius = radius
                ),
                radius = radius,
                center = scope.center
            )
        }
        7 -> {
            val scope = p1 as DrawScope
            // Draws a dashed rule along the top edge (y = 0) across the full width. The dash
            // intervals of 6 and 4 are raw pixels, so unlike the 1.2dp stroke they do not scale
            // with density.
            scope.drawLine(
                color = Color(0xFF94A3B8).copy(alpha = 0.65f),
                start = Offset(0f, 0f),
                end = Offset(scope.size.width, 0f),
                strokeWidth = with(scope) { 1.2f.dp.toPx() },
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 4f))
            )
        }
        8 -> {
            // Infix togetherWith binds more loosely than +, so this reads as (fadeIn + slideIn)
            // togetherWith (fadeOut + slideOut). Entering content starts a third of its width to
            // the right; with width 300 it starts at +100. Exiting content moves to -100.
            fadeIn(animationSpec = tween(durationMillis = 600), initialAlpha = 0f) +
                slideInHorizontally(animationSpec = tween(durationMillis = 600)) { it / 3 } togetherWith
                fadeOut(animationSpec = tween(durationMillis = 400), targetAlpha = 0f) +
                slideOutHorizontally(animationSpec = tween(durationMillis = 400)) { -it / 3 }
        }
        9 -> {
            val scope = p1 as DrawScope
            scope.drawLine(
                color = Color(0xFF94A3B8).copy(alpha = 0.65f),
                start = Offset(0f, 0f),
                end = Offset(scope.size.width, 0f),
                strokeWidth = with(scope) { 1.2f.dp.toPx() },
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 4f))
            )
        }
        10 -> {
            val scope = p1 as DrawScope
            scope.drawLine(
                color = Color(0xFF94A3B8).copy(alpha = 0.65f),
                start = Offset(0f, 0f),
                end = Offset(scope.size.width, 0f),
                strokeWidth = with(scope) { 1.2f.dp.toPx() },
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 4f))
            )
        }
        11 -> (p1 as Int) / 3
        12 -> {
            // Same shape as kind 8, with shorter timings: 550 ms in, 380 ms out.
            fadeIn(animationSpec = tween(durationMillis = 550), initialAlpha = 0f) +
                slideInHorizontally(animationSpec = tween(durationMillis = 550)) { it / 3 } togetherWith
                fadeOut(animationSpec = tween(durationMillis = 380), targetAlpha = 0f) +
                slideOutHorizontally(animationSpec = tween(durationMillis = 380)) { -it / 3 }
        }
        13 -> {
            @Suppress("UNCHECKED_CAST")
            (p1 as KeyframesSpec.KeyframesSpecConfig<Float>).apply {
                // The value ramps from 0 to 1 over the first 1200 ms, then holds at 1 until 10000
                // ms. Over the full duration it reads as a short fade-in followed by a long hold.
                durationMillis = 10000
                0f at 0
                1f at 1200
                1f at 10000
            }
            Unit
        }
        14 -> (p1 as Int) / 3
        // Unary minus applies before the division, and Int division truncates toward zero, so both
        // 300 and 301 give -100.
        15 -> -(p1 as Int) / 3
        16 -> (p1 as Int) / 3
        17 -> -(p1 as Int) / 3
        18 -> {
            p1 as Int
        }
        19 -> {
            fadeIn(
                animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing)
            )
        }
        20 -> {
            fadeOut(
                animationSpec = tween(durationMillis = 350, easing = FastOutLinearInEasing)
            )
        }
        21 -> {
            (p1 as PopUpToBuilder).saveState = true
            Unit
        }
        22 -> {
            fadeIn(
                animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing)
            )
        }
        23 -> {
            fadeOut(
                animationSpec = tween(durationMillis = 350, easing = FastOutLinearInEasing)
            )
        }
        24 -> (p1 as MilestoneItem).id
        25 -> (p1 as OneStepTask).id
        // Completed items map to 0 and the rest to 1, so an ascending sort on this key puts
        // completed milestones first.
        26 -> if ((p1 as MilestoneItem).isCompleted) 0 else 1
        27 -> (p1 as MilestoneItem).id
        28 -> {
            val scope = p1 as DrawScope
            val nodeRadiusBase = with(scope) { 11.dp.toPx() }
            val outerRadius = with(scope) { 6.dp.toPx() }
            // The inner star vertices sit at 44% of the outer radius: 6dp gives 2.64dp.
            val innerRadius = outerRadius * 0.44f
            // Despite its name, this holds white at 5% alpha.
            val cyan = Color.White.copy(alpha = 0.05f)
            val cfaintStroke = Stroke(width = with(scope) { 1.dp.toPx() })

            listOf(
                Offset(0.12f, 0.12f), Offset(0.31f, 0.12f), Offset(0.50f, 0.12f), Offset(0.69f, 0.12f), Offset(0.88f, 0.12f),
                Offset(0.21f, 0.25f), Offset(0.40f, 0.25f), Offset(0.60f, 0.25f), Offset(0.79f, 0.25f),
                Offset(0.12f, 0.38f), Offset(0.31f, 0.38f), Offset(0.50f, 0.38f), Offset(0.69f, 0.38f), Offset(0.88f, 0.38f),
                Offset(0.21f, 0.50f), Offset(0.40f, 0.50f), Offset(0.60f, 0.50f), Offset(0.79f, 0.50f),
                Offset(0.12f, 0.62f), Offset(0.31f, 0.62f), Offset(0.50f, 0.62f), Offset(0.69f, 0.62f), Offset(0.88f, 0.62f),
                Offset(0.21f, 0.75f), Offset(0.40f, 0.75f), Offset(0.60f, 0.75f), Offset(0.79f, 0.75f),
                Offset(0.12f, 0.88f), Offset(0.31f, 0.88f), Offset(0.50f, 0.88f), Offset(0.69f, 0.88f), Offset(0.88f, 0.88f)
            ).forEach { ratio ->
                val cx = scope.size.width * ratio.x
                // The grid holds 32 fractional points in rows of 5 and 4 that alternate and are
                // staggered. On a 1000x500 scope, the point (0.12, 0.12) lands at (120, 60).
                val cy = ratio.y * scope.size.height

                scope.drawCircle(
                    color = cyan,
                    radius = nodeRadiusBase,
                    center = Offset(cx, cy),
                    style = cfaintStroke
                )

                // Five-pointed star centred on the node, alternating outer and inner vertices.
                val starPath = Path()
                val spikes = 5
                repeat(2 * spikes) { i ->
                    val length = if (i % 2 == 0) outerRadius else innerRadius
                    // Vertices are 36° (PI/5) apart, starting at -90°. Since y grows downward in
                    // Compose, the first outer vertex points straight up. The ten vertices
                    // alternate between the outer and inner radius.
                    val angle = ((i * Math.PI / spikes) - Math.PI / 2).toFloat()
                    val x = cos(angle) * length + cx
                    val y = length * sin(angle) + cy
                    if (i == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
                }
                starPath.close()

                scope.drawPath(path = starPath, color = cyan)
            }
        }
        else -> {
            val scope = p1 as DrawScope
            val centerX = scope.size.width / 2f
            val centerY = scope.size.height / 2f
            // At 0.75 of the shorter side, the radius spills past the bounds. A 400x200 scope
            // gives radius 150 around (200, 100), overflowing the top and bottom by 50px. Any kind
            // outside 0 to 28, including negatives, lands here.
            val radius = scope.size.minDimension * 0.75f
            scope.drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0xFF38BDF8).copy(alpha = 0.18f),
                        Color(0xFF1D4ED8).copy(alpha = 0.10f),
                        Color(0xFF0F172A).copy(alpha = 0.05f),
                        Color.Transparent
                    ),
                    center = Offset(centerX, centerY),
                    radius = radius
                ),
                radius = radius,
                center = Offset(centerX, centerY)
            )
        }
    }
}
