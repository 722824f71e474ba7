/*
 * Home screen error state holding one message, also reachable as LoadErrorState.
 */
package app.state

data class HomeError(val message: String) : HomeUiState() {
    override fun toString(): String = "Error(message=$message)"
}
typealias LoadErrorState = HomeError
