/*
 * Pairs a status and an optional message with a user profile that may be null.
 */
package com.privolia.app.models

data class UserProfileResponse(
    val status: String,
    val message: String? = null,
    val user: UserProfile?
)
