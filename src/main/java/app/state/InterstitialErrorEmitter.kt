package app.state

import com.google.android.gms.ads.AdError
import com.privolia.app.compose.viewmodel.HomeViewModel

/** Emits an error event when an interstitial ad fails to show */
class InterstitialErrorEmitter(
    private val vm: HomeViewModel,
    private val error: AdError
) {

/**
 * Wraps the AdError message in one readable error event for the UI.
 */
suspend fun emitFailure() {
        vm.events.emit(ErrorMessageState(message = "Failed to show interstitial ad: ${error.message}"))
    }
}
