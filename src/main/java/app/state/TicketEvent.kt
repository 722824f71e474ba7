package app.state

/**
 * One-off events of the support ticket flow.
 */
sealed class TicketEvent

typealias SupportUiEvent = TicketEvent

data class TicketCreated(val ticketNumber: String) : TicketEvent()
