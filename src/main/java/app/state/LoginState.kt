package app.state

/**
 * State of the username and password sign-in.
 */
sealed class LoginState {
    object Idle : LoginState()
    object Loading : LoginState()
    data class Success(val username: String?, val name: String?) : LoginState()
    data class Error(val message: String) : LoginState()
}

typealias AuthState = LoginState
