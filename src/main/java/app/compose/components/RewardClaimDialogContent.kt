/*
 * Renders a full-screen reward-claim overlay: a dimmed backdrop, a confetti burst for the first
 * 1700 ms, and a centered card with an animated or fallback coin, the title, an optional message
 * and the points earned, followed by an action button and a round close button. The caller owns
 * the scale Animatable and only its current value is read here, so the caller drives any pop-in
 * animation. Both buttons give long-press haptic feedback and then call onDismiss, so what
 * dismissing does is decided entirely by the caller.
 */
package app.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult

import confetti.ConfettiOverlay
import emission.ConfettiSpec
import kotlinx.coroutines.delay
import particles.ConfettiEmitter
import particles.ConfettiGravity

@Composable
fun RewardClaimDialogContent(
    scale: androidx.compose.animation.core.Animatable<Float, *>,
    haptic: androidx.compose.ui.hapticfeedback.HapticFeedback,
    onDismiss: () -> Unit,
    title: String,
    message: String,
    lottieComposition: LottieCompositionResult,
    points: Int,
    pointsLabel: String,
    actionLabel: String
) {
    // warmGold and amber recur in the card border, coin halo, title shadow, points text and button
    // shadow, so changing one of them restyles all of those places together.
    val warmGold   = Color(0xFFFBBF24)
    val amber      = Color(0xFFF59E0B)
    val slate      = Color(0xFF4A4D62)
    val ctaText    = Color(0xFF0F172A)

    val ctaGradient = Brush.verticalGradient(listOf(Color.White, Color(0xFFF3F4F6)))
    val cardGradient = Brush.verticalGradient(listOf(Color(0xFF181A26), Color(0xFF11131C), Color(0xFF0B0D13)))

    // Full-screen scrim whose center alignment is what centers the card column; its children are
    // siblings, and their zIndex values set which one draws on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.78f)),
        contentAlignment = Alignment.Center
    ) {
        // remember keeps the flag across recompositions; it starts true, so confetti shows on
        // first composition.
        val showConffeti = remember { mutableStateOf(true) }

        // Keyed on Unit, this runs once each time the content enters composition and is cancelled
        // if it leaves earlier; after 1700 ms it hides the confetti, and it does not run again on
        // later recompositions.
        LaunchedEffect(Unit) {
            delay(1700)
            showConffeti.value = false
        }

        // Once the flag turns false this branch leaves composition, dropping the overlay and its
        // remembered emitter list; they only come back if the dialog content is composed again
        // from scratch.
        if (showConffeti.value) {
            // Remembered so ConfettiOverlay receives the same list instance on every recomposition
            // instead of a freshly built emitter each time.
            val composition = remember {
                listOf(
                    ConfettiEmitter(
                        velocity = 6.0f,
                        colors = listOf(0xFFFFD54F.toInt(), 0xFFF59E0B.toInt(), 0xFFFFFFFF.toInt(), 0xFF8B5CF6.toInt()),
                        gravity = ConfettiGravity(0.4),
                        spec = ConfettiSpec().apply {
                            durationMillis = 120L
                            // 120L / 45 is Long division and yields 2, so this is 2 / 1000f =
                            // 0.002f.
                            emitRate = 120L / 45 / 1000f
                        }
                    )
                )
            }
            // zIndex 10 draws the confetti above the scrim but below the card column, which uses
            // 20.
            ConfettiOverlay(modifier = Modifier.fillMaxSize().zIndex(10f), composition)
        }

        // The card takes 81.7% of the available width. Reading scale.value here recomposes this
        // column on every animation frame, and the scale modifier only changes drawing, not the
        // measured layout size.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.817f)
                .scale(scale.value)
                .zIndex(20f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Clipping before background keeps the gradient inside the 22.dp corners, and the
            // border reuses the same shape so it lines up with the clipped edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(22.dp))
                    .background(cardGradient)
                    .border(
                        width = 1.2.dp,
                        brush = Brush.verticalGradient(
                            listOf(
                                warmGold.copy(alpha = .65f),
                                slate.copy(alpha = .35f),
                                warmGold.copy(alpha = .30f)
                            )
                        ),
                        shape = RoundedCornerShape(22.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Reward coin/Lottie
                    Box(
                        modifier = Modifier
                            .size(136.dp)
                            .background(
                                Brush.radialGradient(
                                    listOf(
                                        amber.copy(.28f),
                                        amber.copy(.08f),
                                        Color.Transparent
                                    )
                                ),
                                CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The Lottie result's value is null until its composition has loaded, so
                        // the fallback coin shows until then and the view switches as soon as a
                        // composition arrives.
                        if (lottieComposition.value != null) {

                            // At 125.dp scaled by 1.25 the animation draws at about 156.dp, wider
                            // than the 136.dp halo; scaling does not affect layout and this box
                            // does not clip, so it spills past the halo.
                            LottieAnimation(
                                composition = lottieComposition.value,
                                modifier = Modifier
                                    .size(125.dp)
                                    .scale(1.25f),
                            )
                        } else {
                            // fallback coin
                            Box(
                                modifier = Modifier
                                    .size(74.dp)
                                    .clip(CircleShape)
                                    .background(Color(0xFF1E2030))
                                    .border(1.2.dp, amber.copy(.5f), CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                CoinIcon(48.dp, null, false)
                            }
                        }
                    }
                    Spacer(Modifier.height(8.dp))

                    Text(
                        text = title,
                        style = TextStyle(
                            shadow = Shadow(
                                color = warmGold.copy(alpha = .35f),
                                offset = Offset(0f, 2f),
                                blurRadius = 8f
                            )
                        ),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.ExtraBold,
                        letterSpacing = 0.5.sp,
                        textAlign = TextAlign.Center
                    )
                    // A blank or whitespace-only message removes both the spacer and the text,
                    // keeping the card compact; longer messages stop at two lines.
                    if (message.isNotBlank()) {
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = message,
                            color = Color(0xFF94A3B8),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            maxLines = 2
                        )
                    }
                    Spacer(Modifier.height(6.dp))

                    // Points badge look
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Plain toString with no grouping, so 1500 shows as "1500" and a negative
                        // value keeps its minus sign.
                        Text(
                            text = points.toString(),
                            color = warmGold,
                            fontSize = 34.sp,
                            fontWeight = FontWeight.Black,
                            letterSpacing = (-0.5).sp
                        )
                        Spacer(Modifier.width(6.dp))

                        Text(
                            text = pointsLabel,
                            color = Color(0xFFFDE68A),
                            fontSize = 13.5.sp,
                            fontWeight = FontWeight.ExtraBold,
                            letterSpacing = 1.2.sp
                        )
                    }
                }
            }

            Spacer(Modifier.height(14.dp))

            // Modifier order matters: scale 0.95 shrinks everything after it without changing
            // layout, the shadow comes before clip so it isn't clipped, and clickable comes after
            // clip so the ripple stays inside the rounded shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .scale(.95f)
                    .height(50.dp)
                    .shadow(18.dp, RoundedCornerShape(14.dp), ambientColor = amber, spotColor = amber)
                    .clip(RoundedCornerShape(14.dp))
                    .background(ctaGradient)
                    .border(1.2.dp, Color.White.copy(alpha = .95f), RoundedCornerShape(14.dp))
                    .clickable {
                        // Haptic feedback is issued before onDismiss, so it still fires even if
                        // dismissing removes this content right away.
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onDismiss()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = actionLabel,
                    color = ctaText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Black,
                    letterSpacing = 1.2.sp
                )
            }

            Spacer(Modifier.height(14.dp))

            // Close
            Box(
                modifier = Modifier
                    .scale(.95f)
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF1A1C28))
                    .border(1.dp, Color(0xFF2E3248), CircleShape)
                    .clickable {
                        // Same handler as the action button, so the caller cannot tell whether the
                        // user confirmed or closed.
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onDismiss()
                    },
                contentAlignment = Alignment.Center
            ) {
                // contentDescription gives the icon-only button a label for screen readers.
                Icon(Icons.Default.Close, contentDescription = "Close", tint = Color.White.copy(alpha = .7f), modifier = Modifier.size(17.dp))
            }
        }
    }
}
