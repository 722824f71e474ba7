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
import com.privolia.app.compose.theme.AppSuccess as appSuccess

//region Palette
private val surfaceOverlay = AppColors.appSurfaceOverlay
private val pureBlack = Color(0xFF000000)
private val nearBlack = Color(0xFF0A0A0E)
private val darkSurface = Color(0xFF121218)
private val raisedSurface = Color(0xFF1A1A22)
private val defaultCardColor = AppColors.appCardDefault
private val skyBlue = Color(0xFF4A90D9)
private val successColor = appSuccess
private val violet = Color(0xFF8B5CF6)
private val secondaryTextColor = AppColors.appTextPrimary
private val accentColor = AppColors.appTextSecondary

private val displayFontFamily = FontFamily.Monospace
private val darkSlate = Color(0xFF2A2A35)
//endregion

//region Easings
private val easeOutExpo = CubicBezierEasing(0.19f, 1f, 0.22f, 1f)
private val easeInCubic = CubicBezierEasing(0.55f, 0.055f, 0.675f, 0.19f)
//endregion

private val mutedSlate = Color(0xFF3A3A48)

@Composable
private fun CardFrontFace(
    index: Int,
    state: BonusStatus,
    isSelected: Boolean,
    isLarge: Boolean,
    glowAlpha: () -> Float,
    modifier: Modifier = Modifier
) {
    // The clip, the border and the selection shimmer all use this same shape, so their edges line
    // up; large cards get a second rounded corner at bottom-start.
    val shape = if (isLarge) RoundedCornerShape(topEnd = 18.dp, bottomStart = 14.dp)
                else RoundedCornerShape(topEnd = 14.dp)

    // ── Accent color per state ─────────────────────────────────────────────
    val accentColor = when (state) {
        // These whens have no else branch, so adding a BonusStatus value stops compilation until
        // every mapping here is updated.
        BonusStatus.LOCKED  -> Color(0xFF94A3B8)
        BonusStatus.CURRENT -> defaultCardColor
        BonusStatus.MISSED  -> successColor
    }

    // ── Background gradient per state ─────────────────────────────────────
    val bgBrush: Brush = when (state) {
        BonusStatus.LOCKED  -> Brush.verticalGradient(listOf(
            Color(0xFF242735), Color(0xFF191B24), Color(0xFF101219)))
        BonusStatus.CURRENT -> Brush.verticalGradient(listOf(
            Color(0xFF38230B), Color(0xFF241606), Color(0xFF130B03)))
        BonusStatus.MISSED  -> Brush.verticalGradient(listOf(
            Color(0xFF142B1D), Color(0xFF0C1B12), Color(0xFF060F0A)))
    }

    // ── Border ────────────────────────────────────────────────────────────
    val borderModifier = when (state) {
        // The border is chained after clip and background, so it draws over the gradient and
        // inside the clipped outline.
        BonusStatus.LOCKED -> Modifier.border(
            1.dp,
            Brush.verticalGradient(listOf(Color(0xFF4A4E65), Color(0xFF2A2D3C))),
            shape
        )
        // The CURRENT card gets the thickest stroke (1.8dp, against 1.2dp for MISSED and 1dp for
        // LOCKED) plus a warm multi-stop gradient, so it stands out.
        BonusStatus.CURRENT -> Modifier.border(
            1.8.dp,
            Brush.linearGradient(listOf(
                Color(0xFFFFFBEB), Color(0xFFFDE68A),
                defaultCardColor, Color(0xFFF59E0B), Color(0xFFB45309))),
            shape
        )
        BonusStatus.MISSED -> Modifier.border(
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
                .height(if (state == BonusStatus.CURRENT) 44.dp else 38.dp)
                .align(Alignment.TopCenter)
                .background(
                    Brush.verticalGradient(listOf(
                        (if (state == BonusStatus.CURRENT) Color(0xFFFFFBEB)
                         else Color.White).copy(
                            alpha = if (state == BonusStatus.CURRENT) 0.16f else 0.08f),
                        Color.Transparent
                    ))
                )
        )

        // ── 3. Glow orb (current card) ────────────────────────────────────
        if (state == BonusStatus.CURRENT) {
            // The orb is drawn before the side bar, brackets and content, so it glows behind them;
            // it is 170dp on large cards and 120dp otherwise.
            Box(
                modifier = Modifier
                    .size(if (isLarge) 170.dp else 120.dp)
                    .align(Alignment.Center)
                    .graphicsLayer {
                        // Reading glowAlpha inside the graphicsLayer block means a changing glow
                        // only redraws this layer and does not recompose the card.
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
                .width(if (state == BonusStatus.CURRENT) 3.5.dp else 3.dp)
                .fillMaxHeight(if (state == BonusStatus.CURRENT) 0.58f else 0.5f)
                .clip(RoundedCornerShape(2.dp))
                .background(
                    if (state == BonusStatus.CURRENT)
                        Brush.verticalGradient(listOf(
                            Color(0xFFFFFBEB), defaultCardColor, Color(0xFFD97706)))
                    else SolidColor(accentColor.copy(alpha = 0.85f))
                )
        )

        // ── 5. HUD corner brackets ─────────────────────────────────────────
        hudCornerBrackets(
            color = accentColor.copy(
                alpha = when (state) {
                    BonusStatus.LOCKED  -> 0.35f
                    // The else branch covers MISSED at 0.55 alpha, between LOCKED (0.35) and
                    // CURRENT (0.7).
                    BonusStatus.CURRENT -> 0.7f
                    else -> 0.55f
                }
            ),
            modifier = Modifier
        )

        // ── 6. Content ─────────────────────────────────────────────────────
        if (isLarge) {
            // Hero content takes no index, so the index parameter only reaches small cards.
            heroCardContent(state = state, isSelected = isSelected, modifier = Modifier)
        } else {
            standardCardContent(index = index, state = state, isSelected = isSelected, modifier = Modifier)
        }

        // ── 7. Selection shimmer ring ──────────────────────────────────────
        if (isSelected) {
            // The shimmer is the last child of the Box, so it draws over all other layers, the
            // content included.
            shimmerBorder(shape = shape, modifier = Modifier)
        }
    }
}
