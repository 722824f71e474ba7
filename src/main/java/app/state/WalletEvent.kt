package app.state

/**
 * One-off events of the wallet screen.
 */
sealed class WalletEvent {
    object ShowInterstitial : WalletEvent()
}

typealias ShowWalletAd = WalletEvent.ShowInterstitial

object WalletIdle : WalletEvent()

typealias ReadyEvent = WalletEvent.ShowInterstitial
