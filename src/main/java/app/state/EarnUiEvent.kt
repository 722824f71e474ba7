package app.state

/**
 * One-off events of the earn screen.
 */
sealed class EarnUiEvent {
    object LaunchShareTextIntent : EarnUiEvent()
    data class ShowMessage(val message: String) : EarnUiEvent()
}

object ShowEarnInterstitialEvent : EarnUiEvent()

data class AdError(val message: String) : EarnUiEvent()

typealias OfferError = AdError
