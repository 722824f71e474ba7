/*
 * Result of an inbox action: a status, an optional message and an optional summary.
 */
package com.privolia.app.models

data class NotificationInboxActionResponse(
    val status: String,
    val message: String? = null,
    val summary: NotificationInboxSummary? = null
)
