/*
 * Renders one regular cell of the day grid for a given dayIndex. While loading with no items it
 * shows a 138 dp shimmer; otherwise it shows a GridCard. A variant flag taken from caseIndex is
 * fed to both the reward lookup and the click callback, and each is remembered per dayIndex so
 * every cell keeps its own instances.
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

class DayGridSlotLambda(
    private val placeholder: Boolean,
    private val itemCount: Int,
    private val dayIndex: Int,
    private val claimed: Boolean,
    private val bonus: CheckinDay?,
    private val streak: Int?,
    private val enabled: Boolean,
    private val slotIndex: Int,
    private val rewards: Map<String, Rewards>,
    private val onClick: (Int) -> Unit,
    private val caseIndex: Int,
) {
    @Composable
    fun invoke() {
        // Case 0 uses variant 1 of the lookup and click helpers, every other case variant 0.
        slot(if (caseIndex == 0) 1 else 0)
    }

    @Composable
    private fun slot(changed: Int) {
        val flag = changed

        // The shimmer shows only when placeholder is set and itemCount is zero; any loaded item
        // switches to the card.
        if (placeholder && itemCount == 0) {
            Shimmer(Modifier.fillMaxWidth().height(138.dp), RoundedCornerShape(topEnd = 14.dp))
        } else {
            // The flag is not a remember key, so a change of caseIndex alone keeps the earlier
            // instance. For example, caseIndex 0 with dayIndex 3 yields HeroSpacer(rewards, 3, 1).
            val rewardLookup = remember(rewards, dayIndex) { HeroSpacer(rewards, dayIndex, flag) }
            val clickAction = remember(onClick, dayIndex) { IndexedCallback(dayIndex, flag, onClick) }
            GridCard(
                dayIndex, itemCount, claimed, bonus, streak, enabled, slotIndex,
                rewardLookup = rewardLookup,
                onClick = clickAction,
            )
        }
    }
}
