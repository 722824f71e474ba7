package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.RoyalAnimations
import app.ads.amountText
import app.config.rememberStringBundle as localizedStrings
import com.privolia.app.models.AnimationEffectsConfig
import java.util.Locale

@Composable
fun StandardRewardReveal(
    claimedAmount: Int,
    animatedAmount: Int,
    walletSuffix: Int,
    onClaimClick: () -> Unit,
    modifier: Modifier = Modifier,
    animationConfig: AnimationEffectsConfig,
) {
    val l = localizedStrings()
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 1.5.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = String.format(Locale.ROOT, l.countFormat, claimedAmount),
                color = Color(0xFFFFFBEB),
                fontSize = 7.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                letterSpacing = 1.sp,
            )
        }
        goldHairlineDivider(widthFraction = 0.8f)
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            luxuryRewardMedallion(
                size = 23.dp,
                onClick = onClaimClick,
                claimed = false,
            )
            // The count-up runs only when both the global and the per-effect flag are on;
            // otherwise a static number is shown.
            if (animationConfig.enabled && animationConfig.rewardCountUpEnabled) {
                // The content lambda is called again with each intermediate value, so the sticker
                // is rebuilt for every step of the 600 ms run.
                RoyalAnimations.AnimatedCounter(
                    targetValue = animatedAmount,
                    durationMs = 600,
                ) { value ->
                    StickerRewardNumber(
                        text = amountText(value, null),
                        fontSize = 17.sp,
                    )
                }
            } else {
                StickerRewardNumber(
                    text = amountText(walletSuffix, null),
                    fontSize = 17.sp,
                )
            }
            Text(
                text = l.walletLabel,
                color = Color(0xFFE2E8F0),
                fontSize = 6.5.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                letterSpacing = 1.2.sp,
            )
        }
        goldHairlineDivider(widthFraction = 0.6f)
        rewardWalletStatus()
    }
}

@Composable
fun StickerRewardNumber(
    text: String,
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(8.dp)
    // Clipping comes before the background so the fill follows the rounded corners; the padding
    // comes after, so it sits inside the sticker.
    Box(
        modifier = modifier
            .clip(shape)
            .background(Color(0xFF231709))
            .padding(horizontal = 9.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center,
    ) {
        // maxLines = 1 keeps a long amount on a single line instead of wrapping inside the
        // sticker.
        Text(
            text = text,
            color = Color(0xFFD97706),
            fontSize = fontSize,
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.5.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TextStyle(
                shadow = Shadow(
                    color = Color(0xFF381A04),
                    offset = Offset(0f, 2.5f),
                    blurRadius = 0.5f,
                ),
            ),
        )
    }
}

@Composable
fun SubtleGridPattern() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawWithCache {
                onDrawBehind {
                    // Lines start at 0 and stop before the edge. At 3.0 density the step is 9 px,
                    // so a 100 px width gets lines at 0, 9, ..., 99, which is 12 lines. A
                    // zero-sized box draws nothing.
                    val step = 3.dp.toPx()
                    val line = Color.White.copy(alpha = 0.025f)
                    var x = 0f
                    while (x < size.width) {
                        // The stroke width is in pixels, not dp, so the line stays under one pixel
                        // thick on every density.
                        drawLine(line, Offset(x, 0f), Offset(x, size.height), strokeWidth = 0.45f)
                        x += step
                    }
                    var y = 0f
                    while (y < size.height) {
                        drawLine(line, Offset(0f, y), Offset(size.width, y), strokeWidth = 0.45f)
                        y += step
                    }
                }
            },
    )
}
