package app.state

/**
 * Parent of the offerwall screen states.
 */
sealed class OfferwallState

object OfferwallLoading : OfferwallState()
