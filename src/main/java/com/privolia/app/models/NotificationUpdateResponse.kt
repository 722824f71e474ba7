/*
 * Result of a settings update; message and returned settings may be null.
 */
package com.privolia.app.models

data class NotificationUpdateResponse(
    val status: String,
    val message: String? = null,
    val settings: NotificationSettings? = null
)
