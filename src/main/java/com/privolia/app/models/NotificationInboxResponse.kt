/*
 * Inbox fetch result: status, optional message, a notification list that defaults to empty, and an
 * optional summary and settings.
 */
package com.privolia.app.models

data class NotificationInboxResponse(
    val status: String,
    val message: String? = null,
    val notifications: List<NotificationInboxItem> = emptyList(),
    val summary: NotificationInboxSummary? = null,
    val preferences: NotificationSettings? = null
)
