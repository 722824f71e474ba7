/*
 * Wraps one target object and a numeric kind into a no-argument callback, so one class can serve
 * as many deferred actions. On invoke, the kind chooses how the target is cast and which call
 * runs. The call may advance a notification queue, force a view model refresh, wrap a string in
 * Compose state or hand the target to a static helper whose return value passes straight through.
 */
package app.compose.lambdas

import android.view.View
import androidx.compose.runtime.mutableStateOf
import coil.decode.BitmapFactoryDecoder
import com.tapjoy.TapjoyCache
import com.privolia.app.compose.theme.resolveView
import com.privolia.app.compose.viewmodel.LeaderboardViewModel
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.compose.viewmodel.OfferwallViewModel
import com.privolia.app.compose.viewmodel.ProfileViewModel
import com.privolia.app.compose.viewmodel.PromoCodeViewModel
import com.privolia.app.compose.viewmodel.RedeemViewModel
import com.privolia.app.compose.viewmodel.WalletViewModel
import kotlin.jvm.internal.KTypeParameterBase
import kotlin.time.AbstractLongTimeSource

class DeferredAction(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Refresh branches return Unit explicitly. The other branches return whatever their call
     * returns, so the result type varies by kind.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val queue = target as NotifyQueue
            // Shows the next queued item. removeFirstOrNull yields null on an empty queue, which
            // clears the current item.
            queue.current.value = queue.queue.removeFirstOrNull()
        }
        1 -> {
            val state = target as NotifyQueue2
            state.current.value = state.queue.removeFirstOrNull()
        }
        2 -> BitmapFactoryDecoder.alpha(target as BitmapFactoryDecoder)
        3 -> {
            val viewModel = target as LeaderboardViewModel
            // Reloads with the current filter, which must hold a String, passing true.
            LeaderboardViewModel.loadLeaderboard(viewModel, viewModel.filterState.value as String, true)
            Unit
        }
        4 -> {
            (target as MilestonesViewModel).refreshMilestones(force = true)
            Unit
        }
        5 -> KTypeParameterBase.alpha(target as KTypeParameterBase)
        6 -> AbstractLongTimeSource.alpha(target as AbstractLongTimeSource)
        7 -> {
            (target as OfferwallViewModel).refreshOffers(true, 11)
            Unit
        }
        8 -> {
            (target as ProfileViewModel).refresh(force = true)
            Unit
        }
        9 -> {
            (target as PromoCodeViewModel).updateStatus(force = false)
            Unit
        }
        10 -> {
            (target as RedeemViewModel).refreshState(force = true)
            Unit
        }
        // Each call creates a new state object holding the target string.
        11 -> mutableStateOf(target as String)
        12 -> {
            (target as WalletViewModel).refresh(force = true)
            Unit
        }
        13 -> resolveView(target as View)
        else -> TapjoyCache.a(target as TapjoyCache)
    }
}
