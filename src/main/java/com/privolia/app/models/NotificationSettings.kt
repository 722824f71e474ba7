/*
 * Notification preferences where every switch defaults to true, plus default categories.
 */
package com.privolia.app.models

data class NotificationSettings(
    val enabled: Boolean = true,
    val email: Boolean = true,
    val push: Boolean = true,
    val categories: NotificationCategories = NotificationCategories()
)
