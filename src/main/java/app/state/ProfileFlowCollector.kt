/*
 * Collects a profile view model's state flow and event flow, handing each to a
 * ProfileStateCollector tagged 0 for states and 1 for events.
 */
package app.state

import com.privolia.app.compose.viewmodel.ProfileViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow

internal class ProfileFlowCollector(private val viewModel: ProfileViewModel) {
    suspend fun collectStates(scope: CoroutineScope) {
        val flow = viewModel.stateFlows.profileState.asStateFlow()
        flow.collect(ProfileStateCollector(viewModel, 0))
    }

    suspend fun collectEvents(scope: CoroutineScope) {
        val flow = viewModel.stateFlows.profileEvents
        flow.collect(ProfileStateCollector(viewModel, 1))
    }
}
