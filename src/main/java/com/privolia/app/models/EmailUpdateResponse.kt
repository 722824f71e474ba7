/*
 * Holds a status string plus a message that defaults to null.
 */
package com.privolia.app.models

data class EmailUpdateResponse(
    val status: String,
    val message: String? = null
)
