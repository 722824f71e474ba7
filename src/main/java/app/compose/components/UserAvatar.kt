/*
 * Draws a round user avatar that shows either a loaded image or up to two initials. For the
 * CHAMPION, MASTER and ELITE palette styles, a pulsing ornamental badge drawn on a Canvas sits
 * behind it. EnterpriseUserFrame derives every dimension from one size value, paints the badge
 * first and then stacks the avatar disc over it in the same centred Box. The badge's gems come
 * from drawFacetedGem, which draws one two-toned kite pointing away from a centre along an angle.
 * An infinite transition supplies the badge layer's alpha.
 */
package app.compose.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Precision
import kotlin.math.cos
import kotlin.math.sin

/**
 * size is the disc's diameter, and the slot, stroke margin and initials font all scale from it.
 * imageUrl may be any Coil model or a ready ImageRequest; when it is null, the disc shows initials
 * over a colour picked from tierIndex or fallbackColor.
 */
@Composable
fun EnterpriseUserFrame(
    modifier: Modifier = Modifier,
    imageUrl: Any?,
    initials: String = "B",
    fallbackColor: Color = Color(0xFF141724),
    displayName: String,
    tierIndex: Int?,
    style: PaletteStyle,
    size: Dp,
    enabled: Boolean = true,
    emphasized: Boolean = false,
    pulse: Boolean = true,
) {
    val context = LocalContext.current
    val infiniteTransition = rememberInfiniteTransition(label = "RoyalLotusGlow")

    // Runs from 0.7 to 0.98 over 2200 ms and back again with RepeatMode.Reverse, so one
    // dim-bright-dim cycle takes 4400 ms.
    val pulseAlpha by infiniteTransition.animateFloat(
        initialValue = 0.7f,
        targetValue = 0.98f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2200, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "LotusPulseAlpha"
    )

    // A ready ImageRequest is used as is; any other non-null model gets wrapped in one
    val optimizedRequest = remember(imageUrl) {
        if (imageUrl is ImageRequest) {
            imageUrl
        } else if (imageUrl != null) {
            // Because this sits in remember keyed on imageUrl, the request is rebuilt only when
            // the model changes. INEXACT precision lets Coil decode at a size that need not match
            // the view exactly.
            ImageRequest.Builder(context)
                .data(imageUrl)
                .crossfade(true)
                .precision(Precision.INEXACT)
                .allowHardware(true)
                .build()
        } else {
            null
        }
    }

    // Only these three styles get the Canvas badge and the wider slot; every other PaletteStyle
    // draws just the disc.
    val isElite = style == PaletteStyle.CHAMPION || style == PaletteStyle.MASTER || style == PaletteStyle.ELITE
    // Example: with size 48.dp the slot is 80.64.dp for an elite style and 60.dp otherwise.
    val slotSize = if (isElite) size * 1.68f else size * 1.25f
    // Avatars of 50.dp or more get a 3.5.dp margin, smaller ones 2.8.dp.
    val strokeWidth = if (size >= 50.dp) 3.5.dp else 2.8.dp

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(slotSize),
            contentAlignment = Alignment.Center
        ) {
            if (isElite) {
                // Reading pulseAlpha inside the graphicsLayer block defers the state read to the
                // layer, so animation frames update alpha without recomposing this function. With
                // pulse off, the badge holds at 0.96.
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer { alpha = if (pulse) pulseAlpha else 0.96f }
                ) {
                    // Here size is the Dp parameter, not the DrawScope's Size, because a local
                    // parameter wins over a receiver member. Example: 48.dp at density 2 is 96 px,
                    // giving a radius of 91.2 px.
                    val radius = size.toPx() * 0.95f
                    val innerRadius = radius * if (style == PaletteStyle.CHAMPION) 0.52f else 0.58f
                    // ELITE falls to the else branch and gets the blue stroke. gemCore is only
                    // used by the gem section, which ELITE skips.
                    val strokeColor = when (style) {
                        PaletteStyle.CHAMPION -> Color(0xFFFFD54F)
                        PaletteStyle.MASTER -> Color(0xFFFB8C00)
                        else -> Color(0xFF2196F3)
                    }
                    val gemCore = when (style) {
                        PaletteStyle.MASTER -> Color(0xFFC45BFF)
                        else -> Color(0xFF29B6F6)
                    }

                    // 1. OUTER RINGS & HALOS
                    drawCircle(
                        color = strokeColor.copy(alpha = if (style == PaletteStyle.CHAMPION) 0.16f else 0.12f),
                        radius = radius * 1.02f,
                        center = center,
                        style = Stroke(width = 2.dp.toPx())
                    )
                    // This ring sits just inside the first (0.94 versus 1.02 of radius) at a
                    // higher alpha, giving a double halo.
                    drawCircle(
                        color = strokeColor.copy(alpha = 0.28f),
                        radius = radius * 0.94f,
                        center = center,
                        style = Stroke(width = 1.6.dp.toPx())
                    )

                    // 2. INNER RADIAL SPOKES AND NODES
                    val spokeInner = radius * 0.18f
                    // Spokes run from 0.18 to 0.62 of radius, leaving a clear hub for the centre
                    // orb, whose radius is at most 0.16 of radius.
                    val spokeOuter = radius * 0.62f

                    // Cardinal Axles
                    drawLine(strokeColor.copy(alpha = 0.52f), Offset(center.x, center.y - spokeInner), Offset(center.x, center.y - spokeOuter), 2.0.dp.toPx())
                    drawLine(strokeColor.copy(alpha = 0.52f), Offset(center.x, center.y + spokeInner), Offset(center.x, center.y + spokeOuter), 2.0.dp.toPx())
                    drawLine(strokeColor.copy(alpha = 0.52f), Offset(center.x - spokeInner, center.y), Offset(center.x - spokeOuter, center.y), 2.0.dp.toPx())
                    drawLine(strokeColor.copy(alpha = 0.52f), Offset(center.x + spokeInner, center.y), Offset(center.x + spokeOuter, center.y), 2.0.dp.toPx())

                    // 8-Way Radiant Slits
                    for (i in 0 until 8) {
                        // Steps are 45 degrees from the positive x axis. Screen y grows downward,
                        // so i = 2 points down and i = 6 points up, and four slits overlay the
                        // cardinal axles at a thinner width.
                        val ang = Math.PI / 4.0 * i
                        val cosA = cos(ang).toFloat()
                        val sinA = sin(ang).toFloat()

                        // Side spokes
                        drawLine(
                            color = strokeColor.copy(alpha = 0.48f),
                            start = Offset(center.x + spokeInner * cosA, center.y + spokeInner * sinA),
                            end = Offset(center.x + spokeOuter * 0.82f * cosA, center.y + spokeOuter * 0.82f * sinA),
                            strokeWidth = 1.2.dp.toPx()
                        )

                        // Decorative junction nodes
                        val orbH = 2.4.dp.toPx()
                        // Each node caps its slit at 0.82 × 0.62 ≈ 0.51 of radius, well inside the
                        // inner halo ring.
                        drawCircle(
                            color = strokeColor.copy(alpha = 0.82f),
                            radius = orbH,
                            center = Offset(center.x + spokeOuter * 0.82f * cosA, center.y + spokeOuter * 0.82f * sinA)
                        )
                    }

                    // 3. GEMS/COMPONENT SHARDS (Only for Master/Champion)
                    if (style == PaletteStyle.CHAMPION || style == PaletteStyle.MASTER) {
                        // Each main gem's back point sits at 0.92 of radius, and its tip lies 0.22
                        // further out, at 1.14 of radius.
                        val gemLength = radius * 0.22f
                        val gemSpacing = radius * 0.92f

                        // Apex/Nadir facets
                        drawFacetedGem(center.x, center.y, gemSpacing, gemLength, gemLength * 0.95f, -Math.PI / 2.0, strokeColor, gemCore, strokeColor)
                        // This call mirrors the one above: their back points sit gemSpacing above
                        // and below the centre, and both gems point outward.
                        drawFacetedGem(center.x, center.y, gemSpacing, gemLength, gemLength * 0.95f, Math.PI / 2.0, strokeColor, gemCore, strokeColor)

                        // Horizontal facets
                        drawFacetedGem(center.x, center.y, gemSpacing, gemLength, gemLength * 0.95f, Math.PI, strokeColor, gemCore, strokeColor)
                        // This pairs with the call above the same way: they start gemSpacing left
                        // and right of the centre, and both point outward.
                        drawFacetedGem(center.x, center.y, gemSpacing, gemLength, gemLength * 0.95f, 0.0, strokeColor, gemCore, strokeColor)

                        // CHAMPION adds four smaller diagonal gems: diag is 0.782 of radius and
                        // smallGem is 0.165 of radius.
                        if (style == PaletteStyle.CHAMPION) {
                            val diag = gemSpacing * 0.85f
                            val smallGem = gemLength * 0.75f

                            // On screen these angles point up-left, up-right, down-left and
                            // down-right, in that order.
                            drawFacetedGem(center.x, center.y, diag, smallGem, smallGem * 0.95f, -Math.PI * 0.75, strokeColor, gemCore, strokeColor)
                            drawFacetedGem(center.x, center.y, diag, smallGem, smallGem * 0.95f, -Math.PI / 4.0, strokeColor, gemCore, strokeColor)
                            drawFacetedGem(center.x, center.y, diag, smallGem, smallGem * 0.95f, Math.PI * 0.75, strokeColor, gemCore, strokeColor)
                            drawFacetedGem(center.x, center.y, diag, smallGem, smallGem * 0.95f, Math.PI / 4.0, strokeColor, gemCore, strokeColor)
                        }
                    }

                    // Center Orb Hub
                    val coreOrbSize = radius * if (style == PaletteStyle.CHAMPION) 0.14f else 0.16f
                    // The gradient radius is 2.3 times the orb radius, so the disc spans only
                    // about 43% of it. The disc therefore fades from white toward strokeColor, and
                    // the 0.22-alpha stop never shows.
                    drawCircle(
                        brush = Brush.radialGradient(
                            colors = listOf(Color.White, strokeColor, strokeColor.copy(alpha = 0.22f)),
                            center = center,
                            radius = coreOrbSize * 2.3f
                        ),
                        radius = coreOrbSize,
                        center = center
                    )
                }
            }

            // Base Avatar Surface Layer
            Box(
                modifier = Modifier
                    .size(size + 2 * strokeWidth)
                    .shadow(
                        elevation = if (style == PaletteStyle.CHAMPION) 8.dp else 4.dp,
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .background(Color(0xFF090A10))
                    .padding(strokeWidth * 0.7f),
                contentAlignment = Alignment.Center
            ) {
                // Background Fill
                val avatarBackground = when {
                    // Any non-null image model gets the same dark colour as the outer ring, so
                    // tier colours apply only to the initials fallback. A null tierIndex, or any
                    // value other than 1, 2 or 3, uses fallbackColor.
                    imageUrl != null -> Color(0xFF090A10)
                    tierIndex == 1 -> Color(0xFF381C04)
                    tierIndex == 2 -> Color(0xFF141E2F)
                    tierIndex == 3 -> Color(0xFF2E1204)
                    else -> fallbackColor
                }

                // Example for 48.dp: the outer Box is 48 + 2 × 2.8 = 53.6.dp, and 1.96.dp of
                // padding per side leaves a 49.68.dp disc with a thin translucent white rim.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .background(avatarBackground)
                        .border(0.6.dp, Color.White.copy(alpha = 0.35f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The remembered request is null exactly when imageUrl is, so this branch
                    // matches the backdrop choice above.
                    if (optimizedRequest != null) {
                        // Crop fills the circle and trims the overflow. A blank displayName gives
                        // the generic description instead.
                        AsyncImage(
                            model = optimizedRequest,
                            contentDescription = displayName.ifBlank { "User" },
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // Keeps at most two characters, and an empty string shows empty text. The
                        // font tracks the avatar: 48.dp gives 20.16.sp.
                        val initialsContent = initials.take(2).uppercase()
                        Text(
                            text = initialsContent,
                            color = Color.White,
                            fontSize = (0.42f * size.value).sp,
                            fontWeight = FontWeight.Black,
                            fontFamily = FontFamily.SansSerif
                        )
                    }
                }
            }
        }
    }
}

