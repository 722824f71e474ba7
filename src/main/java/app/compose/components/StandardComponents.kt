/*
 * Draws two decorative Compose visuals: a plain coin image, and a layered streak badge that can
 * animate. The badge stacks three children in one centered Box: a radial glow drawn larger than
 * the box, a Canvas arc turned around the center, and a dark round core with a gradient border
 * that holds a text glyph. A single infinite transition drives the pulse scale, the ring angle and
 * the glow alpha. When animated is false, each of these is a remembered constant, so the badge is
 * drawn still at scale 1, angle 0 and alpha 0.35.
 */
package app.compose.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import com.privolia.app.R

/**
 * Shows the coin drawable as a square image of side size, with no content description; a null
 * modifier becomes the empty Modifier before sizing.
 */
@Composable
fun CoinIcon(
    size: Dp,
    modifier: Modifier? = Modifier,
    animated: Boolean = true
) {
    Image(painterResource(R.drawable.ic_coin), contentDescription = null, modifier = (modifier ?: Modifier).size(size))
}

@Composable
fun LiveStreakFire(
    size: Dp,
    modifier: Modifier = Modifier,
    animated: Boolean = true
) {
    // Every layer is sized from this one value: for size 40.dp the glow is 52.dp, the core is
    // 30.dp and the glyph is 30 × 0.62 = 18.6sp.
    val fireSize = size
    // Used as dp for the arc stroke width and when shrinking the core, so the two sizes
    // match at any density.
    val ringStroke = 10f

    // One transition is shared by all three values below, so the pulse and the glow start together
    // and stay in phase.
    val infiniteTransition = rememberInfiniteTransition(label = "streak_fire_anim")

    // Pulse for scale
    val scale by if (animated) {
        // With Reverse and an 800 ms tween, scale goes 0.96 → 1.04 → 0.96, one full swing every
        // 1600 ms, about ±4% around natural size.
        infiniteTransition.animateFloat(
            initialValue = 0.96f,
            targetValue = 1.04f,
            animationSpec = infiniteRepeatable(
                animation = tween(800, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = "firePulse"
        )
    } else {
        // remember keeps one fixed state object across recompositions, so the delegate always
        // reads 1f.
        remember { mutableStateOf(1f) }
    }

    // Rotation for ring
    val rotation by if (animated) {
        // Restart jumps from 360 back to 0, which is the same angle, so the ring turns smoothly at
        // 30 degrees per second.
        infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(12_000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "fireRingRotation"
        )
    } else {
        remember { mutableStateOf(0f) }
    }

    // Glow alpha
    val glowAlpha by if (animated) {
        infiniteTransition.animateFloat(
            initialValue = 0.25f,
            targetValue = 0.55f,
            animationSpec = infiniteRepeatable(
                animation = tween(800, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = "glowAlpha"
        )
    } else {
        // The still value lies inside the animated range of 0.25 to 0.55.
        remember { mutableStateOf(0.35f) }
    }

    Box(
        modifier = modifier
            .size(fireSize)
            .graphicsLayer {
                // Reading scale inside the graphicsLayer block applies it at draw time, around the
                // box center, so all children, including the oversized glow, pulse together.
                scaleX = scale
                scaleY = scale
            },
        contentAlignment = Alignment.Center
    ) {

        // The center stop uses glowAlpha and the middle stop uses 40% of it (0.55 gives 0.22),
        // fading to transparent at the edge of the glow circle.
        val flameGradient = Brush.radialGradient(
            colors = listOf(
                Color(0xFFFF6D00).copy(alpha = glowAlpha), // core (orange)
                Color(0xFFFF3D00).copy(alpha = glowAlpha * 0.4f), // mid (red-orange)
                Color.Transparent
            )
        )

        // --- Glow effect ---
        Box(
            modifier = Modifier
                .requiredSize(fireSize * 1.3f)
                .background(brush = flameGradient, shape = CircleShape)
        )

        // --- Rotating fire ring ---
        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            // Outer ring
            val strokeWidth = ringStroke.dp.toPx()
            // The oval spans 2 × radius, so w and h equal fireSize in pixels and the arc fills the
            // Canvas from its top-left corner.
            val radius = fireSize.toPx() / 2f
            val w = radius * 2f
            val h = radius * 2f

            // rotate turns about the Canvas center by default, so the 90° gap left by the 270°
            // sweep circles the badge.
            rotate(rotation) {
                // The sweep gradient begins and ends on White, so no color seam shows where it
                // wraps; round caps soften both arc ends.
                drawArc(
                    brush = Brush.sweepGradient(
                        colors = listOf(
                            Color.White,
                            Color(0xFFFFC107),
                            Color(0xFFFF5722),
                            Color.White
                        )
                    ),
                    startAngle = 0f,
                    sweepAngle = 270f,
                    useCenter = false,
                    topLeft = Offset(0f, 0f),
                    size = Size(w, h),
                    style = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round
                    )
                )
            }
        }

        // --- Flame Core ---
        Box(
            modifier = Modifier
                .size(fireSize - ringStroke.dp)
                .clip(CircleShape)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFF331508), // dark brown top
                            Color(0xFF180A03)  // near-black bottom
                        )
                    )
                )
                .border(
                    1.dp,
                    Brush.sweepGradient(
                        colors = listOf(
                            Color(0xFFF59E0B),
                            Color(0xFFEF4444),
                            Color(0xFFFF9100),
                            Color(0xFFF59E0B),
                        )
                    ),
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The fire emoji
            val fontSize = (fireSize - ringStroke.dp * 1).value.times(0.62f).sp

            // The glyph is centered in the core and moved up by half a dp.
            Text(
                text = "\uD83D\uDD25",
                fontSize = fontSize,
                textAlign = TextAlign.Center,
                modifier = Modifier.offset(y = (-0.5).dp)
            )
        }
    }
}
