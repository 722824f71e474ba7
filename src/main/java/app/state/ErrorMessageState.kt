/*
 * Home event holding an error message; toString prints it as ShowError.
 */
package app.state

data class ErrorMessageState(val message: String) : HomeEvent() {
    override fun toString(): String = "ShowError(message=$message)"
}
