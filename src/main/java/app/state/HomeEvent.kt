package app.state

/**
 * One-off events of the home screen.
 */
abstract class HomeEvent

typealias MessageEvent = ErrorMessageState
