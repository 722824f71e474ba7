/*
 * Carries a failure message as a BaseMarker, printed as Error(message=...).
 */
package app.state

data class WalletError(
    val message: String
) : BaseMarker() {
    override fun toString(): String = "Error(message=$message)"
}
