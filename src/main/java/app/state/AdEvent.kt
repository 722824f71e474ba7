package app.state

/**
 * Redeem event asking the screen to show the interstitial ad.
 */
object AdEvent : RedeemEvent
