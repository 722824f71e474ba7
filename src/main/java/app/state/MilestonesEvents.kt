package app.state

object ShowInterstitialAdEvent : MilestonesUiEvent
