/*
 * Holds a generic response body with a required status and an optional message that defaults to
 * null.
 */
package com.privolia.app.models

data class ApiResponse(
    val status: String,
    val message: String? = null
)
