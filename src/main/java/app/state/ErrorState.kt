/*
 * Carries an error message as a splash destination, printed as Error(message=...).
 */
package app.state

data class ErrorState(val message: String) : SplashDestination() {
    override fun toString(): String = "Error(message=$message)"
}
