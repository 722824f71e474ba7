/*
 * Builds the daily bonus screen's Compose visuals: day cards whose front faces change look by
 * CardState, a flying overlay that lifts one card to the container centre and flips it to show a
 * reward back face, and the hint strips, chips, reward readouts and animated dark backgrounds
 * around them. ScreenContent stacks a header, dayGrid and streak info in a scrolling column.
 * GridCard derives each card's state from the streak and draws it with cardFrontFace, which uses
 * heroCardContent for large cards and StandardCardContent otherwise. flyingCardOverlay moves its
 * Animatables according to the AnimationPhase and swaps cardFrontFace for cardBackFace at 90
 * degrees of rotation; the back face then shows heroRewardReveal or standardRewardReveal. Looping
 * pulses come from infinite transitions, and most decorative layers are drawn in drawWithCache or
 * Canvas blocks.
 */
@file:JvmName("DailyBonusScreenKt")
@file:JvmMultifileClass
package app.ui.home

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.compose.components.AppColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.config.rememberStringBundle as currentStrings
import com.privolia.app.R
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.zIndex
import com.privolia.app.models.AnimationEffectsConfig
import kotlin.math.roundToInt
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.ads.RoyalAnimations
import app.ads.rewardText
import app.compose.components.StandardComponents
import kotlin.math.cos
import kotlin.math.sin
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.TileMode
import graphics.beerBottle
import modifiers.ModifierHelpers
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.platform.LocalConfiguration
import app.config.LocalStringsKt.LocalStrings
import app.compose.components.DayStatusIcon
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.ads.amountText
import app.config.rememberStringBundle as localizedStrings
import java.util.Locale
import app.compose.components.StatusIcon
import ui.ComposeHelpers.addSpacer
import modifiers.roundedCorners

//region Palette
private val surfaceOverlay = AppColors.appSurfaceOverlay
/**
 * Fixed colours for the card faces and backgrounds. The AppColors-backed entries are read once,
 * when this file's top-level properties are initialised.
 */
private val pureBlack = Color(0xFF000000)
private val nearBlack = Color(0xFF0A0A0E)
private val darkSurface = Color(0xFF121218)
private val raisedSurface = Color(0xFF1A1A22)
private val defaultCardColor = AppColors.appCardDefault
private val skyBlue = Color(0xFF4A90D9)
private val successColor = AppColors.success
private val violet = Color(0xFF8B5CF6)
private val secondaryTextColor = AppColors.appTextPrimary
private val accentColor = AppColors.appTextSecondary

/**
 * The monospace family used for the day labels in StandardCardContent and heroCardContent.
 */
private val displayFontFamily = FontFamily.Monospace
private val darkSlate = Color(0xFF2A2A35)
//endregion

//region Easings
private val easeInCubic = CubicBezierEasing(0.55f, 0.055f, 0.675f, 0.19f)
//endregion

private val mutedSlate = Color(0xFF3A3A48)

/**
 * Draws the front of a day card as stacked layers in one clipped Box: scanlines, a top light
 * streak, a glow orb for the current card, a side bar, HUD brackets, the content and an optional
 * shimmer. Later children draw over earlier ones, so the content and the shimmer sit on top.
 * glowAlpha is a lambda read inside graphicsLayer, so a pulsing value only redraws the orb's layer
 * and does not recompose the card. isLarge picks both the corner shape and whether the hero or the
 * standard content is used.
 */
