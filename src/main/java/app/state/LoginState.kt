package app.state

/**
 * State of the username and password sign-in. The Google sign-in's results (LoginSuccess,
 * TransactionErrorResult, ActionInProgress, the account-limit and account-deleted results) share
 * its flow, so each is an ActionResult.
 */
sealed class LoginState : ActionResult() {
    object Idle : LoginState()
    object Loading : LoginState()
    data class Success(val username: String?, val name: String?) : LoginState()
    data class Error(val message: String) : LoginState()
}

typealias AuthState = ActionResult
