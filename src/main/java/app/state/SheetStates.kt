package app.state

/**
 * End states of the sign-in sheet, each leading to its own action once the sheet has closed.
 */
object CompletedState : UiState()

object ContinueState : UiState()

object RegisterState : UiState()

object ResetState : UiState()

object SuccessState : UiState()
