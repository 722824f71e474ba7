package app.earn.buttons

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.earn.ColorBackdropFunction
import app.compose.earn.IndexedCallbackLambda
import app.compose.earn.IndexedListMapper
import app.compose.lambdas.NotifyQueue
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.models.MilestoneItem
import com.privolia.app.models.OneStepTask

/**
 * Builds the Earn tab's lazy list rows for whichever tab name is in selectedTab. The milestone
 * list is fixed at construction, while quick tasks are re-read from taskListState on every invoke.
 */
internal class MilestonesListContent(
    private val milestones: List<MilestoneItem>,
    private val selectedTab: androidx.compose.runtime.MutableState<String>,
    private val isSubscribed: androidx.compose.runtime.State<Boolean>,
    private val viewModel: MilestonesViewModel,
    private val selectedMilestone: androidx.compose.runtime.MutableState<MilestoneItem?>,
    private val pendingItem: androidx.compose.runtime.MutableState<MilestoneItem?>,
    private val tasksState: androidx.compose.runtime.State<List<OneStepTask>>,
    private val taskListState: androidx.compose.runtime.State<List<OneStepTask>>,
    private val context: android.content.Context,
    private val messageSink: NotifyQueue?
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Tab names are matched exactly. Any other value adds no rows at all.
        if (selectedTab.value == "Milestones") {
            val subscribed = isSubscribed.value
            // An empty list shows 6 placeholder rows for subscribers. Other users get a single
            // empty-state row instead.
            if (subscribed && milestones.isEmpty()) {
                scope.items(6, itemContent = EarnEmptyStates.milestonePlaceholder)
            } else {
                if (milestones.isEmpty()) {
                    // The fixed key keeps the single empty-state row identity stable across
                    // recompositions.
                    scope.item(key = "empty_state", content = EarnEmptyStates.milestonesEmpty)
                } else {
                    scope.items(
                        count = milestones.size,
                        key = IndexedListMapper(3, ColorBackdropFunction(24), milestones),
                        contentType = IndexedCallbackLambda(milestones, 1, CardFrontFaceUpdater.milestoneContentType),
                        itemContent = composableLambdaInstance(
                            -632812321,
                            true,
                            MilestoneItemContent(milestones, viewModel, selectedMilestone, pendingItem, tasksState)
                        ) as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
            }
        } else if (selectedTab.value == "Quick Task") {
            val subscribed = isSubscribed.value
            val tasks = taskListState.value
            // This mirrors the milestone branch, with 4 placeholder rows for subscribers and a
            // keyed empty row for everyone else.
            if (subscribed && tasks.isEmpty()) {
                scope.items(4, itemContent = EarnEmptyStates.taskPlaceholder)
            } else {
                if (tasks.isEmpty()) {
                    scope.item(key = "empty_tasks", content = EarnEmptyStates.tasksEmpty)
                } else {
                    scope.items(
                        count = tasks.size,
                        key = IndexedListMapper(4, ColorBackdropFunction(25), tasks),
                        contentType = IndexedCallbackLambda(tasks, 2, CardFrontFaceUpdater.taskContentType),
                        itemContent = composableLambdaInstance(
                            -632812321,
                            true,
                            QuickTaskItemContent(tasks, context, viewModel, messageSink)
                        ) as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
            }
        }
    }
}
