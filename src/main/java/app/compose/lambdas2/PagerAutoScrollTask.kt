/*
 * Runs as a suspending coroutine body in one of two modes, chosen by which public constructor
 * built it. The four-argument form either completes the tutorial with the given context and action
 * or animates the pager one page forward. The five-argument form copies its label and flag into
 * selection state, but only while the install status is idle. The untyped fields state, index and
 * extra are cast back according to kind, so each mode reads only the objects its own constructor
 * stored.
 */
package app.compose.lambdas2

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.home.InstallStatus
import com.privolia.app.ActionLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Kept private so that kind always matches the types stored in state, index and extra; a mismatch
 * would throw ClassCastException in invoke.
 */
class PagerAutoScrollTask private constructor(
    private val kind: Int,
    private var label: Int,
    private val autoScroll: Boolean,
    private val state: Any,
    private val index: Any,
    private val extra: Any,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        label: Int,
        autoScroll: Boolean,
        status: MutableState<InstallStatus>,
        selectedIndex: MutableIntState,
        selectedFlag: MutableState<Boolean>,
    ) : this(1, label, autoScroll, status, selectedIndex, selectedFlag)

    constructor(
        autoScroll: Boolean,
        pagerState: PagerState,
        context: Context,
        action: ActionLambda,
    ) : this(0, 0, autoScroll, pagerState, context, action)

    override suspend fun invoke(scope: CoroutineScope) {
        // Only 0 and 1 are ever set, so the else branch serves kind 1.
        when (kind) {
            // Either completes the tutorial or moves the pager one page forward.
            0 -> if (autoScroll) {
                completeTutorial(index as Context, extra as ActionLambda)
            } else {
                val pagerState = state as PagerState
                // From page 2 this asks for page 3, one step past the current page.
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
            // Only records the selection while the status is idle.
            else -> {
                val installStatus = state as MutableState<*>
                // A value other than InstallStatus fails this cast before anything is written.
                if (installStatus.value as InstallStatus == InstallStatus.IDLE) {
                    (index as MutableIntState).intValue = label
                    @Suppress("UNCHECKED_CAST")
                    (extra as MutableState<Boolean>).value = autoScroll
                }
            }
        }
    }
}
