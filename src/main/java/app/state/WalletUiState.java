/*
 * Declares an empty abstract base for the values WalletStateCollector reads from uiState.
 */
package app.state;

public abstract class WalletUiState {}
