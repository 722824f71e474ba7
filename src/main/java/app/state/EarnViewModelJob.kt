/*
 * Runs one of the Earn screen's coroutine tasks, chosen by index, by emitting a UI event or
 * collecting a flow into EarnStateCollector. Cases 1 to 3 suspend for as long as their flow keeps
 * emitting.
 */
package app.state

import com.privolia.app.compose.viewmodel.EarnViewModel

// Runs the view model job selected by [i].
internal suspend fun earnViewModelJob(viewModel: EarnViewModel, i: Int) {
    when (i) {
        0 -> viewModel.mutableEvents.emit(EarnUiEvent.LaunchShareTextIntent)
        1 -> {
            val balanceManager = viewModel.balanceManager
            val lastBalance = balanceManager.lastBalance
            // Only a positive cached balance is copied, so a zero balance leaves currentBalance as
            // it is until the updates flow emits.
            if (lastBalance > 0L) {
                viewModel.currentBalance = lastBalance
            }
            balanceManager.updates.collect(EarnStateCollector(viewModel, 0))
        }
        2 -> viewModel.connectivityObserver.observe().collect(EarnStateCollector(viewModel, 1))
        3 -> viewModel.repository.events.collect(EarnStateCollector(viewModel, 2))
        4 -> viewModel.mutableEvents.emit(EarnUiEvent.LaunchShareTextIntent)
        else -> viewModel.mutableEvents.emit(EarnUiEvent.ShowMessage("Interstitial ad not ready yet."))
    }
}
