/*
 * Immutable ticket counts by status, each defaulting to zero.
 */
package com.privolia.app.models

data class SupportTicketSummary(
    val total: Int = 0,
    val opened: Int = 0,
    val inProgress: Int = 0,
    val resolved: Int = 0,
    val closed: Int = 0
)
