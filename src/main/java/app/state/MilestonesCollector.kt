/*
 * Connects MilestonesViewModel flows: emitDismiss pushes MilestonesEvent, and collectRefreshes
 * calls forceRefresh for each refreshFlow emission.
 */
package app.state

import com.privolia.app.compose.viewmodel.MilestonesViewModel

class MilestonesCollector(private val viewModel: MilestonesViewModel) {
    suspend fun emitDismiss() {
        viewModel.events.emit(MilestonesEvent)
    }

    suspend fun collectRefreshes() {
        viewModel.refreshSource.refreshFlow.collect {
            viewModel.forceRefresh()
        }
    }
}
