package app.compose.lambdas2

import androidx.compose.runtime.MutableState

// Members of the sign-in screen's facade (LoginScreenKt) that its lambdas call: setters of the
// screen's loading, shown and signing-in flags.

fun setLoading(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
