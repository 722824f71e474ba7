package app.ui.home

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.privolia.app.models.AnimationEffectsConfig

/** Back face of a daily reward card: gradient backdrop with a pulsing glow, HUD brackets
 *  and the reward reveal (hero reveal for luxury cards, standard reveal otherwise). */
@Composable
fun CardBackFace(
    rewardIndex: Int,
    rewardCount: Int,
    isLuxury: Boolean,
    modifier: Modifier = Modifier,
    isCurrentDay: Boolean,
    config: AnimationEffectsConfig
) {
    // Luxury cards round the top-end and bottom-start corners at 24 dp, while standard cards round
    // only the top-end at 20 dp. All other corners stay at 4 dp.
    val shape = RoundedCornerShape(
        topStart = 4.dp, topEnd = if (isLuxury) 24.dp else 20.dp,
        bottomEnd = 4.dp, bottomStart = if (isLuxury) 24.dp else 4.dp
    )
    val glow = rememberInfiniteTransition(label = "backFace")
    // Pulses between 0.6 and 1.0 over 1400 ms each way, so one full bright-dim cycle takes 2800
    // ms.
    val glowAlpha by glow.animateFloat(
        initialValue = 0.6f, targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(1400, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "rewardGlow"
    )
    // Only the current day's card shows its reward count in the glow
    val glowCount = if (isCurrentDay) rewardCount else 0

    // Clip comes before background so the gradient follows the shape. Padding comes after border,
    // so content sits 7 dp inside the stroke.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(shape)
            .background(
                Brush.verticalGradient(
                    listOf(Color(0xFF181B26), Color(0xFF10121B), Color(0xFF0A0C12))
                )
            )
            .border(
                1.2.dp,
                Brush.linearGradient(
                    listOf(
                        Color.White.copy(alpha = 0.95f),
                        CardGlowColor,
                        Color(0xFFFFFBEB).copy(alpha = 0.7f),
                        CardGlowColor.copy(alpha = 0.45f)
                    )
                ),
                shape
            )
            .padding(horizontal = 7.dp, vertical = 7.dp),
        contentAlignment = Alignment.Center
    ) {
        // Glow radial (decorative)
        Canvas(Modifier.fillMaxSize()) {
            // The alpha is read inside the draw lambda, so each animation frame only redraws this
            // layer instead of recomposing the card.
            drawRect(
                brush = Brush.radialGradient(listOf(CardGlowColor, Color.Transparent)),
                alpha = glowAlpha
            )
        }
        // Top kiss-light
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .align(Alignment.TopCenter)
                .background(
                    Brush.horizontalGradient(
                        listOf(Color.Transparent, Color.White.copy(alpha = 0.85f),
                            CardGlowColor, Color.Transparent)
                    )
                )
        )
        // HUD brackets
        HudCornerBrackets(CardGlowColor.copy(alpha = 0.45f))

        if (isLuxury) {
            // The alpha goes in as a lambda so the child reads it where it draws, and this
            // composable does not recompose on every frame.
            HeroRewardReveal(glowCount, rewardCount, { glowAlpha }, config = config)
        } else {
            StandardRewardReveal(rewardIndex, glowCount, rewardCount, { glowAlpha }, config = config)
        }
    }
}
