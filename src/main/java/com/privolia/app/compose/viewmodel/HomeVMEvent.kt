/*
 * Being sealed, the event set is closed, so a when over HomeVMEvent can cover every case without
 * an else; the payload-free outcomes are objects.
 */
package com.privolia.app.compose.viewmodel

// One-off events the home view model sends to its screen.
sealed class HomeVMEvent {
    data class SignupBonusAwarded(val amount: Int) : HomeVMEvent()
    data class OpenRewardedAd(val placement: String) : HomeVMEvent()
    data class OpenInterstitialAd(val placement: String) : HomeVMEvent()
    data class ShowAdError(val message: String) : HomeVMEvent()
    object InterstitialDismissed : HomeVMEvent()
    /**
     * The message may be null here, unlike ShowAdError's, so the screen must supply its own text
     * then.
     */
    data class InterstitialFailedToShow(val message: String?) : HomeVMEvent()
    object RewardEarned : HomeVMEvent()
    object RewardNotEarned : HomeVMEvent()
    data class RewardedFailedToShow(val message: String?) : HomeVMEvent()
}
