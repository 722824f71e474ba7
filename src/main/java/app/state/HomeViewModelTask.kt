/*
 * Maps an integer variant to one suspending action on a HomeViewModel: some variants push an event
 * or ad error message into its events, others feed one of four view model sources into a
 * HomeStateCollector.
 */
package app.state

import com.privolia.app.compose.viewmodel.HomeViewModel
import kotlinx.coroutines.flow.asStateFlow

// One task per variant: emits a UI event or collects a view model flow.
class HomeViewModelTask(
    private val variant: Int,
    private val viewModel: HomeViewModel
) {
    /**
     * The collecting variants 2 to 5 keep run suspended for as long as the collected flow runs;
     * the emitting variants return once the emit call does.
     */
    suspend fun run() {
        when (variant) {
            0 -> viewModel.events.emit(AppSingletonR.refreshEvent)
            1 -> viewModel.events.emit(ComposeRestartHelper.restartEvent)
            // Each source gets its own collector index: variants 2 to 5 pass 0 to 3.
            2 -> viewModel.stateHolder.stateFlow.collect(HomeStateCollector(viewModel, 0))
            3 -> viewModel.flowSource.observe().collect(HomeStateCollector(viewModel, 1))
            4 -> viewModel.repository.adsConfig.asStateFlow().collect(HomeStateCollector(viewModel, 2))
            5 -> viewModel.repository.interstitialAd.collect(HomeStateCollector(viewModel, 3))
            // Variants 6 and 7 emit the same events as 1 and 0.
            6 -> viewModel.events.emit(ComposeRestartHelper.restartEvent)
            7 -> viewModel.events.emit(AppSingletonR.refreshEvent)
            // Variants 8 and 9, and any value outside 0 to 9, including negatives, emit an
            // ErrorMessageState with a fixed message.
            8 -> viewModel.events.emit(ErrorMessageState("Interstitial ad not ready yet."))
            9 -> viewModel.events.emit(ErrorMessageState("Rewarded ad not ready yet. Please try again in a moment."))
            else -> viewModel.events.emit(ErrorMessageState("Watch the full ad to unlock the reward."))
        }
    }
}
