/*
 * Calls onSuccess when the observed state currently holds a terminal value: variant 0 checks for
 * SuccessState and any other variant for CompletedState. Each call reads state.value once and
 * otherwise does nothing.
 */
package app.compose.lambdas2

import androidx.compose.runtime.State
import app.state.CompletedState
import app.state.SuccessState

class StateObserverLambda(
        val state: State<*>,
        private val onSuccess: () -> Unit,
        private val variant: Int
) {
    operator fun invoke() {
        when (variant) {
            0 -> {
                val restrictCheck = state.value
                if (restrictCheck is SuccessState) {
                    onSuccess()
                }
            }
            else -> {
                val state = state.value
                if (state is CompletedState) { onSuccess() }
            }
        }
    }
}
