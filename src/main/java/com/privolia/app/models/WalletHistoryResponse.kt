/*
 * Wallet history reply: only status is required, and the other fields default to null or empty
 * collections.
 */
package com.privolia.app.models

data class WalletHistoryResponse(
    val status: String,
    val message: String? = null,
    val transactions: List<Transaction> = emptyList(),
    val withdrawals: List<Transaction> = emptyList(),
    val transactionIcons: Map<String, String> = emptyMap()
)
