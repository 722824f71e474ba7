/*
 * Carries a status, an optional message, a GameVoucher list and a total, where the list defaults
 * to empty and the total to zero.
 */
package com.privolia.app.models

data class VouchersResponse(
    val status: String,
    val message: String? = null,
    val vouchers: List<GameVoucher> = emptyList(),
    val total: Int = 0
)
