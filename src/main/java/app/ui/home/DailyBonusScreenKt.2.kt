package app.ui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.config.rememberStringBundle as currentStrings
import com.privolia.app.R

// Part of the daily bonus screen's Compose code: the black blur hint container,
// claim chip, bottom hint strip and claimed success lottie.



@Composable
fun BlackBlurHintContainer(
    text: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {


    // One shape is shared by the clip and the border so their corners line up.
    val shape = RoundedCornerShape(16.dp)




    // The 20 dp padding comes before the clip, so it acts as an outer margin. The padding after
    // the border insets the content inside the drawn card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clip(shape)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFF141418).copy(alpha = 0.85f),
                        Color(0xFF0C0C0E).copy(alpha = 0.92f),
                        Color(0xFF040405).copy(alpha = 0.98f)
                    )
                )
            )
            .border(
                width = 1.dp,
                brush = Brush.verticalGradient(
                    listOf(
                        Color.White.copy(alpha = 0.16f),
                        Color(0xFF2A2A34).copy(alpha = 0.55f)
                    )
                ),
                shape = shape
            )
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {

        // Thin highlight line along the top edge
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .align(Alignment.TopCenter)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color.Transparent,
                            Color.White.copy(alpha = 0.25f),
                            Color.Transparent
                        )
                    )
                )
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            Text(
                text = text,
                color = Color(0xFFF1F5F9),
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.Black,
                fontSize = 11.5.sp,
                letterSpacing = 0.8.sp,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(2.dp))

            Text(
                text = subtitle,
                color = Color(0xFF94A3B8),
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.Medium,
                fontSize = 9.5.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

// ── Claim chip ────────────────────────────────────────────────────────────────

@Composable
fun ClaimChip(visible: Boolean, modifier: Modifier = Modifier) {
    val inf = rememberInfiniteTransition(label = "claimChipPulse")
    // Scale swings between 0.96 and 1.02 over 1000 ms each way, a 2 s round trip. Scaling in
    // graphicsLayer does not change the measured size, so at 1.02 the chip draws slightly past its
    // bounds.
    val chipScale by inf.animateFloat(
        initialValue = 0.96f, targetValue = 1.02f,
        animationSpec = infiniteRepeatable(
            tween(1000, easing = FastOutSlowInEasing),
            RepeatMode.Reverse
        ),
        label = "chipScale"
    )

    // Strings are read per composition, so the label follows the active language.
    val claimChipText = currentStrings()

    // Alpha 0 hides the chip but keeps its layout space, so the row does not shift when it
    // appears. The pulse keeps running while it is hidden.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (visible) 1f else 0f)
            .graphicsLayer { scaleX = chipScale; scaleY = chipScale }
            .clip(RoundedCornerShape(100.dp))
            .background(
                brush = Brush.verticalGradient(
                    listOf(Color(0xFFFDE68A), Color(0xFFF59E0B), Color(0xFFD97706))
                )
            )
            .border(
                width = 1.2.dp,
                brush = Brush.verticalGradient(
                    listOf(
                        Color.White.copy(alpha = 0.90f),
                        Color(0xFFFDE68A).copy(alpha = 0.60f)
                    )
                ),
                shape = RoundedCornerShape(100.dp)
            )
            .padding(vertical = 5.5.dp),
        contentAlignment = Alignment.Center
    ) {

        // Kotlin's uppercase() does not depend on the device locale, so the label looks the same
        // in every language setting.
        Text(
            text = claimChipText.claimChipLabel.uppercase(),
            color = Color(0xFF1C1003),
            fontSize = 10.5.sp,
            fontWeight = FontWeight.Black,
            letterSpacing = 1.2.sp
        )
    }
}

// ── Bottom hint strip ─────────────────────────────────────────────────────────

@Composable
fun BottomHintStrip(
    alreadyClaimed: Boolean,
    successReveal: Boolean,
    hintState: HintState,
    modifier: Modifier = Modifier
) {
    // Both hints stay hidden during the success reveal and whenever the hint state is not IDLE.
    // alreadyClaimed then picks exactly one of the two containers below.
    val showIdleHint = !successReveal && hintState == HintState.IDLE
    val txt = currentStrings()
    AnimatedVisibility(
        visible = showIdleHint && !alreadyClaimed,
        enter = fadeIn(tween(400)),
        exit = fadeOut()
    ) {
        BlackBlurHintContainer(
            text = txt.idleHintTitle,
            subtitle = txt.hintSubtitle
        )
    }

    // This is the mirror of the block above: the same fade, but with the claimed title.
    AnimatedVisibility(
        visible = showIdleHint && alreadyClaimed,
        enter = fadeIn(tween(400)),
        exit = fadeOut()
    ) {
        BlackBlurHintContainer(
            text = txt.claimedHintTitle,
            subtitle = txt.hintSubtitle
        )
    }
}

// ── Claimed success lottie ────────────────────────────────────────────────────

@Composable
fun ClaimedSuccessLottie(size: androidx.compose.ui.unit.Dp, modifier: Modifier = Modifier) {
    // Composition loading is remembered, so recomposition does not reload the resource.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.success)
    )
    // The composition is null until the raw resource loads, so nothing draws at first. With
    // iterations = 1 it plays once and holds the last frame. Turning clipping off lets the
    // animation spill past the given size.
    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .size(size)
            .graphicsLayer { clip = false },
        iterations = 1
    )
}
