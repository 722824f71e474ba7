/*
 * Inbox state for a failure message, also aliased as ErrorState6.
 */
package app.state

data class InboxError(val message: String) : InboxState()
typealias ErrorState6 = InboxError
