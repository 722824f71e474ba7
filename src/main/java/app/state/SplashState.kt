/*
 * Aliases UiState as SplashState and adds four singleton states plus SplashError, which carries a
 * message.
 */
package app.state

typealias SplashState = UiState

object SplashIdle : UiState()

object SplashReady : UiState()

object NavigateToLanguage : UiState()

object NavigateToOffline : UiState()

data class SplashError(val message: String) : UiState()
