/*
 * Handles a finished claim: a success is stored in resultHolder, and an error is queued as a
 * notice, or dropped if notifyQueue is null. Both reset the view model's claim state to
 * ClaimStateIdle; any other result changes nothing.
 */
package app.earn.buttons

import app.compose.lambdas.NotifyQueue
import app.state.ClaimStateIdle
import app.state.ClaimAction
import app.state.MilestoneError
import app.state.MilestoneSuccess

internal fun observeResult(
    viewModel: com.privolia.app.compose.viewmodel.MilestonesViewModel,
    notifyQueue: NotifyQueue?,
    resultState: androidx.compose.runtime.State<ClaimAction>,
    resultHolder: androidx.compose.runtime.MutableState<MilestoneSuccess?>
) {
    val claimState = viewModel.claimState
    val result = resultState.value
    when (result) {
        is MilestoneSuccess -> {
            resultHolder.value = result
            claimState.value = ClaimStateIdle
        }
        is MilestoneError -> {
            notifyQueue?.enqueue("Notice", result.message)
            claimState.value = ClaimStateIdle
        }
    }
}
