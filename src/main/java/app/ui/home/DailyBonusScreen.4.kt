package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.StatusIcon
import app.compose.util.addSpacer
import modifiers.roundedCorners
import app.config.LocalStringsKt.LocalStrings

private val HighlightColor = Color(0xFF681806)
private val ShadowColor = Color(0xFF7429A0)
private val DefaultCardColor = Color(0xFFFFF0B5)
private val PrimaryTextColor = Color(0xFFFDD6A9)
private val SecondaryTextColor = Color(0xFFD6720D)
private val AccentColor = Color(0xFFD43434)

// Font family used for the small header labels.
private val displayFontFamily = FontFamily.SansSerif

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
fun HeroCardContent(
    status: BonusStatus,
    isActive: Boolean,
    modifier: Modifier = Modifier
) {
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
                // The icon and its 6dp gap appear only for UNCLAIMED and LOCKED, so for COMPLETED
                // the day label starts flush with the card padding.
                if(status != BonusStatus.COMPLETED) {

                    StatusIcon(17.dp)

                    Spacer(modifier = Modifier.width(6.dp))
                }


                // Streak day label
                val streakDayText = strings.dayPrefix
                    .uppercase() + " 7"

                // Label color depends on the status
                val textColor = when(status) {
                    BonusStatus.COMPLETED -> PrimaryTextColor
                    // LOCKED uses the same gray as the locked reward amount below, so both lines
                    // fade together.
                    BonusStatus.LOCKED -> Color(0xFFCBD5E1)
                    else -> DefaultCardColor
                }

                // For every status the label reads as the uppercased day prefix followed by day 7.
                Text(
                    text = streakDayText,
                    color = textColor,
                    fontSize = 10.5.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = displayFontFamily,
                    letterSpacing = 2.sp
                )
            }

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
                // LOCKED falls through to the empty branch and shows no third line, so its text
                // column is shorter than the other two.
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

                // isActive only affects this branch; COMPLETED and LOCKED ignore it.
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
            // This when has no else branch, so adding a BonusStatus value is flagged by the
            // compiler until it gets a graphic here.
            BonusStatus.COMPLETED -> {
                claimedSuccessLottie(size = 52.dp)
            }

            // The right-side graphic has a different size per status (52dp, 48dp and 62dp), while
            // SpaceBetween keeps it against the right edge.
            BonusStatus.LOCKED -> {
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
                readyFireGraphic(size = 62.dp)
            }
        }
    }
}