@Composable
fun cardFrontFace(
    index: Int,
    state: CardState,
    isSelected: Boolean,
    isLarge: Boolean,
    glowAlpha: () -> Float,
    modifier: Modifier = Modifier
) {
    // A large card rounds its top-end corner (18dp) and its bottom-start corner (14dp). A standard
    // card rounds only the top-end corner (14dp). The other corners stay square, and clip and
    // border both use this same shape.
    val shape = if (isLarge) RoundedCornerShape(topEnd = 18.dp, bottomStart = 14.dp)
                else RoundedCornerShape(topEnd = 14.dp)

    // ── Accent color per state ─────────────────────────────────────────────
    val accentColor = when (state) {
        // These whens have no else branch, so adding a CardState value stops compilation until
        // every mapping here is updated.
        CardState.LOCKED, CardState.FUTURE  -> Color(0xFF94A3B8)
        CardState.CURRENT -> defaultCardColor
        CardState.COMPLETED  -> successColor
    }

    // ── Background gradient per state ─────────────────────────────────────
    val bgBrush: Brush = when (state) {
        // Each state gets a three-stop gradient that runs from top to bottom and darkens downward.
        CardState.LOCKED, CardState.FUTURE  -> Brush.verticalGradient(listOf(
            Color(0xFF242735), Color(0xFF191B24), Color(0xFF101219)))
        CardState.CURRENT -> Brush.verticalGradient(listOf(
            Color(0xFF38230B), Color(0xFF241606), Color(0xFF130B03)))
        CardState.COMPLETED  -> Brush.verticalGradient(listOf(
            Color(0xFF142B1D), Color(0xFF0C1B12), Color(0xFF060F0A)))
    }

    // ── Border ────────────────────────────────────────────────────────────
    val borderModifier = when (state) {
        CardState.LOCKED, CardState.FUTURE -> Modifier.border(
            1.dp,
            Brush.verticalGradient(listOf(Color(0xFF4A4E65), Color(0xFF2A2D3C))),
            shape
        )
        // The current card gets the thickest border (1.8dp) and a multi-stop gradient.
        // Brush.linearGradient with no offsets runs diagonally from the top-left to the
        // bottom-right of the bordered area.
        CardState.CURRENT -> Modifier.border(
            1.8.dp,
            Brush.linearGradient(listOf(
                Color(0xFFFFFBEB), Color(0xFFFDE68A),
                defaultCardColor, Color(0xFFF59E0B), Color(0xFFB45309))),
            shape
        )
        CardState.COMPLETED -> Modifier.border(
            1.2.dp, successColor.copy(alpha = 0.55f), shape)
    }

    // ── The actual surface ────────────────────────────────────────────────
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(shape)
            .background(bgBrush)
            .then(borderModifier),
        contentAlignment = Alignment.Center
    ) {
        // ── 1. Scanline grid texture ───────────────────────────────────────
        scanlineOverlay(Modifier.fillMaxSize())

        // ── 2. Top-edge light streak ──────────────────────────────────────
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (state == CardState.CURRENT) 44.dp else 38.dp)
                .align(Alignment.TopCenter)
                .background(
                    Brush.verticalGradient(listOf(
                        (if (state == CardState.CURRENT) Color(0xFFFFFBEB)
                         else Color.White).copy(
                            alpha = if (state == CardState.CURRENT) 0.16f else 0.08f),
                        Color.Transparent
                    ))
                )
        )

        // ── 3. Glow orb (current card) ────────────────────────────────────
        if (state == CardState.CURRENT) {
            // The orb is 170dp on large cards and 120dp on standard ones. It is centred, so it can
            // be larger than a compact card and is then cut by the card's clip.
            Box(
                modifier = Modifier
                    .size(if (isLarge) 170.dp else 120.dp)
                    .align(Alignment.Center)
                    .graphicsLayer {
                        // This lambda is read in the layer block. A GridCard that isn't animating
                        // passes a lambda returning 0, which hides the orb, and the flying overlay
                        // passes 1.
                        alpha = glowAlpha()
                    }
                    .background(
                        Brush.radialGradient(listOf(
                            defaultCardColor.copy(alpha = 0.24f),
                            Color(0xFFF59E0B).copy(alpha = 0.10f),
                            Color.Transparent
                        )),
                        CircleShape
                    )
            )
        }

        // ── 4. Side energy bar ────────────────────────────────────────────
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .width(if (state == CardState.CURRENT) 3.5.dp else 3.dp)
                .fillMaxHeight(if (state == CardState.CURRENT) 0.58f else 0.5f)
                .clip(RoundedCornerShape(2.dp))
                .background(
                    if (state == CardState.CURRENT)
                        Brush.verticalGradient(listOf(
                            Color(0xFFFFFBEB), defaultCardColor, Color(0xFFD97706)))
                    else SolidColor(accentColor.copy(alpha = 0.85f))
                )
        )

        // ── 5. HUD corner brackets ─────────────────────────────────────────
        hudCornerBrackets(
            color = accentColor.copy(
                alpha = when (state) {
                    // Bracket opacity by state: 0.35 for LOCKED and FUTURE, 0.7 for CURRENT, and
                    // 0.55 for the remaining case, COMPLETED.
                    CardState.LOCKED, CardState.FUTURE  -> 0.35f
                    CardState.CURRENT -> 0.7f
                    else -> 0.55f
                }
            ),
            modifier = Modifier
        )

        // ── 6. Content ─────────────────────────────────────────────────────
        if (isLarge) {
            // Maps CardState to BonusStatus: COMPLETED stays COMPLETED, CURRENT becomes UNCLAIMED,
            // and LOCKED or FUTURE become LOCKED. isSelected decides whether heroCardContent shows
            // its active or inactive label.
            heroCardContent(status = when (state) { CardState.COMPLETED -> BonusStatus.COMPLETED; CardState.CURRENT -> BonusStatus.UNCLAIMED; else -> BonusStatus.LOCKED }, isActive = isSelected, modifier = Modifier)
        } else {
            // The card index is passed as the number shown in the day label, and isSelected is
            // passed as the flag that hides the claim chip.
            StandardCardContent(index, state, isSelected, Modifier)
        }

        // ── 7. Selection shimmer ring ──────────────────────────────────────
        if (isSelected) {
            // Drawn last in the Box, so the shimmer covers the content while the card is selected.
            CardClaimShimmer(shape = shape, modifier = Modifier)
        }
    }
}

// Part of the daily bonus screen's Compose code: the black blur hint container,
// claim chip, bottom hint strip and claimed success lottie.



