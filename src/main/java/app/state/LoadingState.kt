/*
 * UI state carrying a loading message; toString prints it as Loading.
 */
package app.state

data class LoadingState(val message: String) : UiState() {
    override fun toString(): String = "Loading(message=$message)"
}
