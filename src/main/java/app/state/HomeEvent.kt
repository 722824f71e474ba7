package app.state

/**
 * One-off events of the home screen.
 */
abstract class HomeEvent

typealias MessageEvent = ErrorMessageState

/**
 * Home event asking the screen to show the loaded rewarded ad.
 */
object ShowRewardedAdEvent : HomeEvent()
