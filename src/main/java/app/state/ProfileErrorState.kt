/*
 * Offerwall error state carrying one message, printed as Error(message=...).
 */
package app.state

data class ProfileErrorState(val message: String) : OfferwallState() {
    override fun toString(): String = "Error(message=$message)"
}