@Composable
fun BlackBlurHintContainer(
    text: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {


    // One shape is used for both the clip and the border, so the fill and its outline follow the
    // same corners.
    val shape = RoundedCornerShape(16.dp)




    // The 20dp horizontal padding comes before the clip, so the rounded card is inset from the
    // screen edges. The 16/10dp padding at the end of the chain insets the children, including the
    // top highlight line below.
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

        // Centres the title and subtitle both ways inside the padded box.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            // The title is drawn as given, with no case change, unlike claimChip, which uppercases
            // its label.
            Text(
                text = text,
                color = Color(0xFFF1F5F9),
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.Black,
                fontSize = 11.5.sp,
                letterSpacing = 0.8.sp,
                textAlign = TextAlign.Center
            )

            // A 2dp gap separates the title from the smaller, dimmer subtitle.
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
fun claimChip(visible: Boolean, modifier: Modifier = Modifier) {
    // Gives the chip a slow breathing scale from 0.96 to 1.02 and back, one second each way.
    val inf = rememberInfiniteTransition(label = "claimChipPulse")
    val chipScale by inf.animateFloat(
        initialValue = 0.96f, targetValue = 1.02f,
        animationSpec = infiniteRepeatable(
            tween(1000, easing = FastOutSlowInEasing),
            RepeatMode.Reverse
        ),
        label = "chipScale"
    )

    // Reads the string bundle on each composition, for the chip label.
    val claimChipText = currentStrings()

    // Hiding the chip sets its alpha to 0 and keeps its layout slot, so the card content does not
    // shift when the chip hides or shows again. The scale is read inside graphicsLayer, so the
    // pulse redraws the layer only.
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

        // Kotlin's uppercase() ignores the device locale, so the chip label is capitalised the
        // same way everywhere.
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
    // Both hints need the success reveal to be off and the hint state to be IDLE. Any other
    // HintState, or a running reveal, hides both strips.
    val showIdleHint = !successReveal && hintState == HintState.IDLE
    val txt = currentStrings()
    // The two AnimatedVisibility blocks differ only in alreadyClaimed, so at most one strip shows
    // at a time. Both fade in over 400ms and use the default fade-out.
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

    // Shown instead of the idle hint once today's bonus has been claimed; it uses the same
    // subtitle with a different title.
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
fun claimedSuccessLottie(size: androidx.compose.ui.unit.Dp, modifier: Modifier = Modifier) {
    // The composition loads from the raw resource and stays null until it is ready, so nothing
    // draws during the first frames.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.success)
    )
    // iterations = 1 plays the success animation once and leaves it on its last frame. Setting
    // clip = false lets the artwork draw outside the given size.
    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .size(size)
            .graphicsLayer { clip = false },
        iterations = 1
    )
}

/**
 * Shows one card lifted above the grid. It starts at finalRect, and on each phase change it flies
 * to the container centre, flips, or flies back. All positions are in pixels relative to the
 * container: finalRect.left and top feed the offset directly. The Animatables are remembered
 * without keys, so they keep their values across recompositions and start from the finalRect seen
 * in the first composition.
 */
@Composable
fun flyingCardOverlay(
    cardIndex: Int,
    finalRect: Rect,
    containerSize: IntSize,
    phase: AnimationPhase,
    rewardAmount: Int,
    isSpecialCard: Boolean,
    modifier: Modifier = Modifier,
    config: AnimationEffectsConfig
) {
    // The density converts the card's pixel size to dp for Modifier.size, and the camera distance
    // from dp to pixels.
    val density = LocalDensity.current
    val cardWidthDp = remember(finalRect.width, density) { with(density) { finalRect.width.toDp() } }
    val cardHeightDp = remember(finalRect.height, density) { with(density) { finalRect.height.toDp() } }

    val cameraDistancePx = remember(density) { with(density) { 16.dp.toPx() } }
    // Places the card's top-left so that the card sits at the centre of the container. For
    // example, a 1000x2000px container and a 200x260px card give (400, 870). graphicsLayer scales
    // around the layer's centre by default, so the enlarged card stays centred.
    val targetCenterX = (containerSize.width - finalRect.width) / 2f
    val targetCenterY = (containerSize.height - finalRect.height) / 2f
    // Special cards are already drawn large, so they shrink slightly (0.98). Standard cards grow
    // to 1.62 times their size; the 200px card above becomes about 324px wide.
    val enlargeScale = if (isSpecialCard) 0.98f else 1.62f

    // The X and Y Animatables start at the grid slot; scale starts at 1 and rotation at 0 degrees.
    val posXAnim = remember { Animatable(finalRect.left) }
    val posYAnim = remember { Animatable(finalRect.top) }
    val scaleAnim = remember { Animatable(1f) }
    val rotationAnim = remember { Animatable(0f) }

    // Keyed on phase: a new phase cancels the running block and starts the next one from the
    // current animated values, so an interrupted flight continues from where it stopped.
    LaunchedEffect(phase) {
        when (phase) {
            // FLIPPED only turns the card. The position and scale reached by the earlier flight
            // stay as they are.
            AnimationPhase.FLIPPED -> {
                // Gira la carta per mostrare il risultato
                rotationAnim.animateTo(180f, tween(750, easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)))
            }
            // The three animations run in parallel and joinAll waits for all of them. The scale
            // settles at 400ms and the position at 420ms. The rotation is not reset, so the card
            // returns still showing its back face. The target is finalRect as it was in the
            // composition where the phase became RETURNING.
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

    // zIndex 100 draws the overlay above its siblings. The empty detectTapGestures consumes taps
    // on the card, so touches on it do not reach the grid underneath.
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
                // Both axes use one value, so the card scales evenly and keeps its aspect ratio.
                scaleX = scaleAnim.value
                scaleY = scaleAnim.value
            }
    ) {
        // Faccia Esterna (Copertura Indietro)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The camera distance is given in pixels. A larger value lessens the
                    // perspective stretch of the card edges while it rotates.
                    this.rotationY = rotationAnim.value
                    // The front is visible from 0 to 90 degrees. Past 90 it would show mirrored,
                    // so its alpha drops to 0 and the back face takes over.
                    this.alpha = if (rotationAnim.value <= 90f) 1f else 0f
                    this.cameraDistance = cameraDistancePx
                }
        ) {
            cardFrontFace(cardIndex, CardState.CURRENT, true, isSpecialCard, { 1f })
        }

        // Faccia Interna (Risultati)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The back face is pre-rotated by -180 degrees. At rotation 180 it reaches 0
                    // and reads normally, and at 120 it sits at -60. Its alpha turns on past 90
                    // degrees, as the front turns off.
                    this.rotationY = rotationAnim.value - 180f
                    this.alpha = if (rotationAnim.value > 90f) 1f else 0f
                    this.cameraDistance = cameraDistancePx
                }
        ) {
            // The last argument turns true once the card has flipped or is returning. cardBackFace
            // only counts towards the reward while this is true and targets 0 before that.
            cardBackFace(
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

/**
 * Draws a 1dp line that fades in from the left, peaks in the middle and fades out again.
 * widthFraction is a share of the available width: 0.8 gives 80 percent.
 */
@Composable
fun goldHairlineDivider(widthFraction: Float, modifier: Modifier = Modifier) {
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

/**
 * Draws one grid day card. It derives the card's state from the streak, adds a float and a glow
 * pulse to the current card, reports its layout coordinates upward and forwards clicks only from
 * the current card.
 */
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

    // With an active streak, today is the slot after streakDay. When the streak is inactive, -1
    // makes sure no index matches.
    val todayIndex = if (streakActive) streakDay + 1 else -1
    // Example with streakActive and streakDay = 2: today is 3, so indices 0 to 2 are COMPLETED, 3
    // is CURRENT and 4 and up are LOCKED. Without an active streak and streakDay = 2, indices 0 to
    // 2 are COMPLETED and the rest are LOCKED. This when never yields FUTURE.
    val cardState = when {
        streakActive && index < todayIndex -> CardState.COMPLETED
        !streakActive && index <= streakDay -> CardState.COMPLETED
        streakActive && index == todayIndex -> CardState.CURRENT
        else -> CardState.LOCKED
    }

    // The card is highlighted when the highlighted day equals this card's index. The same flag is
    // passed as isSelected, which shows the shimmer and hides the claim chip.
    val isCastAnimating = hasHighlight && highlightedDay == index
    // A press animation counts only while the alpha state is not IDLE and pressedIndex points at
    // this card.
    val isPressAnimating = state != AlphaState.IDLE && pressedIndex != null && pressedIndex == index

    // Only the current card floats and pulses, and only while nothing else animates it.
    val shouldAnimate = cardState == CardState.CURRENT && !isCastAnimating && !isPressAnimating

    // The infinite transition exists only while shouldAnimate is true, so other cards run no
    // animation clock. The offset moves between -3.5 and 3.5 pixels over 1.8 seconds each way.
    val floatY = if (shouldAnimate) rememberInfiniteTransition(label = "card_$index").animateFloat(
        -3.5f, 3.5f,
        infiniteRepeatable(
            tween(1800, easing = FastOutSlowInEasing),
            RepeatMode.Reverse
        ),
        label = "float_$index"
    ) else null

    // The glow alpha swings from 0.3 to 1 and back, 1.1 seconds each way. It feeds the front
    // face's orb through a lambda; when there is no transition the lambda returns 0.
    val glowAlpha = if (shouldAnimate) rememberInfiniteTransition(label = "pulse_$index").animateFloat(
        0.3f, 1f,
        infiniteRepeatable(
            tween(1100, easing = FastOutSlowInEasing),
            RepeatMode.Reverse
        ),
        label = "pulse_$index"
    ) else null

    // A compact card is 100dp tall and a normal one 138dp. The card's width comes from its parent,
    // through fillMaxWidth.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (compact) 100.dp else 138.dp)
            .onGloballyPositioned(
                remember(state, onPositioned) { { coordinates: LayoutCoordinates -> onPositioned(coordinates) } }
            )
            .graphicsLayer {
                // The scale stays at 1. Only translationY changes, so the float moves the card up
                // and down without resizing it.
                scaleX = 1f
                scaleY = 1f

                // floatY is read inside the layer block, so the float redraws the layer without
                // recomposing the card. Press and idle both give 0, which keeps the card steady
                // while another animation owns it.
                translationY = when {
                    shouldAnimate && floatY != null -> floatY.value
                    isPressAnimating -> 0f
                    else -> 0f
                }
            }
            .then(
                if (cardState == CardState.CURRENT && !hasHighlight) {
                    // The current card is clickable only while no highlight is set on any card,
                    // which blocks repeated taps during a cast. indication = null draws no ripple.
                    Modifier.clickable(
                        onClick = onClick,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    )
                } else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {

        // compact is passed as isLarge, so compact cards use the large shape and heroCardContent,
        // and full-height cards use StandardCardContent.
        cardFrontFace(
            index,
            cardState,
            isCastAnimating,
            compact,
            { glowAlpha?.value ?: 0f },
            Modifier
        )
    }
}

/**
 * Lays out the large card's reward readout in a column that fills the card, with the parts spread
 * out: a header, a divider, then the medallion, the amount and a coins label, a shorter divider
 * and the wallet status pill.
 */
@Composable
fun heroRewardReveal(rewardAmount: Int, fallbackAmount: Int, onPrimaryClick: () -> Unit, modifier: Modifier = Modifier, animationEffects: AnimationEffectsConfig) {
    // Reads the string bundle for the header and the coins label.
    val strings = currentStrings()
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.fillMaxWidth().padding(top = 1.5.dp), contentAlignment = Alignment.Center) {
            Text(text = strings.todayReward, color = Color(0xFFFFFBEB), fontSize = 7.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif, letterSpacing = 1.sp)
        }
        // The upper divider spans 80 percent of the width and the lower one 60 percent.
        goldHairlineDivider(widthFraction = 0.8f)
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The medallion is 27dp here; the standard reveal uses 23dp.
            luxuryRewardMedallion(size = 27.dp, onClick = onPrimaryClick, enabled = true)
            // The count-up needs both the master effects switch and the count-up switch. With
            // either one off, the fallback amount is shown at once and nothing animates.
            if (animationEffects.enabled && animationEffects.rewardCountUpEnabled) {
                // Each intermediate value is passed to the content lambda and redrawn as a sticker
                // number at 21sp, over 800ms.
                RoyalAnimations.CountUpNumber(targetValue = rewardAmount, durationMillis = 800) { amount ->
                    stickerRewardNumber(text = amount.rewardText(), fontSize = 21.sp)
                }
            } else {
                // The fallback uses fallbackAmount, not rewardAmount. cardBackFace fills it with
                // the full reward count, so it never shows the 0 used before the flip.
                stickerRewardNumber(text = fallbackAmount.rewardText(), fontSize = 21.sp)
            }
            Text(text = strings.coins, color = Color(0xFFE2E8F0), fontSize = 6.5.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif, letterSpacing = 1.2.sp)
        }
        goldHairlineDivider(widthFraction = 0.6f)
        rewardWalletStatus()
    }
}

