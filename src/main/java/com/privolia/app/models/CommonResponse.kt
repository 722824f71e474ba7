/*
 * Response body with a status defaulting to "success" and optional message, deletion flag and
 * account status.
 */
package com.privolia.app.models

data class CommonResponse(
    val status: String = "success",
    val message: String? = null,
    val deletionRequested: Boolean? = null,
    val accountStatus: String? = null
)
