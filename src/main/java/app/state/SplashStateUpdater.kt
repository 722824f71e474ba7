/*
 * Publishes a splash result to the view model's UI state. Mode 0 only sets the result. Any other
 * mode first prepares startup and launches ViewModelEffect on the IO dispatcher, but only when the
 * result is SplashReady.
 */
package app.state

import androidx.lifecycle.viewModelScope
import app.compose.lambdas2.ViewModelEffect
import com.privolia.app.compose.viewmodel.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashStateUpdater(
    val viewModel: SplashViewModel,
    val result: SplashState,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> setResult()
            else -> setResultAndStartup()
        }
    }
}

fun SplashStateUpdater.setResult() {
        viewModel.uiState.value = result
    }

fun SplashStateUpdater.setResultAndStartup() {
        // Startup is prepared and the effect launched before the result is published. launch
        // returns at once, so the effect may still be running after the state changes.
        if (result is SplashReady) {
            viewModel.prepareStartup()
            viewModel.viewModelScope.launch(Dispatchers.IO, block = ViewModelEffect(viewModel))
        }
        viewModel.uiState.value = result
    }
