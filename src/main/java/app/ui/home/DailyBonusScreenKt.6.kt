package app.ui.home

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.ConfigItems
import graphics.beerBottle
import modifiers.ModifierHelpers

val DarkStart: Color get() = TODO()
val DarkMid: Color get() = TODO()
val DarkEnd: Color get() = TODO()
val AccentColor: Color get() = TODO()

@Composable
fun PremiumDarkBackground(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "premiumBg")
    // This alpha is passed on as a lambda below, so it is read only where DarkCornerAccents
    // invokes it.
    val cornerGlowAlpha by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 3000,
                easing = FastOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "cornerPulse"
    )
    
    // Dynamic aurora center X position
    val auroraX by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 8000,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "auroraWave"
    )
    
    // Children draw in order, each over the last: base gradient, aurora, corner accents, then the
    // grid.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Base dark gradient background
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(DarkStart, DarkMid, DarkEnd, DarkStart)
                    )
                )
        )
        
        // Aurora layers
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = {
                val width = size.width
                val height = size.height
                
                // Top aurora
                drawRect(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color(0xFFFDD835).copy(alpha = 0.15f),
                            Color(0xFF4CAF50).copy(alpha = 0.12f),
                            Color(0xFF00BCD4).copy(alpha = 0.08f),
                            Color.Transparent
                        ),
                        center = Offset(width * auroraX, height * 0.05f),
                        radius = height * 0.6f,
                        tileMode = TileMode.Clamp
                    ),
                    topLeft = Offset.Zero,
                    size = Size(width, height * 0.4f)
                )
                
                // Middle aurora
                drawRect(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color(0xFFB36A1D).copy(alpha = 0.14f),
                            Color(0xFF9A5612).copy(alpha = 0.11f),
                            Color(0xFF00BCD4).copy(alpha = 0.08f),
                            Color.Transparent
                        ),
                        center = Offset(width * (1f - auroraX), height * 0.4f),
                        radius = height * 0.5f,
                        tileMode = TileMode.Clamp
                    ),
                    topLeft = Offset(0f, height * 0.25f),
                    size = Size(width, height * 0.35f)
                )
                
                // Bottom aurora
                drawRect(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color(0xFF00BCD4).copy(alpha = 0.05f),
                            AccentColor.copy(alpha = 0.08f),
                            Color(0xFF7B1FA2).copy(alpha = 0.12f),
                            Color(0xFF4A148C).copy(alpha = 0.06f),
                            Color.Transparent
                        ),
                        center = Offset(width * auroraX, height * 0.9f),
                        radius = height * 0.6f,
                        tileMode = TileMode.Clamp
                    ),
                    topLeft = Offset(0f, height * 0.7f),
                    size = Size(width, height * 0.3f)
                )
                
                // Central warm beam
                drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color(0xFFFFB74D).copy(alpha = 0.03f),
                            Color(0xFFE69709).copy(alpha = 0.04f),
                            Color(0xFFFFF176).copy(alpha = 0.03f),
                            Color.Transparent
                        ),
                        start = Offset(width * 0.3f, 0f),
                        end = Offset(width * 0.7f, height),
                        tileMode = TileMode.Clamp
                    ),
                    topLeft = Offset.Zero,
                    size = size
                )
            }
        )
        
        // Corner accents
        DarkCornerAccents(
            intensity = { cornerGlowAlpha }
        )
        
        // Subtle grid overlay
        subtleGridPattern()
    }
}

@Composable
fun ReadyFireGraphic(
    size: Dp,
    modifier: Modifier = Modifier
) {
    val pulse = rememberInfiniteTransition(label = "ReadyFirePulse")
    val glowScale by pulse.animateFloat(
        initialValue = 0.94f,
        targetValue = 1.08f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1100, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "readyFirePulseScale"
    )

    Box(
        modifier = modifier
            .size(size)
            .graphicsLayer {
                // The scale is set inside the graphicsLayer block, so the animated value is read
                // at draw time rather than during composition. Scaling pivots on the box centre.
                // At the 1.08 peak the content is drawn 8% past the box bounds, because the layer
                // does not clip.
                this.scaleX = glowScale
                this.scaleY = glowScale
            },
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            val w = this.size.width
            val h = this.size.height
            // The gradient radius is 0.48 of the shorter side but the circle is only 0.42, so the
            // disc edge cuts the fade before it reaches transparent. For a 100 px box, the circle
            // is 42 px and the gradient 48 px. The gradient centre also sits 2% lower than the
            // circle's.
            drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0xFFFFC107).copy(alpha = 0.18f),
                        Color(0xFFE69709).copy(alpha = 0.10f),
                        Color.Transparent
                    ),
                    center = Offset(w * 0.5f, h * 0.52f),
                    radius = kotlin.math.min(w, h) * 0.48f
                ),
                radius = kotlin.math.min(w, h) * 0.42f,
                center = Offset(w * 0.5f, h * 0.50f)
            )
        }
        // The bottle is 0.88 of the graphic size, e.g. 88.dp inside a 100.dp box. This leaves room
        // for the glow.
        beerBottle(widthDp = size * 0.88f)
    }
}

/**
 * Pill-shaped status label with a check mark and the reward wallet text.
 */
@Composable
fun RewardWalletStatus(
    modifier: Modifier = Modifier
) {
    // The label is fetched again on each recomposition; only its text is shown.
    val label = ConfigItems.lazyItem5()
    // Clip comes before the background so the fill is rounded. The border is added around that,
    // and the padding sits inside it. A 100.dp corner radius exceeds half the row height, which
    // gives the pill shape.
    Row(
        modifier = ModifierHelpers.borderRounded(
            100.dp,
            ModifierHelpers.clipRounded(100.dp, modifier)
                .background(Color(0xFF064E3B).copy(alpha = 0.5f)),
            0.6.dp,
            Color(0xFF34D399).copy(alpha = 0.6f)
        )
            .padding(horizontal = 7.dp, vertical = 2.5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8.5.dp dot holds a 5.5.dp check, leaving a 1.5.dp margin on each side.
        Box(
            modifier = Modifier
                .size(8.5.dp)
                .background(Color(0xFF10B981), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(5.5.dp),
                tint = Color.Black
            )
        }
        Spacer(Modifier.width(3.5.dp))
        Text(
            text = label.text,
            color = Color(0xFF6EE7B7),
            fontSize = 6.5.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.5.sp
        )
    }
}

/**
 * Premium scanline overlay (CRT effect)
 */
@Composable
fun ScanlineOverlay(
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxSize()
        .drawWithCache {
            onDrawBehind {
                // Thin horizontal lines across the whole area
                var y = 0f
                // Lines are placed every 4 px from y = 0. A 1000 px height gives 250 lines, at 0,
                // 4, ..., 996. A zero height draws nothing. Spacing is in pixels, not dp, so it
                // changes with screen density.
                while (y < size.height) {
                    drawLine(
                        color = Color.Black.copy(alpha = 0.08f),
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = 1f
                    )
                    y += 4f
                }
            }
        }
    )
}
