package app.state

/**
 * Parent of the support centre states.
 */
sealed class SupportState

data class SupportError(val message: String) : SupportState()
