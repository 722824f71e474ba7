/*
 * Sets the splash view model's UI state to one of two shared states after a fixed pause of 2000 ms
 * or 800 ms.
 */
package app.state

import com.privolia.app.compose.viewmodel.SplashViewModel
import kotlinx.coroutines.delay

internal class SplashDelayTask(private val viewModel: SplashViewModel) {

    suspend fun showStateAfterLongDelay() {
        delay(2000)
        viewModel.uiState.value = SplashLongDelayState.instance
    }

    suspend fun showStateAfterShortDelay() {
        delay(800)
        viewModel.uiState.value = SplashShortDelayState.instance
    }
}
