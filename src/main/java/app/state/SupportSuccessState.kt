/*
 * Success variant of SupportState, holding support channels, tickets, ticketing data, a summary,
 * an update time and refresh flags.
 */
package app.state

import com.privolia.app.models.SupportTicketSummary
import com.privolia.app.models.SupportTicketing

/** Support page data with ticketing, channels, and tickets */
data class SupportSuccessState(
    val channels: List<Any>,
    val tickets: List<Any>,
    val ticketing: SupportTicketing,
    val summary: SupportTicketSummary,
    val updatedAt: String?,
    val isRefreshing: Boolean,
    val isLoading: Boolean
) : SupportState() {
    /**
     * Prints as "Success(...)" rather than the class name, so log output names the state variant.
     */
    override fun toString(): String =
        "Success(channels=$channels, tickets=$tickets, ticketing=$ticketing, summary=$summary" +
            ", updatedAt=$updatedAt, isRefreshing=$isRefreshing, isLoading=$isLoading)"
}
