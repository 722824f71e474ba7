/*
 * Builds reusable Compose pieces for the redesign: a sparkle section header, clickable pill
 * buttons, an announcement banner pill, a curved hero frame with two backdrop wrappers, and a
 * country badge. Every composable here is driven only by its parameters. Callers pass text, colors
 * and click lambdas, and the only remembered values are the clip shape and the canvas draw lambdas
 * inside the hero frame. ActionPillButton picks one of several looks from ActionPillStyle, while
 * SparkleBackdrop and GradientBackdrop just forward their arguments to CurvedHeroFrame under
 * different parameter names. Most pills apply their modifiers in the order clip, background,
 * border, click, padding, so fills, ripples and touch areas line up with the pill shape.
 */
package app.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.ElectricBolt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.wallet.MultiActionFunction
import app.ui.home.WaveCanvasDrawer
import common.workutils.Companion.toFlagEmoji as countryFlag
import common.workutils.Companion.normalizeCountryCode
import ui.ComposeHelpers
import java.util.Locale

/**
 * Royal redesign primitives: serif section headers and pill buttons.
 */

/** Serif italic section title framed by sparkles, with an optional sans subtitle below. */
@Composable
fun SparkleSectionHeader(
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    accent: Color = Color(0xFFC7D2FE),
    subtitleSize: TextUnit = 8.sp,
    subtitleUppercase: Boolean = true,
    subtitleColor: Color = AppColors.colorSurface,
    showIcon: Boolean = true,
) {
    // The caller's modifier is applied first, so anything it sets comes before fillMaxWidth and
    // the 8dp vertical padding; children are centered horizontally.
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // The sparkles on both sides appear only when showIcon is true; end and start padding
            // leave 5dp between each sparkle and the title, tinted with accent at 85% alpha.
            if (showIcon) Text(
                text = "✦",
                fontSize = 11.5.sp,
                color = accent.copy(alpha = 0.85f),
                modifier = Modifier.padding(end = 5.dp),
                fontWeight = FontWeight.Light,
            )
            Text(
                text = title,
                fontSize = 22.5.sp,
                fontFamily = FontFamily.Serif,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.4.sp,
                color = AppColors.titleColor,
                textAlign = TextAlign.Center,
            )
            if (showIcon) Text(
                text = "✦",
                fontSize = 11.5.sp,
                color = accent.copy(alpha = 0.85f),
                modifier = Modifier.padding(start = 5.dp),
                fontWeight = FontWeight.Light,
            )
        }
        // A null, empty or whitespace-only subtitle skips both the 3-unit spacer and the text.
        // isNullOrBlank also smart-casts subtitle to non-null inside the block, so uppercase can
        // be called on it.
        if (!subtitle.isNullOrBlank()) {
            ComposeHelpers.addSpacer(3f, Modifier)
            // Uppercasing uses Locale.ROOT so the result does not depend on the device language,
            // for example Turkish dotted and dotless i; uppercase text gets wider tracking (1.3sp
            // against 0.3sp).
            Text(
                text = if (subtitleUppercase) subtitle.uppercase(Locale.ROOT) else subtitle,
                fontSize = subtitleSize,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = if (subtitleUppercase) 1.3.sp else 0.3.sp,
                color = subtitleColor,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}

/**
 * Draws one clickable pill in the look chosen by style, which has no default, so every caller must
 * pick one. With enabled false, clicks are ignored but the colors stay the same, because no branch
 * changes its look based on enabled.
 */
@Composable
fun ActionPillButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ActionPillStyle,
    enabled: Boolean = true,
) {
    // A 100dp corner radius is far larger than half the height of these pills (one text line plus
    // 6-10dp vertical padding), and Compose clamps corner size, so the ends render as full
    // semicircles.
    val shape = RoundedCornerShape(100.dp)
    when (style) {
        ActionPillStyle.LIGHT -> {
            // Clip comes before background and clickable so the white fill and the ripple are cut
            // to the pill; clickable comes before padding so the padding is part of the touch
            // area.
            Box(
                modifier = modifier
                    .clip(shape)
                    .background(Color.White)
                    .clickable(enabled = enabled) { onClick() }
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                    Text(text, color = AppColors.accent, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
        // The green gradient runs left to right behind the label and a trailing arrow; the
        // auto-mirrored icon flips in right-to-left layouts, and its null description leaves the
        // label as the only spoken text.
        ActionPillStyle.ARROW -> {
            Box(
                modifier = modifier
                    .clip(shape)
                    .background(
                        Brush.horizontalGradient(
                            colors = listOf(Color(0xFF34D399), Color(0xFF10B981))
                        )
                    )
                    .clickable(enabled = enabled) { onClick() }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                    Text(text, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.ExtraBold)
                    Spacer(Modifier.width(6.dp))
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier.size(14.dp),
                    )
                }
            }
        }
        // Text-only pill on a light-to-dark sky-blue horizontal gradient.
        ActionPillStyle.GRADIENT -> {
            Box(
                modifier = modifier
                    .clip(shape)
                    .background(
                        Brush.horizontalGradient(
                            colors = listOf(Color(0xFF38BDF8), Color(0xFF0284C7))
                        )
                    )
                    .clickable(enabled = enabled) { onClick() }
                    .padding(horizontal = 18.dp, vertical = 7.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Black)
            }
        }
        // Dark solid fill; the label color comes from AppColors.colorOutline rather than a
        // literal.
        ActionPillStyle.SOLID -> {
            Box(
                modifier = modifier
                    .clip(shape)
                    .background(Color(0xFF22242D))
                    .clickable(enabled = enabled) { onClick() }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text, color = AppColors.colorOutline, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
        }
        // Unlike the other styles, this one passes 12 instead of 100 to the ComposeHelpers shape
        // helpers. The caller's modifier goes through pillClip, then gets the yellow fill, then
        // pillBorder adds a 1dp lighter yellow border, and only after that are click and padding
        // added.
        ActionPillStyle.OUTLINED -> {
            Box(
                modifier = ComposeHelpers.pillBorder(12f, ComposeHelpers.pillClip(12f, modifier).background(Color(0xFFEAB308)), 1.dp, Color(0xFFFDE047))
                    .clickable(enabled = enabled) { onClick() }
                    .padding(horizontal = 18.dp, vertical = 7.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text, color = Color(0xFF422006), fontSize = 13.sp, fontWeight = FontWeight.Black)
            }
        }
    }
}

/**
 * A banner that cannot be clicked. Its amber gradient runs dark, light, dark, so the middle of the
 * pill is brighter than its ends.
 */
@Composable
fun AnnouncementBannerPill(
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = ComposeHelpers.pillBorder(
                100f,
                ComposeHelpers.pillClip(100f, modifier).background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            Color(0xFFB45309),
                            Color(0xFFD97706),
                            Color(0xFFB45309),
                        )
                    )
                ),
                1.dp,
                Color(0xFFFBBF24).copy(alpha = 0.5f),
            )
            .padding(horizontal = 14.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Both bolts are decorative, with null descriptions, and they frame the text symmetrically
        // with 6dp gaps.
        Icon(
            imageVector = Icons.Default.ElectricBolt,
            contentDescription = null,
            tint = Color(0xFFFDE047),
            modifier = Modifier.size(13.dp),
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = text,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.width(6.dp))
        Icon(
            imageVector = Icons.Default.ElectricBolt,
            contentDescription = null,
            tint = Color(0xFFFDE047),
            modifier = Modifier.size(13.dp),
        )
    }
}

