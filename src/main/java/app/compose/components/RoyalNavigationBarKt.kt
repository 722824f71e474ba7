/*
 * Draws a bottom navigation bar with four tab items, split into two pairs around a raised circular
 * button that sits over a notch in the bar's top edge. RoyalNavigationBar compares the current
 * route string with each tab Screen's route to decide which item is selected. Every tap goes back
 * through onNavigate, so the caller owns navigation and passes the new route in on the next
 * composition. RoyalNavItem turns its selected flag into animated colour, scale and lift values
 * and a thin glow line above the icon. The central button always navigates to Screen.Referral and
 * never shows a selected state.
 */
package app.compose.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.privolia.app.compose.navigation.Screen
import app.compose.components.AppColors
import theme.BorderDp
import com.privolia.app.compose.theme.Dimens
import com.privolia.app.R

val navSelectedColor = AppColors.appWhite
/**
 * Unselected items use the selected colour at 60% alpha, so the animated tints below change only
 * in opacity.
 */
val navUnselectedColor = navSelectedColor.copy(alpha = 0.6f)

/**
 * Declared on RowScope so it can use weight(1f): the four items share equally whatever row width
 * the fixed centre spacer leaves.
 */
@Composable
fun RowScope.RoyalNavItem(
    screen: Screen,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Paired with indication = null below, this remembered source lets the item take clicks
    // without showing a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val haptic = LocalHapticFeedback.current

    // All four animations use the same 180 ms tween, so colour, scale and lift move together when
    // selected flips.
    val iconTint by animateColorAsState(
        targetValue = if (selected) navSelectedColor else navUnselectedColor,
        animationSpec = tween(180),
        label = "iconColor"
    )
    val textTint by animateColorAsState(
        targetValue = if (selected) navSelectedColor else navUnselectedColor,
        animationSpec = tween(180),
        label = "textColor"
    )
    val iconScale by animateFloatAsState(
        targetValue = if (selected) 1.07f else 1f,
        animationSpec = tween(180),
        label = "scale"
    )
    // Read as translationY inside graphicsLayer, which is in pixels, so the 2.5 lift is not
    // density-scaled the way the dp sizes are.
    val lift by animateFloatAsState(
        targetValue = if (selected) -2.5f else 0f,
        animationSpec = tween(180),
        label = "jump"
    )

    // Remembered once because navSelectedColor never changes after startup.
    val topGlowBrush = remember {
        Brush.horizontalGradient(
            listOf(Color.Transparent, navSelectedColor, Color.Transparent)
        )
    }

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    if (!selected) {
                        // Haptics fire only when switching tabs, but onClick below still runs for
                        // the already selected item, so re-tapping the current tab still reaches
                        // onNavigate.
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    }
                    onClick()
                }
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The glow line is hidden through alpha rather than left out, so it keeps its 1.5dp of
        // height either way and the icon and label do not jump when selection changes.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.5.dp)
                .graphicsLayer { this.alpha = if (selected) 1f else 0f }
                .background(topGlowBrush)
        )

        // This spacer and the one after the label split the leftover height equally, centring icon
        // and label in the space below the glow line.
        Spacer(Modifier.weight(1f))

        Icon(
            painter = painterResource(screen.iconRes),
            contentDescription = screen.title,
            tint = iconTint,
            modifier = Modifier
                .size(21.dp)
                .graphicsLayer {
                    // Layer transforms apply only at draw time, so the lift and scale never change
                    // the icon's measured size or push the label down.
                    translationY = lift
                    scaleX = iconScale
                    scaleY = iconScale
                }
                .then(
                    if (selected) {
                        // The shadow is added only for the selected item; unselected items get the
                        // plain Modifier and draw no shadow.
                        Modifier.shadow(
                            Dimens.Spacing.small,
                            spotColor = navSelectedColor
                        )
                    } else {
                        Modifier
                    }
                )
        )

        // The four known tabs take their labels from the string bundle; any other Screen falls
        // back to its title, which is also always used as the icon's content description.
        val s = app.config.rememberStringBundle()
        Text(
            text = when (screen) {
                Screen.Home    -> s.navHome
                Screen.Earn    -> s.navEarn
                Screen.Wallet  -> s.navWallet
                Screen.Profile -> s.navProfile
                else -> screen.title
            },
            color = textTint,
            style = MaterialTheme.typography.labelSmall,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun RoyalNavigationBar(
    route: String?,
    onNavigate: (Screen) -> Unit
) {
    // Only these four screens are tabs; a null route or one matching none of them leaves every
    // item unselected.
    val leftItems = listOf(Screen.Home, Screen.Earn)
    val rightItems = listOf(Screen.Wallet, Screen.Profile)

    val fabSize = 54.dp
    val barHeight = 56.dp

    // The button's radius is 27dp (half of fabSize), so the notch radius is 2dp larger than the
    // button.
    val notchRadius = 29.dp
    val notchGap = 9.dp

    val barGradient = remember {
        Brush.verticalGradient(
            listOf(
                Color(0xFF0F111A).copy(alpha = 0.96f),
                Color(0xFF080910).copy(alpha = 0.98f)
            )
        )
    }

    val borderGradient = remember {
        Brush.verticalGradient(
            listOf(
                Color.White.copy(alpha = 0.20f),
                Color.White.copy(alpha = 0.04f)
            )
        )
    }

    val fabGradient = remember {
        Brush.radialGradient(
            listOf(
                Color(0xFF1D142E),
                Color(0xFF0A0714)
            )
        )
    }

    val fabRimGradient = remember {
        Brush.verticalGradient(
            listOf(
                Color.White.copy(alpha = 0.85f),
                Color(0xFFCBD5E1).copy(alpha = 0.45f),
                Color(0xFF334155).copy(alpha = 0.20f)
            )
        )
    }

    // The same shape instance is used for both background and border, so the outline follows the
    // notch edge.
    val notchShape = remember {
        TabNotchShape(
            notchRadius = notchRadius,
            notchPadding = notchGap,
            cornerRadius = 0.dp
        )
    }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    brush = barGradient,
                    shape = notchShape
                )
                .border(
                    width = BorderDp.width,
                    brush = borderGradient,
                    shape = notchShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The item row has a fixed 56dp height; the spacer below it adds the system
                // navigation bar inset, so the bar's background extends under that area while the
                // items stay above it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(barHeight),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        leftItems.forEach { item ->
                            RoyalNavItem(
                                screen = item,
                                selected = route == item.route,
                                onClick = { onNavigate(item) }
                            )
                        }

                        // Space left free under the central button
                        Spacer(Modifier.width(66.dp))

                        rightItems.forEach { item ->
                            RoyalNavItem(
                                screen = item,
                                selected = route == item.route,
                                onClick = { onNavigate(item) }
                            )
                        }
                    }
                }

                Spacer(Modifier.navigationBarsPadding())
            }
        }

        // The button is laid out at the top centre of the outer box, so its position is tied to
        // the bar's top edge rather than to the item row.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = -fabSize / 2 + 13.dp)
                .size(fabSize)
                .aspectRatio(1f)
                .clip(CircleShape)
                .background(
                    brush = fabGradient
                )
                .border(
                    width = 1.8.dp,
                    brush = fabRimGradient,
                    shape = CircleShape
                )
                .shadow(
                    elevation = 8.dp,
                    shape = CircleShape,
                    ambientColor = Color.Black.copy(alpha = 0.5f),
                    spotColor = Color.White.copy(alpha = 0.35f)
                )
                .clickable { onNavigate(Screen.Referral) },
            contentAlignment = Alignment.Center
        ) {
            // The logo is cropped to a 36dp circle inside the 54dp button, leaving a 9dp ring of
            // the radial gradient around it.
            Image(
                painter = painterResource(R.drawable.ic_privolia_logo),
                contentDescription = "Referral",
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        }
    }
}
