/*
 * Turns each emitted flow value into UI work, chosen by kind. With kind 0, values are ticket
 * events: the loader flag is cleared and a snackbar message is queued. With any other kind, values
 * are wallet events that may show an interstitial ad. The two holder parameters change meaning
 * with kind: a notify queue and a Boolean state for 0, an Activity and a WalletViewModel
 * otherwise. A mismatched pairing fails its cast at emit time.
 */
package app.ui.support

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.ads.AdCooldownGate
import app.ads.AdPolicy
import com.privolia.app.compose.viewmodel.WalletViewModel
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import app.compose.lambdas.MessageLevel
import app.compose.lambdas.NotifyQueue2
import app.state.AdLoadState
import app.state.ShowErrorEvent
import app.state.ShowWalletAd
import app.state.TicketCreated
import app.state.TicketEvent
import app.state.ViewModelAdCallback
import app.state.WalletEvent
import app.state.WalletIdle

/** Collects ticket events when [kind] is 0, wallet events otherwise. */
class TicketEventCollector(
    private val kind: Int,
    private val snackbarHostStateHolder: Any?,
    private val setLoaderState: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as TicketEvent
                val snackbarHostState = snackbarHostStateHolder as NotifyQueue2?
                val loaderState = setLoaderState as MutableState<Boolean>
                // Cleared before the event is inspected, so every ticket event hides the loader,
                // even one that queues no message.
                loaderState.value = false

                when (event) {
                    is ShowErrorEvent -> {
                        snackbarHostState?.let { NotifyQueue2.enqueue(it, event.message, MessageLevel.ERROR) }
                    }

                    is TicketCreated -> {
                        // Format ticket number properly for user display
                        val ticketNum = event.ticketNumber
                        // Example: "ab12 " gives "Ticket #AB12 created successfully!". "  " counts
                        // as blank and gives the generic text. "Ticket 7" and "no 7" pass through
                        // unchanged. The "Ticket" prefix check is case-sensitive.
                        val displayMessage = when {
                            ticketNum.isBlank() -> "Ticket created successfully!"
                            ticketNum.startsWith("Ticket") -> ticketNum // Already formatted
                            ticketNum.contains(" ") -> ticketNum // Already has spaces, assume formatted
                            else -> "Ticket #" + ticketNum.trim().uppercase(Locale.getDefault()) + " created successfully!" // Format it
                        }
                        snackbarHostState?.let { NotifyQueue2.enqueue(it, displayMessage, MessageLevel.SUCCESS) }
                    }
                }
            }

            else -> {
                val event = value as WalletEvent
                when (event) {
                    is ShowWalletAd -> {
                        // A null activity ends handling with no state change and no load.
                        val activity = snackbarHostStateHolder as Activity? ?: return
                        val viewModel =
                            setLoaderState as WalletViewModel
                        // With no ad ready, nothing is shown for this event. The state is marked
                        // Failed and a new load is requested.
                        if (viewModel.interstitialAd == null) {
                            // If not loaded, try to load it now.
                            viewModel.adState.value = AdLoadState.Failed
                            viewModel.loadInterstitial()
                        } else {
                            // The showing is recorded and the tap time stamped before show is
                            // called. The callback is attached first so that events from this
                            // showing reach the view model.
                            AdPolicy.recordAdShown(viewModel.getApplication(), "walletScreenOpen")
                            AdCooldownGate.lastTapTime = android.os.SystemClock.elapsedRealtime()
                            viewModel.interstitialAd?.fullScreenContentCallback = ViewModelAdCallback(
                                viewModel,
                                4
                            )
                            viewModel.interstitialAd?.show(activity)
                        }
                    }

                    is WalletIdle -> {}
                }
            }
        }
    }
}
