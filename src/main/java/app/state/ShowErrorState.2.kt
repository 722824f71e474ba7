/*
 * Marker subtype holding an error message; toString prints it as ShowError.
 */
package app.state

data class ShowErrorState(val message: String) : BaseMarker() {
    override fun toString(): String = "ShowError(message=$message)"
}