/**
 * Draws L-shaped brackets in all four corners, inset 5dp. Each has two 9dp arms with rounded ends
 * and a 2dp stroke. The cache lambda is remembered per colour, so a new colour rebuilds it. Sizes
 * are converted to pixels once per cache build, and a new size also rebuilds the cache.
 */
@Composable
fun hudCornerBrackets(color: Color, modifier: Modifier = Modifier) {
    androidx.compose.foundation.layout.Box(modifier = modifier.fillMaxSize().drawWithCache(remember<CacheDrawScope.() -> DrawResult>(color) {
        {
            val cornerSize = 9.dp.toPx()
            val stroke = 2.dp.toPx()
            onDrawBehind {
                // The signs give the arm directions: +1 points right or down and -1 points left or
                // up, so each bracket opens toward the centre of the card.
                fun DrawScope.corner(x: Float, y: Float, horizontalSign: Float, verticalSign: Float) {
                    val endX = x + horizontalSign * cornerSize
                    val endY = y + verticalSign * cornerSize
                    drawLine(color = color, start = Offset(x, y), end = Offset(endX, y), strokeWidth = stroke, cap = StrokeCap.Round)
                    drawLine(color = color, start = Offset(x, y), end = Offset(x, endY), strokeWidth = stroke, cap = StrokeCap.Round)
                }
                // Top-left corner: the arms go right and down from (5dp, 5dp).
                corner(5.dp.toPx(), 5.dp.toPx(), 1f, 1f)
                // Top-right corner: the x starts at width - 5dp and the arm goes left to width -
                // 14dp; the other arm goes down.
                corner(size.width - 5.dp.toPx(), 5.dp.toPx(), -1f, 1f)
                // Bottom-left corner: the arms go right and up from height - 5dp.
                corner(5.dp.toPx(), size.height - 5.dp.toPx(), 1f, -1f)
                // Bottom-right corner: both arms point back toward the centre.
                corner(size.width - 5.dp.toPx(), size.height - 5.dp.toPx(), -1f, -1f)
            }
        }
    }))
}

