/*
 * Holds notification inbox counts, all defaulting to zero, with an optional last-updated time.
 */
package com.privolia.app.models

data class NotificationInboxSummary(
    val total: Int = 0,
    val read: Int = 0,
    val unread: Int = 0,
    val support: Int = 0,
    val wallet: Int = 0,
    val rewards: Int = 0,
    val earn: Int = 0,
    val lastUpdatedAt: String? = null
)
