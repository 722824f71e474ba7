/*
 * Groups support channels, tickets, ticketing details and a summary under one required status.
 */
package com.privolia.app.models

/**
 * Both lists default to empty rather than null, so callers can iterate them directly.
 */
data class SupportCenterResponse(
    val status: String,
    val message: String? = null,
    val channels: List<SupportChannel> = emptyList(),
    val tickets: List<SupportTicket> = emptyList(),
    val ticketing: SupportTicketing? = null,
    val summary: SupportTicketSummary? = null,
    val updatedAt: String? = null
)
