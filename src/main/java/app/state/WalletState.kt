/*
 * Wallet code may write WalletState; it is the same type as WalletUiState.
 */
package app.state

typealias WalletState = WalletUiState
