/*
 * Connects a WalletViewModel to its event stream and data flows. Each collect method suspends
 * while its flow is being collected, so callers run them in separate coroutines.
 */
package app.state

import app.ads.FlowSource
import com.privolia.app.compose.viewmodel.WalletViewModel

class WalletCollector(
    private val viewModel: WalletViewModel
) {
    suspend fun emitReady() {
        viewModel.events.emit(ReadyEvent)
    }

    suspend fun collectWalletState() {
        // Each source gets its own WalletStateCollector tagged 0, 1 or 2 so the collector can tell
        // the sources apart.
        viewModel.stateHolder.stateFlow.collect(WalletStateCollector(viewModel, 0))
    }

    suspend fun collectFlowSource() {
        (viewModel.flowSource as FlowSource).observe().collect(WalletStateCollector(viewModel, 1))
    }

    suspend fun collectWalletUpdates() {
        viewModel.repository.updates.collect(WalletStateCollector(viewModel, 2))
    }

    suspend fun emitReadyOnce() {
        viewModel.events.emit(ReadyEvent)
    }

    suspend fun emitNotReady() {
        // The message text is fixed here; callers cannot supply their own.
        viewModel.events.emit(ErrorEvent("Interstitial ad not ready yet."))
    }
}
