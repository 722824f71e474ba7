package app.state

import com.privolia.app.compose.viewmodel.RedeemViewModel
import kotlinx.coroutines.CoroutineScope

class RedeemEventEmitter(
    val viewModel: RedeemViewModel,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    // One class serves several launches; mode selects the work
    override suspend fun invoke(scope: CoroutineScope) {
        // Modes 0, 1 and 3 all emit the same AdEvent; 2 collects; any other value reports the ad
        // not ready.
        when (mode) {
            0 -> emitAdEventFirst()
            1 -> emitAdEventSecond()
            2 -> collectAdState()
            3 -> emitAdEventThird()
            else -> emitNotReady()
        }
    }
}

suspend fun RedeemEventEmitter.emitAdEventFirst() {
        viewModel.events.emit(AdEvent)
    }

suspend fun RedeemEventEmitter.collectAdState() {
        // Suspends until the repository flow ends or this coroutine is cancelled; each value goes
        // refreshes the wallet state for the WALLET and ALL topics.
        viewModel.repository.events.collect { value ->
            if (value == cache.CacheScope.WALLET || value == cache.CacheScope.ALL) {
                viewModel.refreshState(forceNetwork = true)
            }
        }
    }

suspend fun RedeemEventEmitter.emitAdEventSecond() {
        viewModel.events.emit(AdEvent)
    }

suspend fun RedeemEventEmitter.emitNotReady() {
        viewModel.events.emit(ShowError("Interstitial ad not ready yet."))
    }

suspend fun RedeemEventEmitter.emitAdEventThird() {
        viewModel.events.emit(AdEvent)
    }
