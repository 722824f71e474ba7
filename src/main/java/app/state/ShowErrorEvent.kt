/*
 * Ticket event with an error message, printed as ShowError by toString.
 */
package app.state

internal data class ShowErrorEvent(val message: String) : TicketEvent() {
    override fun toString(): String = "ShowError(message=$message)"
}