/**
 * Shows the pill row on locked cards. The whole row measures 6 + 4 + 14 + 4 + 6 = 34dp wide and
 * 16dp tall.
 */
@Composable
fun lockedCardMarker(modifier: Modifier = Modifier) {
    androidx.compose.foundation.layout.Row(modifier = modifier.height(16.dp), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        // Three pill dots; the middle one is wider and brighter.
        repeat(3) { index ->
            Box(modifier = Modifier.width(if (index != 1) 6.dp else 14.dp).height(3.dp).clip(CircleShape).background(Color(0xFF94A3B8).copy(alpha = if (index != 1) 0.25f else 0.45f)))
        }
    }
}

/**
 * Draws a round emblem and then places StandardComponents at the same size on top. The Canvas is
 * 1.35 times the Box, so at size 27dp it is about 36.5dp wide and spills past the Box bounds
 * around the centre.
 */
@Composable
fun luxuryRewardMedallion(size: Dp, onClick: () -> Unit, enabled: Boolean, modifier: Modifier = Modifier) {
    androidx.compose.foundation.layout.Box(modifier = modifier.size(size), contentAlignment = Alignment.Center) {
        androidx.compose.foundation.Canvas(modifier = Modifier.size(size * 1.35f), onDraw = remember<DrawScope.() -> Unit>(onClick) {
    {
        // r is half the smaller side of the Canvas, so the emblem stays round even if the Canvas
        // is not square.
        val cx = this.size.width / 2f
        val cy = this.size.height / 2f
        val r = this.size.minDimension / 2f
        drawCircle(color = Color(0xFF160F06).copy(alpha = 0.9f), radius = r, center = Offset(cx, cy))
        // The filled inner disc and its 2.5px ring both use radius 0.72r, so the ring outlines the
        // disc exactly.
        drawCircle(color = Color(0xFFD98B28).copy(alpha = 0.7f), radius = r * 0.72f, center = Offset(cx, cy))
        drawCircle(color = Color(0xFFFED47C), radius = r * 0.72f, center = Offset(cx, cy), style = androidx.compose.ui.graphics.drawscope.Stroke(width = 2.5f))
        val rays = Path()
        // Eight rays, π/4 radians (45 degrees) apart, starting at angle 0, which points right.
        // Each runs from the centre out to 0.6r.
        repeat(8) {
            val angle = it * ((3.141592653589793 / 4.0) * 1.0)
            rays.moveTo(cx, cy)
            rays.lineTo(cx + cos(angle).toFloat() * r * 0.6f, cy + sin(angle).toFloat() * r * 0.6f)
        }
        // All the rays are collected in one Path and stroked in a single draw call, 1.5dp wide.
        drawPath(path = rays, color = Color(0xFFFEC969).copy(alpha = 0.8f), style = Stroke(width = (1.5f).dp.toPx(), cap = StrokeCap.Round))
        // The crown shape above the centre is a closed seven-point polygon, mirrored around cx,
        // with its points placed at fractions of r below and above topY.
        val topY = cy - r * 0.35f
        drawPath(path = Path().apply {
            moveTo(cx - r * 0.25f, topY - r * 0.25f); lineTo(cx - r * 0.35f, topY); lineTo(cx - r * 0.15f, topY)
            lineTo(cx, topY + r * 0.2f); lineTo(cx + r * 0.15f, topY); lineTo(cx + r * 0.35f, topY)
            lineTo(cx + r * 0.25f, topY - r * 0.25f); close()
        }, color = Color(0xFFFED47C))
        // A bar of 0.6r by 0.15r sits under the centre; the translucent 5dp line then shades its
        // top edge.
        drawRect(color = Color(0xFFFED47C), topLeft = Offset(cx - r * 0.3f, cy + r * 0.35f), size = Size(r * 0.6f, r * 0.15f))
        drawLine(color = Color(0xFF160F06).copy(alpha = 0.4f), start = Offset(cx - r * 0.3f, cy + r * 0.35f), end = Offset(cx + r * 0.3f, cy + r * 0.35f), strokeWidth = 5.dp.toPx())
    }
})
        StandardComponents(size = size, interactive = false)
    }
}

