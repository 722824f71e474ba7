/*
 * Carries a status, an optional message and an updated user profile, both null by default.
 */
package com.privolia.app.models

data class ProfileUpdateResponse(
    val status: String,
    val message: String? = null,
    val user: UserProfile? = null
)
