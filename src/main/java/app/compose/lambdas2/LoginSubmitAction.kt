/*
 * Adapts login submission into a plain () -> Unit. Each invoke launches one coroutine in the given
 * scope, and that coroutine calls submitLogin with the stored context, view model, callback and
 * state holders.
 */
package app.compose.lambdas2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.privolia.app.compose.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginSubmitAction(
    val scope: CoroutineScope,
    val context: Context,
    val viewModel: LoginViewModel,
    val onDone: () -> Unit,
    val showSheet: MutableState<Boolean>,
    val emailState: MutableState<String>,
    val isLoadingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            submitLogin(context, viewModel, onDone, showSheet, emailState, isLoadingState)
        }
    }
}
