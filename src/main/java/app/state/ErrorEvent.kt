/*
 * A ProfileState that carries an error message to show.
 */
package app.state

data class ErrorEvent(val message: String) : ProfileState() {
    // Printed as Error(message=...)
    override fun toString(): String = "Error(message=$message)"
}
