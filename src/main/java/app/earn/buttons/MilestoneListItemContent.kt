/*
 * Renders one milestone card for a lazy list by looking up the milestone at the given index. It
 * builds a click handler that shares the two open-dialog state holders. The card shows as claiming
 * only when the current claim action is a Claiming whose milestone id matches this item's id.
 */
package app.earn.buttons

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.state.ClaimAction
import app.state.Claiming
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.models.MilestoneItem

class MilestoneListItemContent(
    private val milestones: List<MilestoneItem>,
    private val model: MilestonesViewModel,
    // The milestones whose spin wheel and scratch card are open (TaskClickAction kind 0).
    private val firstState: MutableState<MilestoneItem?>,
    private val secondState: MutableState<MilestoneItem?>,
    private val stateOrContext: State<ClaimAction?>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = milestones[index]
        // Keyed on item and model, so the handler is rebuilt when either changes.
        val onClick = remember(item, model) {
            TaskClickAction(item, model, firstState, secondState, 0)
        }
        // False when there is no action, when the action is not a Claiming, or when another
        // milestone is being claimed.
        val isClaiming = (stateOrContext.value as? Claiming)?.milestoneId == item.id
        MilestoneCard(item, onClick, isClaiming)
    }
}
