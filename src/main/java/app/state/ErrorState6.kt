package app.state

/**
 * Inbox failure state; carries only message text, no exception object.
 */
data class Error(val message: String) : InboxState()
