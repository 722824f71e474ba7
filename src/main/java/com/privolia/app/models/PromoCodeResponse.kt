/*
 * Reports a status and a required message, with a reward that defaults to zero.
 */
package com.privolia.app.models

data class PromoCodeResponse(
    val status: String,
    val message: String,
    val reward: Int = 0
)