/**
 * Public read-only getters that expose the private palette colours used for the base gradient.
 */
val DarkStart: Color get() = nearBlack
val DarkMid: Color get() = darkSurface
val DarkEnd: Color get() = raisedSurface

/**
 * Fills its area with animated layers: a base vertical gradient, three drifting radial aurora
 * bands and a diagonal warm beam on one Canvas, then the pulsing corner accents and a fine grid on
 * top.
 */
@Composable
fun premiumDarkBackground(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "premiumBg")
    // The corner glow swings from 0.3 to 0.7 over three seconds each way.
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
    
    // Children are stacked in order, so the grid pattern, added last, draws over everything else.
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

/**
 * Draws the ready-to-claim graphic: a soft gold glow circle behind a bottle drawing. The whole
 * graphic pulses in scale from 0.94 to 1.08, 1.1 seconds each way. The scale is read inside
 * graphicsLayer, so the pulse redraws the layer only.
 */
@Composable
fun readyFireGraphic(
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
                this.scaleX = glowScale
                this.scaleY = glowScale
            },
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            // The glow is sized from the smaller side: for a 51dp square, the circle's radius is
            // 0.42 of 51dp and its gradient fades over 0.48 of 51dp. The gradient's centre sits
            // slightly below the circle's centre (0.52 against 0.50 of the height), which shifts
            // the brightest part downward.
            val w = this.size.width
            val h = this.size.height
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
        // The bottle is 88 percent of the graphic's size and is centred over the glow.
        beerBottle(widthDp = size * 0.88f)
    }
}

/**
 * Pill-shaped status label with a check mark and the reward wallet text.
 */
@Composable
fun rewardWalletStatus(
    modifier: Modifier = Modifier
) {
    // Reads the localised label once per composition.
    val label = currentStrings().walletAddedLabel
    // The modifier is built from the inside out: the rounded clip helper wraps the caller's
    // modifier, the green background follows, and the border helper wraps that with the same 100dp
    // radius and a 0.6dp line. The padding comes last, so it insets the content and does not push
    // the border.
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
        // An 8.5dp green dot with a 5.5dp black check mark centred on it.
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
            text = label,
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
fun scanlineOverlay(
    modifier: Modifier = Modifier
) {
    // Draws a horizontal 1px line every 4 pixels, from the top down to the height. For example, a
    // 400px-tall card gets 100 lines, at y = 0, 4, … 396.
    Box(modifier = modifier.fillMaxSize()
        .drawWithCache {
            onDrawBehind {
                // Thin horizontal lines across the whole area
                var y = 0f
                while (y < size.height) {
                    drawLine(
                        color = Color.Black.copy(alpha = 0.08f),
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = 1f
                    )
                    // The step is in raw pixels, not dp, so the lines sit closer together on
                    // screens with higher density.
                    y += 4f
                }
            }
        }
    )
}

/**
 * Lays out the whole screen as one vertically scrolling, centred column: a header block, a gap,
 * the day grid, a gap, the streak info block and a final gap. The gaps shrink in landscape.
 */
@Composable
fun ScreenContent(
    streak: Int,
    claimedToday: Boolean,
    state: BonusStreak,
    loginConfirmed: Int?,
    hasPremium: Boolean,
    rewards: Int,
    cycleProgress: Map<Int, DailyBonusDayReward>,
    showTomorrowPreview: Boolean,
    pollingActive: AnimationEffectsConfig,
    onClaim: () -> Unit,
    onWatchClaim: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current
    // Landscape here just means the configured screen width in dp is greater than its height.
    val isLandscape = configuration.screenWidthDp > configuration.screenHeightDp
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Reads the string bundle inside the column and passes it to the header.
        val strings = currentStrings()

        // pollingActive.enabled is forwarded to both DailyComponentAssemble blocks and to dayGrid,
        // so turning the effects off changes all three together.
        DailyComponentAssemble(
            0,
            0,
            0,
            16.dp,
            -1f,
            pollingActive.enabled,
            Modifier.fillMaxWidth(),
        ) {
            HeaderContent(isLandscape, strings, onClaim, streak)
        }

        Spacer(modifier = Modifier.height(if (isLandscape) 18.dp else 34.dp))

        // The grid's width is capped at 640dp, so cards do not stretch on wide screens; below that
        // the grid fills the width.
        dayGrid(
            streak,
            claimedToday,
            state,
            loginConfirmed,
            hasPremium,
            rewards,
            cycleProgress,
            showTomorrowPreview,
            pollingActive.enabled,
            onWatchClaim,
            Modifier
                .widthIn(max = 640.dp)
                .fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(if (isLandscape) 16.dp else 24.dp))

        // Hidden while previewing tomorrow without any streak yet
        if (!(showTomorrowPreview && streak <= 0)) {
            // Shown in every case except a tomorrow preview with no streak. For example, a streak
            // of 0 with the preview on hides the block, while a streak of 0 with the preview off,
            // or a streak of 3 with it on, shows it.
            DailyComponentAssemble(
                7,
                35,
                60,
                12.dp,
                1f,
                pollingActive.enabled,
                Modifier
                    .widthIn(max = 640.dp)
                    .fillMaxWidth(),
            ) {
                StreakInfoContent(claimedToday, hasPremium, state)
            }
        }

        Spacer(modifier = Modifier.height(if (isLandscape) 24.dp else 32.dp))
    }
}

