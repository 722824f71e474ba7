/*
 * Draws a rounded, bordered pill holding a coin icon and the formatted coin count. The invoke
 * operator runs inside a RowScope and hands off to CoinBadge for every kind value, so kind does
 * not change the output. The coins and label values go straight to the formatter.
 */
package app.redeem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.AppColors
import app.compose.components.StandardComponents
import app.ads.AdPolicy as CoinFormatter
import ui.ComposeHelpers as ShapeModifiers

// Coin amount badge shown in the details and denominations steps.
class StepRowContent(
    private val coins: Long,
    private val label: String,
    private val kind: Int,
) {
    /**
     * Declared as an extension on RowScope, so an instance can be called like a composable lambda
     * inside a Row.
     */
    @Composable
    operator fun RowScope.invoke() {
        // Both kinds render the same badge.
        when (kind) {
            0 -> CoinBadge()
            else -> CoinBadge()
        }
    }

    @Composable
    private fun CoinBadge() {
        // The same corner value feeds both the clip and the border, so their outlines match.
        val corner = 100f
        // The end padding comes first in the chain, so that gap stays outside the clipped, filled
        // and bordered pill. The trailing padding spaces the icon and text inside it.
        Row(
            modifier = ShapeModifiers.pillBorder(
                corner,
                ShapeModifiers.pillClip(corner, Modifier.Companion.padding(end = 16.dp))
                    .background(Color(0xFF22242C)),
                1.dp,
                Color(0xFF373B47),
            ).padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Companion.CenterVertically,
        ) {
            StandardComponents.CoinIcon(13.5.dp, null, false)
            Spacer(Modifier.Companion.width(5.dp))
            Text(
                text = CoinFormatter.formatCount(coins, label),
                color = AppColors.textHighlight,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
