/*
 * Pairs a status string with an optional message and a list of tickets.
 */
package com.privolia.app.models

/**
 * Leaving out the tickets gives an empty list rather than null.
 */
data class SupportTicketsResponse(
    val status: String,
    val message: String? = null,
    val tickets: List<SupportTicket> = emptyList()
)
