/*
 * Picks one of three checks by the fixed index and casts the two untyped captured values to suit
 * that case: index 0 may reset a top app bar offset, 1 may call a callback, and any other index
 * returns an identity test.
 */
package app.redeem

import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.privolia.app.models.ReferredUser

import app.state.BetaItem
import app.state.EmptyItem

class ScreenEffectLambda(
    private val `$index`: Int,
    private val `$pagerState`: Any?,
    private val `$oldPage`: Any?,
) {
    fun invokeSuspend(): Any {
        return when (`$index`) {
            0 -> {
                // A value of the wrong type for its index throws ClassCastException here; for
                // example, a page value of 1 keeps the offset, while any other value sets it to
                // zero.
                if ((`$oldPage` as MutableIntState).intValue != 1) {
                    (`$pagerState` as TopAppBarState).heightOffset = 0.0f
                }
                Unit
            }
            1 -> {
                // Runs the callback only when the stored ReferredUser is non-null; cases 0 and 1
                // return Unit, but the else branch returns a Boolean.
                if ((`$oldPage` as MutableState<*>).value as ReferredUser? != null) {
                    (`$pagerState` as () -> Unit)()
                }
                Unit
            }
            // True when the previous item is neither a BetaItem nor an EmptyItem and is the very same instance.
            else -> when {
                `$oldPage` !is BetaItem && (`$oldPage` !is EmptyItem && `$pagerState` === `$oldPage`) -> true
                else -> false
            }
        }
    }
}
