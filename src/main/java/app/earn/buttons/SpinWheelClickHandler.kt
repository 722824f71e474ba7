/*
 * Handles a tap on the centre disc in two steps. Before a result is revealed, it marks spinning
 * and launches spinWheelAnimation in the caller's scope, passing it the shared flags and
 * progressAnimatable. After the reveal, it selects the milestone and completes at once.
 */
package app.earn.buttons

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import com.privolia.app.models.MilestoneItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SpinWheelClickHandler(
    val scope: CoroutineScope,
    val onSelect: (MilestoneItem) -> Unit,
    val milestone: MilestoneItem,
    val onComplete: () -> Unit,
    val revealedState: MutableState<Boolean>,
    val spinningState: MutableState<Boolean>,
    val milestones: List<MilestoneItem>,
    val progressAnimatable: Animatable<Float, *>,
) : () -> Unit {
    override fun invoke() {
        if (!revealedState.value) {
            // Set here rather than inside the coroutine, so the flag is already true when launch
            // returns.
            spinningState.value = true
            scope.launch {
                spinWheelAnimation(
                    onComplete = onSelect,
                    item = milestone,
                    onDone = onComplete,
                    showResultFlag = revealedState,
                    spinningFlag = spinningState,
                    milestones = milestones,
                    rotation = progressAnimatable
                )
            }
        } else {
            onSelect(milestone)
            onComplete()
        }
    }
}