/**
 * angle is in radians in screen coordinates, so positive values turn clockwise. The kite's back
 * point lies offset from (cx, cy) and its tip lies at offset + length. Its widest point is 52% of
 * the way along, with width as the distance across.
 */
fun DrawScope.drawFacetedGem(
    cx: Float,
    cy: Float,
    offset: Float,
    length: Float,
    width: Float,
    angle: Double,
    primaryColor: Color,
    accentColor: Color,
    strokeColor: Color
) {
    val cosA = cos(angle).toFloat()
    val sinA = sin(angle).toFloat()

    // Example: centre (100, 100), offset 50, length 20, width 19 and angle 0 give back (150, 100)
    // and tip (170, 100). The side points are (160.4, 109.5) and (160.4, 90.5).
    val backX = cx + offset * cosA
    val backY = cy + offset * sinA
    val tipX = cx + (offset + length) * cosA
    val tipY = cy + (offset + length) * sinA

    // Base planes for the 3D faceting look
    val ratio = 0.52f
    val midDist = length * ratio + offset
    // (-sin, cos) is the direction turned 90 degrees, scaled to half the width so that the two
    // side points end up width apart.
    val normX = -sinA * (width / 2f)
    val normY = cosA * (width / 2f)

    val midCenterX = cx + midDist * cosA
    val midCenterY = cy + midDist * sinA

    val leftX = midCenterX + normX
    val leftY = midCenterY + normY
    val rightX = midCenterX - normX
    val rightY = midCenterY - normY

    // Plane 1: Primary Facet
    val path1 = Path().apply {
        // This facet's gradient runs from primaryColor at its side point to accentColor at the
        // tip.
        moveTo(backX, backY)
        lineTo(leftX, leftY)
        lineTo(tipX, tipY)
        close()
    }
    drawPath(
        path = path1,
        brush = Brush.linearGradient(
            colors = listOf(primaryColor, accentColor),
            start = Offset(leftX, leftY),
            end = Offset(tipX, tipY)
        )
    )

    // Plane 2: Secondary Facet (Shadowed look)
    val path2 = Path().apply {
        // The opposite facet stays near accentColor and fades only to 85% alpha, so the two halves
        // differ in tone.
        moveTo(backX, backY)
        lineTo(rightX, rightY)
        lineTo(tipX, tipY)
        close()
    }
    drawPath(
        path = path2,
        brush = Brush.linearGradient(
            colors = listOf(accentColor, accentColor.copy(alpha = 0.85f)),
            start = Offset(rightX, rightY),
            end = Offset(tipX, tipY)
        )
    )

    // Central geometric vertex edge
    drawLine(
        color = strokeColor.copy(alpha = 0.85f),
        start = Offset(backX, backY),
        end = Offset(tipX, tipY),
        strokeWidth = 1.2.dp.toPx()
    )

    // Outline stroke
    val outlinePath = Path().apply {
        // The outline traces back, side, tip and other side, and is drawn last so it lies over
        // both facets and the spine.
        moveTo(backX, backY)
        lineTo(leftX, leftY)
        lineTo(tipX, tipY)
        lineTo(rightX, rightY)
        close()
    }
    drawPath(
        path = outlinePath,
        color = strokeColor.copy(alpha = 0.45f),
        style = Stroke(width = 0.8.dp.toPx())
    )
}
