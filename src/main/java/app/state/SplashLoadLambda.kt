/*
 * Wraps one splash destination lookup as a suspend function that returns exceptions as a failed
 * Result instead of throwing them.
 */
package app.state

import com.privolia.app.compose.viewmodel.SplashViewModel
import kotlinx.coroutines.CoroutineScope

class SplashLoadLambda(
    private val viewModel: SplashViewModel,
    private val key: String,
    private val state: Int
) : suspend (CoroutineScope) -> Result<SplashDestination> {

    override suspend operator fun invoke(scope: CoroutineScope): Result<SplashDestination> {
        return scope.runCatching {
            // State 0 uses loadDestination; any other value uses loadDestinationAlt.
            if (state == 0) {
                SplashViewModel.loadDestination(viewModel, key)
            } else {
                SplashViewModel.loadDestinationAlt(viewModel, key)
            }
        }
    }
}
