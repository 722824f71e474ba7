/*
 * Result of a voucher claim; only status must be supplied, others default.
 */
package com.privolia.app.models

data class ClaimVoucherResponse(
    val status: String,
    val message: String? = null,
    val voucher: GameVoucher? = null,
    val reward: Int = 0,
    val newBalance: Long = 0,
    val code: String? = null
)
