package app.state

/**
 * Parent of the wallet screen states.
 */
sealed class WalletState
