/*
 * Feeds two SupportViewModel flows into the view model: ticket state is merged into mutableState,
 * and FlowSource values go to onFlowSourceValue. Each method suspends while collecting.
 */
package app.state

import app.ads.FlowSource
import com.privolia.app.compose.viewmodel.SupportViewModel
import kotlinx.coroutines.flow.update

class SupportCollector(private val viewModel: SupportViewModel) {
    suspend fun collectState() {
        viewModel.stateSource.stateFlow.collect { incoming ->
            viewModel.mutableState.update { current ->
                val hasLocalSendState = current.trackedNotificationId != null ||
                    current.dedupedMessageIds.isNotEmpty() ||
                    current.sent.isNotEmpty()
                // An empty incoming list keeps current tickets while local send state exists;
                // loaded becomes true either way.
                when {
                    incoming.tickets.isNotEmpty() || !hasLocalSendState -> current.copy(
                        tickets = incoming.tickets,
                        loaded = true
                    )
                    else -> current.copy(loaded = true)
                }
            }
        }
    }

    suspend fun collectFlowSource() {
        (viewModel.flowSource as FlowSource).observe().collect { value ->
            viewModel.onFlowSourceValue(value)
        }
    }
}
