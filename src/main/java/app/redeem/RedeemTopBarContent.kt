/*
 * Draws the trailing part of the redemption top bar as one of two widgets: a balance pill when
 * showBalance is true, otherwise a tappable history chip. The pill shows a shimmer placeholder
 * while the balance is still unknown during loading, and otherwise an icon with the text from
 * formatBalance.
 */
package app.redeem

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.AppColors
import app.compose.components.Shimmer
import app.compose.components.StandardComponents
import app.config.StringBundle
import format.formatBalance

/**
 * Must be called from an AnimatedContent content block, since it extends AnimatedContentScope;
 * showLoading only matters while showBalance is true.
 */
@Composable
fun AnimatedContentScope.RedeemTopBarContent(
    showBalance: Boolean,
    showLoading: Boolean,
    balance: Long,
    balanceDisplay: String?,
    labels: StringBundle,
    onHistory: () -> Unit,
) {
    // The two branches exclude each other, so the history chip is reachable only while the balance
    // is hidden.
    if (showBalance) {
        // Balance pill: icon and balance text, or a shimmer while loading
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFF1E1E24).copy(alpha = .9f),
                            Color(0xFF121216).copy(alpha = .95f),
                            Color(0xFF0A0A0E)
                        )
                    )
                )
                .border(
                    1.dp,
                    Brush.verticalGradient(
                        listOf(
                            Color.White.copy(alpha = .18f),
                            Color.White.copy(alpha = .05f)
                        )
                    ),
                    RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 10.dp, vertical = 5.5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The shimmer needs showLoading plus a zero balance or a null display string: loading
            // with balance 0 and display "1.00" still shimmers, while showLoading false always
            // shows text, even for balance 0 with a null display.
            if (showLoading && (balance == 0L || balanceDisplay == null)) {
                Shimmer(
                    width = 34.dp,
                    height = 12.dp,
                    shape = RoundedCornerShape(4.dp),
                )
            } else {
                // The icon, spacer and text appear only in the loaded case, so the pill's contents
                // are swapped as a whole when loading ends.
                StandardComponents(13.5.dp, null, false)
                Spacer(Modifier.width(5.5.dp))
                // formatBalance gets both the raw amount and the display string, and the display
                // can still be null here when showLoading is false.
                Text(
                    text = formatBalance(balance, balanceDisplay),
                    color = Color(0xFFF1F5F9),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Black,
                    letterSpacing = 0.3.sp,
                )
            }
        }
    } else {
        // Clip comes before clickable so the touch ripple stays inside the rounded shape, and
        // clickable comes before padding so the padded area is tappable too.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(100.dp))
                .background(Color(0xFF22242C))
                .border(
                    width = 1.dp,
                    color = Color(0xFF373B47),
                    shape = RoundedCornerShape(100.dp)
                )
                .clickable { onHistory() }
                .padding(horizontal = 14.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No content description is given: the text label beside the icon carries the
                // meaning for screen readers.
                Icon(
                    imageVector = Icons.Default.History,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = AppColors.colorMuted
                )
                Text(
                    text = labels.history,
                    color = AppColors.colorMuted,
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
