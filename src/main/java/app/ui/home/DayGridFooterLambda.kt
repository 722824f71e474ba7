/*
 * Renders the final, wider cell of the day grid. While loading with no items yet it shows a 100 dp
 * shimmer; otherwise it shows a GridCard fixed at day index 7 with showBig set. The reward lookup
 * and click callback are remembered, so they are rebuilt only when rewards or onClick change.
 */
package app.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.components.Shimmer

class DayGridFooterLambda(
    private val placeholder: Boolean,
    private val itemCount: Int,
    private val claimed: Boolean,
    private val bonus: CheckinDay?,
    private val streak: Int?,
    private val enabled: Boolean,
    private val slotIndex: Int,
    private val rewards: Map<String, Rewards>?,
    private val onClick: (Int) -> Unit,
) {
    @Composable
    fun invoke() {
        slot()
    }

    @Composable
    private fun slot() {
        // The shimmer needs both conditions, so a placeholder with items already present falls
        // through to the real card.
        if (placeholder && itemCount == 0) {
            Shimmer(Modifier.fillMaxWidth().height(100.dp), RoundedCornerShape(topEnd = 18.dp, bottomStart = 14.dp))
        } else {
            // rewards is nullable in this class and is handed to alpha_2 as it is, together with
            // 5.
            val rewardLookup = remember(rewards) { coil.disk.alpha_2(rewards, 5) }
            val clickAction = remember(onClick) { BoundCallback(onClick, 0) }
            GridCard(
                7, itemCount, claimed, bonus, streak, enabled, slotIndex,
                showBig = true,
                rewardLookup = rewardLookup,
                onClick = clickAction,
            )
        }
    }
}