/**
 * Stacks its layers in drawing order: the clipped accent base, the radial glow, two canvases, then
 * the caller's content on top. height has no default, so every caller sets it.
 */
@Composable
fun CurvedHeroFrame(
    modifier: Modifier = Modifier,
    topGlow: Color,
    height: Dp,
    curve: Dp = 18.dp,
    content: @Composable BoxScope.() -> Unit,
) {
    // remember(curve) builds a new CurvedCornerShape only when curve changes, so recompositions
    // with the same curve reuse the same shape object.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(remember(curve) { CurvedCornerShape(curve) })
            .background(AppColors.accent),
        contentAlignment = Alignment.TopStart
    ) {
        // Glow radiating from the top-right corner
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.radialGradient(
                        colors = listOf(
                            topGlow.copy(alpha = 0.45f),
                            topGlow.copy(alpha = 0.18f),
                            Color.Transparent,
                        ),
                        center = Offset(Float.POSITIVE_INFINITY, 0f),
                        radius = 1100f
                    )
                )
        )
        // remember has no keys here, so the MultiActionFunction(6) draw lambda is created once per
        // composition of this frame and kept across recompositions.
        Canvas(modifier = Modifier.fillMaxSize(), onDraw = remember { MultiActionFunction(6) })
        // The drawer is rebuilt whenever curve or topGlow changes. It receives the raw dp number
        // (18f for the default curve) and the color's packed ULong bits reinterpreted as a Long.
        Canvas(modifier = Modifier.fillMaxSize(), onDraw = remember(curve, topGlow) { WaveCanvasDrawer(curve.value, topGlow.value.toLong()) })
        // Content is emitted last, so it draws above the glow and both canvases, aligned TopStart
        // unless it sets its own alignment.
        content()
    }
}

/** Hero backdrop of the profile screens: the curved hero frame glowing in color. */
@Composable
fun SparkleBackdrop(color: Color, height: Dp, content: @Composable BoxScope.() -> Unit) =
    CurvedHeroFrame(topGlow = color, height = height, content = content)

/** Hero backdrop of the offerwall: the curved hero frame glowing in background, curved by cornerRadius. */
@Composable
fun GradientBackdrop(background: Color, expanded: Dp, cornerRadius: Dp, content: @Composable BoxScope.() -> Unit) =
    CurvedHeroFrame(topGlow = background, height = expanded, curve = cornerRadius, content = content)

/**
 * Shows a clickable flag, divider and country name. It takes no modifier, so its size and position
 * come only from the parent layout.
 */
@Composable
fun CountryPillBadge(countryCode: String?, countryName: String?, onClick: () -> Unit) {
    // After trimming, both an empty string and the literal text "null" count as missing. For
    // example, " null " becomes a null code and " US " becomes "US".
    val safeCode = countryCode?.trim()?.takeIf { it.isNotBlank() && it != "null" }
    // The flag is computed from the cleaned code, which may be null.
    val flag = countryFlag(safeCode)
    // Prefer the given name, then the name resolved from the code, then the code itself
    val safeName = (countryName?.trim()?.takeIf { it.isNotBlank() && it != "null" }
        ?: normalizeCountryCode(safeCode)
        ?: safeCode
        ?: "Global")
    // The border and clip helpers start from a fresh Modifier. clickable sits before padding, so
    // the whole pill, padding included, responds to taps.
    Row(
        modifier = ComposeHelpers.pillBorder(
                100f,
                ComposeHelpers.pillClip(100f, Modifier).background(Color(0xFF1E1610)),
                1.dp,
                Color(0xFF4A3420),
            )
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The flag, a muted "|" divider and the name are separated by two 6dp spacers; if no name
        // can be found, the label falls back to "Global".
        Text(flag, fontSize = 14.sp)
        Spacer(Modifier.width(6.dp))
        Text("|", color = Color(0xFF7A6048), fontSize = 12.sp)
        Spacer(Modifier.width(6.dp))
        Text(
            safeName,
            color = AppColors.titleColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
