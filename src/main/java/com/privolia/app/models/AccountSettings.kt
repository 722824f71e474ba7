/*
 * Holds one account's profile details, nullable photo, registration, last-login and device values,
 * and nested notification preferences.
 */
package com.privolia.app.models

data class AccountSettings(
    val email: String,
    val name: String,
    val photo: String?,
    val registerTime: String?,
    val lastLoginTime: String?,
    val deviceID: String?,
    val notifications: NotificationSettings
)
