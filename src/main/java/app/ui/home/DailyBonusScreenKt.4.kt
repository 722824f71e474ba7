package app.ui.home

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

@Composable
fun GridCard(
    index: Int,
    streakDay: Int,
    streakActive: Boolean,
    state: AlphaState,
    pressedIndex: Int?,
    hasHighlight: Boolean,
    highlightedDay: Int,
    modifier: Modifier,
    compact: Boolean = false,
    onPositioned: (LayoutCoordinates) -> Unit,
    onClick: () -> Unit
) {

    // When the streak is active, the card after streakDay is today; -1 matches no index, so no
    // card becomes CURRENT. Example: streakDay 2, active gives cards 0–2 completed and card 3
    // current.
    val todayIndex = if (streakActive) streakDay + 1 else -1
    val cardState = when {
        streakActive && index < todayIndex -> CardState.COMPLETED
        // An inactive streak counts streakDay itself as completed and leaves no current card.
        !streakActive && index <= streakDay -> CardState.COMPLETED
        streakActive && index == todayIndex -> CardState.CURRENT
        else -> CardState.LOCKED
    }

    val isCastAnimating = hasHighlight && highlightedDay == index
    val isPressAnimating = state != AlphaState.IDLE && pressedIndex != null && pressedIndex == index

    // Only the current card floats and pulses, and only while nothing else animates it.
    val shouldAnimate = cardState == CardState.CURRENT && !isCastAnimating && !isPressAnimating

    val floatY = if (shouldAnimate) rememberInfiniteTransition(label = "card_$index").animateFloat(
        -3.5f, 3.5f,
        infiniteRepeatable(
            tween(1800, easing = FastOutSlowInEasing),
            RepeatMode.Reverse
        ),
        label = "float_$index"
    ) else null

    // 1100 ms against the float's 1800 ms keeps pulse and float out of step.
    val glowAlpha = if (shouldAnimate) rememberInfiniteTransition(label = "pulse_$index").animateFloat(
        0.3f, 1f,
        infiniteRepeatable(
            tween(1100, easing = FastOutSlowInEasing),
            RepeatMode.Reverse
        ),
        label = "pulse_$index"
    ) else null

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (compact) 100.dp else 138.dp)
            .onGloballyPositioned(
                remember(state, onPositioned) { { coordinates: LayoutCoordinates -> onPositioned(coordinates) } }
            )
            .graphicsLayer {
                scaleX = 1f
                scaleY = 1f

                // Reading floatY inside the graphicsLayer block keeps the per-frame float change
                // in the layer step.
                translationY = when {
                    shouldAnimate && floatY != null -> floatY.value
                    isPressAnimating -> 0f
                    else -> 0f
                }
            }
            .then(
                if (cardState == CardState.CURRENT && !hasHighlight) {
                    // Only the current card is tappable, and not while a highlight plays;
                    // indication null disables the ripple.
                    Modifier.clickable(
                        onClick = onClick,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    )
                } else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {

        // Glow is passed as a lambda so it is read lazily, and it falls back to 0 when not
        // pulsing.
        cardFrontFace(
            index,
            cardState,
            isCastAnimating,
            compact,
            { glowAlpha?.value ?: 0f },
            null
        )
    }
}
