package app.state

/**
 * Parent of the support centre states.
 */
sealed class SupportState
