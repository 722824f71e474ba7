/*
 * Fills a lazy list for the selected tab: "Milestones" shows milestone rows, "Quick Task" shows
 * one-step task rows, and any other tab adds nothing. Each branch chooses among placeholder rows,
 * a single keyed empty row and the real rows. Real rows get a key and a content type per index.
 * Their content comes from a row renderer built on each call from the matching list and the view
 * model, plus the context and message sink for tasks.
 */
package app.earn.buttons

import androidx.compose.foundation.lazy.LazyListScope
import app.compose.earn.ColorBackdropFunction
import app.compose.earn.IndexedCallbackLambda
import app.compose.earn.IndexedListMapper
import app.compose.lambdas.NotifyQueue
import app.state.ClaimAction
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.models.MilestoneItem
import com.privolia.app.models.OneStepTask

/**
 * Milestones arrive as a plain list fixed at construction, while tasks are read from taskListState
 * each time the list is filled.
 */
internal class MilestonesListContent(
    private val milestones: List<MilestoneItem>,
    private val selectedTab: androidx.compose.runtime.MutableState<String>,
    private val isLoading: androidx.compose.runtime.State<Boolean>,
    private val viewModel: MilestonesViewModel,
    private val selectedMilestone: androidx.compose.runtime.MutableState<MilestoneItem?>,
    private val pendingItem: androidx.compose.runtime.MutableState<MilestoneItem?>,
    private val claimState: androidx.compose.runtime.State<ClaimAction?>,
    private val taskListState: androidx.compose.runtime.State<List<OneStepTask>>,
    private val context: android.content.Context,
    private val messageSink: NotifyQueue?
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (selectedTab.value == "Milestones") {
            // Loading matters only while the list is empty; a non-empty list shows its rows even
            // during loading.
            val loading = isLoading.value
            // An empty list shows 6 placeholder rows while loading, else a single empty-state row.
            if (loading && milestones.isEmpty()) {
                scope.items(6, itemContent = EarnEmptyStates.milestonePlaceholder)
            } else {
                if (milestones.isEmpty()) {
                    scope.item(key = "empty_state", content = EarnEmptyStates.milestonesEmpty)
                } else {
                    // The row renderer receives the same selectedMilestone, pendingItem and
                    // claimState holders given to this class.
                    val rows = MilestoneListItemContent(milestones, viewModel, selectedMilestone, pendingItem, claimState)
                    // Keys and content types are computed per index over the same list that sets
                    // count, so every index from 0 to size minus 1 has a key.
                    scope.items(
                        count = milestones.size,
                        key = IndexedListMapper(milestones, ColorBackdropFunction(24)) as (Int) -> Any,
                        contentType = IndexedCallbackLambda(1, CardFrontFaceUpdater.milestoneContentType, milestones),
                        itemContent = { index -> with(rows) { invoke(index) } }
                    )
                }
            }
        } else if (selectedTab.value == "Quick Task") {
            val loading = isLoading.value
            // The task list is read once here, and that one snapshot feeds the empty check, the
            // count, the keys and the row renderer.
            val tasks = taskListState.value
            // This mirrors the milestone branch, with 4 placeholder rows while loading and a
            // keyed empty row otherwise.
            if (loading && tasks.isEmpty()) {
                scope.items(4, itemContent = EarnEmptyStates.taskPlaceholder)
            } else {
                if (tasks.isEmpty()) {
                    scope.item(key = "empty_tasks", content = EarnEmptyStates.tasksEmpty)
                } else {
                    val rows = OneStepTaskItemContent(tasks, context, viewModel, messageSink)
                    scope.items(
                        count = tasks.size,
                        key = IndexedListMapper(tasks, ColorBackdropFunction(25)) as (Int) -> Any,
                        contentType = IndexedCallbackLambda(2, CardFrontFaceUpdater.taskContentType, tasks),
                        itemContent = { index -> with(rows) { invoke(index) } }
                    )
                }
            }
        }
    }
}