/**
 * Fills a standard card in three vertically spread rows: a day label row, a central graphic chosen
 * by the card state, and a state footer. The parameter named showTomorrowPreview holds the card's
 * CardState; streak is the number printed after the day label, and animated hides the claim chip.
 */
@Composable
fun StandardCardContent(
    streak: Int,
    showTomorrowPreview: CardState,
    animated: Boolean,
    modifier: Modifier = Modifier,
) {
    val strings = LocalStrings.current

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(start = 10.dp, top = 11.dp, end = 10.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This when is exhaustive over CardState with no else branch, so a new state needs a
        // colour here.
        val dayLabelColor = when (showTomorrowPreview) {
                        CardState.COMPLETED -> PrimaryTextColor
                        CardState.CURRENT -> DefaultCardColor
                        CardState.FUTURE, CardState.LOCKED -> Color(0xFFCBD5E1)
                    }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Completed cards drop the status icon and its gap, so their label starts flush left
            // in the row.
            if (showTomorrowPreview != CardState.COMPLETED) {
                DayStatusIcon(17.dp)
                Spacer(modifier = Modifier.width(5.dp))
            }

            // The label is the day word, uppercased without regard to locale, a space, and the
            // number passed in; cardFrontFace passes the card index.
            Text(
                text = "${strings.dayLabel.uppercase()} $streak",
                color = dayLabelColor,
                fontSize = 10.5.sp,
                fontWeight = FontWeight.Black,
                fontFamily = displayFontFamily,
                letterSpacing = 2.sp,
            )
        }

        // Central graphic by state: a 46dp success Lottie for COMPLETED, a 51dp fire graphic for
        // CURRENT, and a faded lock on a 46dp rounded tile for FUTURE and LOCKED.
        when (showTomorrowPreview) {
            CardState.COMPLETED -> claimedSuccessLottie(size = 46.dp, modifier = Modifier)
            CardState.CURRENT -> readyFireGraphic(51.dp, Modifier)
            CardState.FUTURE, CardState.LOCKED ->
                Box(
                    modifier =
                        Modifier
                            .size(46.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(Color(0xFF94A3B8).copy(alpha = 0.08f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Default.Lock,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color(0xFF94A3B8).copy(alpha = 0.6f),
                    )
                }
        }

        when (showTomorrowPreview) {
            CardState.CURRENT -> {
                // While the card is animated the chip keeps its space but becomes invisible, so
                // the layout does not jump.
                claimChip(visible = !animated, modifier = Modifier)
            }
            CardState.COMPLETED -> {
                Text(
                    text = strings.completedLabel.uppercase(),
                    color = PrimaryTextColor,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = displayFontFamily,
                    letterSpacing = 1.sp,
                )
            }
            CardState.FUTURE, CardState.LOCKED -> {
                // Locked and future cards end with the dot row instead of text.
                lockedCardMarker(modifier = Modifier)
            }
        }
    }
}

/**
 * Shows the standard card's reward readout in the same structure as heroRewardReveal, with smaller
 * sizes (a 23dp medallion and 17sp numbers). cardBackFace passes the card index as claimedAmount,
 * the count-up target as animatedAmount and the full reward count as walletSuffix.
 */
@Composable
fun standardRewardReveal(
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
            // Locale.ROOT keeps the formatted number in plain ASCII digits, whatever the device
            // locale. The format string itself comes from the localised bundle.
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
                enabled = true,
            )
            // Like the hero reveal, it counts up only when both effect switches are on; here the
            // count takes 600ms.
            if (animationConfig.enabled && animationConfig.rewardCountUpEnabled) {
                RoyalAnimations.CountUpNumber(
                    targetValue = animatedAmount,
                    durationMillis = 600,
                ) { value ->
                    stickerRewardNumber(
                        text = amountText(value, null),
                        fontSize = 17.sp,
                    )
                }
            } else {
                // With the effects off, the full amount is shown straight away and never the
                // pre-flip 0.
                stickerRewardNumber(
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

/**
 * Shows a number on a dark rounded plate: 8dp corners, with 9dp by 2dp padding around the text.
 */
@Composable
fun stickerRewardNumber(
    text: String,
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier = modifier
            .clip(shape)
            .background(Color(0xFF231709))
            .padding(horizontal = 9.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center,
    ) {
        // maxLines = 1 keeps large or long amounts on one line. The shadow is offset 2.5px
        // straight down with almost no blur, which reads as a solid lower edge.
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

/**
 * Draws a faint square grid of 0.45px lines every 3dp in both directions. At a density of 3, the
 * step is 9px, so a 1080px-wide area gets 120 vertical lines.
 */
@Composable
fun subtleGridPattern() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawWithCache {
                onDrawBehind {
                    // The step is converted from dp inside the draw block, so the grid spacing
                    // stays the same on screen across densities.
                    val step = 3.dp.toPx()
                    val line = Color.White.copy(alpha = 0.025f)
                    var x = 0f
                    while (x < size.width) {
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

/** Back face of a daily reward card: gradient backdrop with a pulsing glow, HUD brackets
 *  and the reward reveal (hero reveal for luxury cards, standard reveal otherwise). */
@Composable
fun cardBackFace(
    rewardIndex: Int,
    rewardCount: Int,
    isLuxury: Boolean,
    modifier: Modifier = Modifier,
    isCurrentDay: Boolean,
    config: AnimationEffectsConfig
) {
    // The luxury back face rounds its top-end and bottom-start corners by 24dp. The standard one
    // rounds only the top-end corner, by 20dp, and its other corners are 4dp.
    val shape = RoundedCornerShape(
        topStart = 4.dp, topEnd = if (isLuxury) 24.dp else 20.dp,
        bottomEnd = 4.dp, bottomStart = if (isLuxury) 24.dp else 4.dp
    )
    // The back glow swings in alpha from 0.6 to 1 over 1.4 seconds each way.
    val glow = rememberInfiniteTransition(label = "backFace")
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

    // The 7dp padding comes after the border, so the reveal content sits inside the outline and
    // clear of it.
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
            // The radial gradient defaults to the centre of the Canvas, and glowAlpha is read in
            // the draw block, so the pulse only redraws this layer.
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
        hudCornerBrackets(CardGlowColor.copy(alpha = 0.45f))

        // Luxury cards get the hero reveal, where glowCount is the count-up target and rewardCount
        // the fallback. Standard cards pass the card index as the header value, glowCount as the
        // animated amount and rewardCount as the fallback.
        if (isLuxury) {
            heroRewardReveal(glowCount, rewardCount, { glowAlpha }, animationEffects = config)
        } else {
            standardRewardReveal(rewardIndex, glowCount, rewardCount, { glowAlpha }, animationConfig = config)
        }
    }
}

/**
 * The visual layout of the Bonus Hero card.
 *
 * It switches colors based on the status, renders the matching status label
 * and swaps the right-side graphic (completed graphic, ready graphic or lock icon).
 *
 * @param status The bonus status (COMPLETED, UNCLAIMED or LOCKED).
 * @param isActive Chooses between the active and the inactive label for UNCLAIMED.
 * @param modifier Not applied; the card always fills the available size.
 */
@Composable
fun heroCardContent(
    status: BonusStatus,
    isActive: Boolean,
    modifier: Modifier = Modifier
) {
    // Reads the strings from the composition local, unlike the reveals, which call the bundle
    // function.
    val strings = LocalStrings.current

    // Card padding dimension
    val cardPadding = 14.dp

    // Horizontal row arranges content wide-to-edge (LEFT labels vs RIGHT graphics)
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = cardPadding, vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // ============================================================
        // TEXT AND STATE INDICATORS (LEFT SIDE BLOCK)
        // ============================================================
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Row 1 : status icon & day label
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Completed status drops the status icon and its 6dp gap, as StandardCardContent
                // does for completed cards.
                if(status != BonusStatus.COMPLETED) {

                    StatusIcon(17.dp)

                    Spacer(modifier = Modifier.width(6.dp))
                }


                // Streak day label
                val streakDayText = strings.dayPrefix
                    .uppercase() + " 7"

                // Label color depends on the status
                val textColor = when(status) {
                    // COMPLETED uses the primary text colour and LOCKED a pale grey. The else
                    // branch, for UNCLAIMED and the other statuses, uses the default card colour.
                    BonusStatus.COMPLETED -> PrimaryTextColor
                    BonusStatus.LOCKED -> Color(0xFFCBD5E1)
                    else -> DefaultCardColor
                }

                Text(
                    text = streakDayText,
                    color = textColor,
                    fontSize = 10.5.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = displayFontFamily,
                    letterSpacing = 2.sp
                )
            }

            // A 5 unit gap from the shared helper separates the day row from the reward amount.
            addSpacer(5f, Modifier)

            // Row 2 : Large Reward amount text block
            Text(
                text = strings.rewardAmount,
                color = if (status == BonusStatus.LOCKED) Color(0xFFCBD5E1) else SecondaryTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Black
            )

            Spacer(modifier = Modifier.height(3.dp))

            // Row 3: status-dependent label
            when (status) {
                BonusStatus.COMPLETED -> {
                    Text(
                        text = strings.completedLabel,
                        color = PrimaryTextColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = displayFontFamily,
                        letterSpacing = 1.sp
                    )
                }

                BonusStatus.UNCLAIMED -> {
                    Text(
                        text = if (isActive) strings.activeLabel else strings.inactiveLabel,
                        color = if (isActive) DefaultCardColor else AccentColor.copy(alpha = 0.7f),
                        fontSize = 10.sp,
                    )
                }

                else -> {}
            }
        }

        // ============================================================
        // GRAPHIC IDENTITY (RIGHT SIDE BLOCK)
        // ============================================================
        when (status) {
            BonusStatus.COMPLETED -> {
                // A 52dp success Lottie, a little larger than the 46dp one on standard cards.
                claimedSuccessLottie(size = 52.dp)
            }

            BonusStatus.LOCKED, BonusStatus.CURRENT, BonusStatus.MISSED -> {
                // Locked: faded lock icon on a rounded tile
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .roundedCorners(cardPadding)
                        .background(Color(0xFF94A3B8).copy(alpha = 0.08f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Lock,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color(0xFF94A3B8).copy(alpha = 0.6f)
                    )
                }
            }

            BonusStatus.UNCLAIMED -> {
                // The fire graphic is 62dp here, against 51dp on standard cards.
                readyFireGraphic(size = 62.dp)
            }
        }
    }
}
