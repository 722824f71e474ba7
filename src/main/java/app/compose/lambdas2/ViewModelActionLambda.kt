/*
 * Builds a no-argument click handler in one of two shapes, chosen by which public constructor is
 * used. Both constructors funnel into the private one, which stores three values in shared untyped
 * fields: the login scope or redeem callback, the context or int state, and the done callback or
 * done state. invoke casts these fields back according to kind. The login action marks the view
 * model as loading and hands the rest of the work to a coroutine, while the redeem action resets
 * its states synchronously and then navigates.
 */
package app.compose.lambdas2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel
import com.privolia.app.compose.viewmodel.LoginViewModel
import com.privolia.app.compose.viewmodel.RedeemViewModel
import app.state.LoginState as UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click action for the login screen ([kind] 0) or the redeem screen ([kind] 1).
 */
class ViewModelActionLambda private constructor(
    val kind: Int,
    val viewModel: AndroidViewModel,
    val scopeOrCallback: Any?,
    val hostContext: Any?,
    val onDone: Any?,
    val isLoading: MutableState<Boolean>,
    val errorState: MutableState<String?>
) : Function0<Unit> {

    /**
     * The private constructor can only be reached through these two constructors, so kind always
     * matches the types stored in the untyped fields.
     */
    constructor(
        viewModel: LoginViewModel,
        scope: CoroutineScope,
        context: Context,
        onDone: () -> Unit,
        isLoading: MutableState<Boolean>,
        errorState: MutableState<String?>
    ) : this(
        kind = 0,
        viewModel = viewModel,
        scopeOrCallback = scope,
        hostContext = context,
        onDone = onDone,
        isLoading = isLoading,
        errorState = errorState
    )

    constructor(
        viewModel: RedeemViewModel,
        callback: (String) -> Unit,
        isLoading: MutableState<Boolean>,
        intState: MutableIntState,
        errorState: MutableState<String?>,
        onDone: MutableState<String?>
    ) : this(
        kind = 1,
        viewModel = viewModel,
        scopeOrCallback = callback,
        hostContext = intState,
        onDone = onDone,
        isLoading = isLoading,
        errorState = errorState
    )

    override operator fun invoke() {
        when (kind) {
            0 -> {
                val vm = viewModel as LoginViewModel
                val scope = scopeOrCallback as CoroutineScope
                val context = hostContext as Context
                val done = onDone as () -> Unit
                // This is set before launching, so the view model shows the loading state at once
                // rather than only once the coroutine runs. It is the view model's own state,
                // separate from the isLoading field that is passed to the helper.
                vm.isLoading.value = UiState.Loading
                // The coroutine belongs to the given scope, so cancelling that scope also cancels
                // the helper call.
                scope.launch {
                    ComposeRestartHelper(
                        context = context,
                        viewModel = vm,
                        onDone = done,
                        isLoading = isLoading,
                        errorState = errorState
                    )
                }
            }

            else -> {
                val vm = viewModel as RedeemViewModel
                val callback = scopeOrCallback as (String) -> Unit
                val intState = hostContext as MutableIntState
                val doneState = onDone as MutableState<String?>
                // Every state is cleared before the callback runs, so the destination opens with
                // no loading flag, no error, no done value and the int state set to 1.
                isLoading.value = false
                vm.resetHistoryPreview()
                intState.intValue = 1
                errorState.value = null
                doneState.value = null
                // Passes the route string to the callback, which is called last, after the view
                // model's history preview has been reset.
                callback("redeem_history_preview")
            }
        }
    }
}
