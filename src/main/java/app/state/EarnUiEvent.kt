package app.state

/**
 * One-off events of the earn screen.
 */
sealed class EarnUiEvent {
    object LaunchShareTextIntent : EarnUiEvent()
    data class ShowMessage(val message: String) : EarnUiEvent()
}

// The interstitial event: the view model's jobs emit it as LaunchShareTextIntent.
typealias ShowEarnInterstitialEvent = EarnUiEvent.LaunchShareTextIntent

data class AdError(val message: String) : EarnUiEvent()

typealias OfferError = AdError
