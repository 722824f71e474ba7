/*
 * Runs a fixed series of HomeViewModel loads inside a coroutine, in the order written, choosing
 * which are forced by kind.
 */
package app.ui.home

import com.privolia.app.compose.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope

// kind 0: forced refresh; otherwise the initial load when the home screen opens.
class HomeScreenLaunchJob(
        private val kind: Int,
        private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            viewModel.loadHomeData(forceRefresh = true)
            viewModel.loadMilestones(forceRefresh = true)
            viewModel.refreshAdConfig(forceRefresh = true)
        } else {
            viewModel.loadAnimationEffects()
            viewModel.loadHomeData(forceRefresh = false)
            // Milestones are forced even on the first load, while home data and ad config may come
            // from cache.
            viewModel.loadMilestones(forceRefresh = true)
            viewModel.refreshAdConfig(forceRefresh = false)
            // When no ad config is present at this point, the open is only logged; otherwise an ad
            // is requested for the "homeScreenOpen" placement.
            if (viewModel.adConfig == null) {
                viewModel.logHomeScreenOpen()
            } else {
                viewModel.requestAdForPlacement("homeScreenOpen")
            }
        }
    }
}
