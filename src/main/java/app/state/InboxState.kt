package app.state

/**
 * Parent of the notification inbox states.
 */
sealed class InboxState
