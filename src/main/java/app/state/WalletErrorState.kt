/*
 * Wallet error state with one message, printed as Error(message=...).
 */
package app.state

data class WalletErrorState(val message: String) : WalletState() {
    override fun toString(): String = "Error(message=$message)"
}
