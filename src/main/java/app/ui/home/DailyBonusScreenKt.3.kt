package app.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.privolia.app.models.AnimationEffectsConfig
import kotlin.math.roundToInt
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

@Composable
fun FlyingCardOverlay(
    cardIndex: Int,
    finalRect: Rect,
    containerSize: IntSize,
    phase: AnimationPhase,
    rewardAmount: Int,
    isSpecialCard: Boolean,
    modifier: Modifier = Modifier,
    config: AnimationEffectsConfig
) {
    val density = LocalDensity.current
    val cardWidthDp = remember(finalRect.width, density) { with(density) { finalRect.width.toDp() } }
    val cardHeightDp = remember(finalRect.height, density) { with(density) { finalRect.height.toDp() } }

    val cameraDistancePx = remember(density) { with(density) { 16.dp.toPx() } }
    // This is the top-left offset that centres the unscaled card. For example, a 1080 px container
    // and a 300 px card give 390. The scale pivots on the layer centre, so the card stays centred
    // when enlarged.
    val targetCenterX = (containerSize.width - finalRect.width) / 2f
    val targetCenterY = (containerSize.height - finalRect.height) / 2f
    // Special cards grow less than regular ones when they fly to the centre.
    val enlargeScale = if (isSpecialCard) 0.98f else 1.62f

    // No keys are given, so the start comes from the first finalRect only. RETURNING reads the
    // current finalRect as its target.
    val posXAnim = remember { Animatable(finalRect.left) }
    val posYAnim = remember { Animatable(finalRect.top) }
    val scaleAnim = remember { Animatable(1f) }
    val rotationAnim = remember { Animatable(0f) }

    // Keyed on phase, so a phase change cancels any running animation and the next one starts from
    // the current values, not from the grid.
    LaunchedEffect(phase) {
        when (phase) {
            AnimationPhase.FLIPPED -> {
                // Gira la carta per mostrare il risultato
                rotationAnim.animateTo(180f, tween(750, easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)))
            }
            AnimationPhase.RETURNING -> {
                // Effettua il volo inverso nella posizione della griglia originale
                listOf(
                    launch { scaleAnim.animateTo(1f, tween(400, easing = easeOutExpo)) },
                    launch { posXAnim.animateTo(finalRect.left, tween(420, easing = easeOutExpo)) },
                    launch { posYAnim.animateTo(finalRect.top, tween(420, easing = easeOutExpo)) }
                ).joinAll()
            }
            else -> {
                // Avvia il volo sincronizzato verso il centro
                listOf(
                    launch { scaleAnim.animateTo(enlargeScale, tween(420, easing = easeOutExpo)) },
                    launch { posXAnim.animateTo(targetCenterX, tween(560, easing = easeOutExpo)) },
                    launch { posYAnim.animateTo(targetCenterY, tween(560, easing = easeOutExpo)) }
                ).joinAll()
            }
        }
    }

    Box(
        modifier = modifier
            .zIndex(100f)
            .offset { IntOffset(posXAnim.value.roundToInt(), posYAnim.value.roundToInt()) }
            .size(cardWidthDp, cardHeightDp)
            .pointerInput(Unit) {
                // Assorbe i tocchi sulla carta in volo
                detectTapGestures { }
            }
            .graphicsLayer {
                scaleX = scaleAnim.value
                scaleY = scaleAnim.value
            }
    ) {
        // Faccia Esterna (Copertura Indietro)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    this.rotationY = rotationAnim.value
                    // Both faces rotate together and only the alpha flips at 90°, so exactly one
                    // face is visible at any angle.
                    this.alpha = if (rotationAnim.value <= 90f) 1f else 0f
                    this.cameraDistance = cameraDistancePx
                }
        ) {
            cardBackFace(cardIndex, CardState.CURRENT, true, isSpecialCard, { })
        }

        // Faccia Interna (Risultati)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    this.rotationY = rotationAnim.value
                    // This is the complement of the back face's check, so 90° itself still shows
                    // the back.
                    this.alpha = if (rotationAnim.value > 90f) 1f else 0f
                    this.cameraDistance = cameraDistancePx
                }
        ) {
            cardFrontFace(
                cardIndex,
                rewardAmount,
                isSpecialCard,
                Modifier,
                phase == AnimationPhase.FLIPPED || phase == AnimationPhase.RETURNING,
                config
            )
        }
    }
}

@Composable
fun GoldHairlineDivider(widthFraction: Float, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth(widthFraction)
            .height(1.dp)
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color.Transparent,
                        DefaultCardColor.copy(alpha = 0.45f),
                        Color.Transparent
                    )
                )
            )
    )
}
