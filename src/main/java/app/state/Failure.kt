/*
 * A failure message as an offerwall state, printed as Error(message=...).
 */
package app.state

data class Failure(val message: String) : OfferwallState() {
    override fun toString(): String = "Error(message=$message)"
}
