package app.state

/**
 * One-off events of the support ticket flow.
 */
sealed class TicketEvent
