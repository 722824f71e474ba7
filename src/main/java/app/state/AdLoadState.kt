package app.state

/**
 * Load state of one ad slot (interstitial or rewarded).
 */
sealed class AdLoadState {
    object Idle : AdLoadState()
    object Loading : AdLoadState()
    object Loaded : AdLoadState()
    object Failed : AdLoadState()
    object Disabled : AdLoadState()
}
