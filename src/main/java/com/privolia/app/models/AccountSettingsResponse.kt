/*
 * Wraps a status string, an optional message and account settings that may be null.
 */
package com.privolia.app.models

data class AccountSettingsResponse(
    val status: String,
    val message: String? = null,
    val settings: AccountSettings?
)
