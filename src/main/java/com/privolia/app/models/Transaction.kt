/*
 * Holds one transaction record in which only id, amount and type are required, with optional
 * labels, codes, links and notes defaulting to null. Its single method merges several of these
 * text fields into one lowercase string and scans it for payout keywords.
 */
package com.privolia.app.models

import java.util.Locale

/**
 * As a data class, equality, hashCode and copy cover every constructor field; pointsDelta defaults
 * to 0 and every other optional field to null.
 */
data class Transaction(
    val id: String,
    val description: String?,
    val amount: Int,
    val timestamp: String?,
    val type: String,
    val status: String?,
    val pointsDelta: Int = 0,
    val imageUrl: String? = null,
    val mediaUrl: String? = null,
    val icon: String? = null,
    val transactionIcon: String? = null,
    val metadata: String? = null,
    val giftCode: String? = null,
    val pin: String? = null,
    val voucherUrl: String? = null,
    val adminNotes: String? = null,
    val codeLabel: String? = null,
    val pinLabel: String? = null,
    val instructions: String? = null
) {
    // True when the type, description, metadata or code label mentions a bank, wallet or crypto payout.
    fun isDirectPayoutMethod(): Boolean {
        // Null fields become empty strings, so they add only spaces. Locale.US keeps lowercasing
        // the same on any device locale. For example, type "REDEEM" with codeLabel "UPI ID" gives
        // "redeem   upi id", which matches "upi".
        val searchString = "$type ${description ?: ""} ${metadata ?: ""} ${codeLabel ?: ""}".lowercase(Locale.US)
        // These are plain substring checks, except the short "eth" and "tron" tokens, which must
        // stand as whole words. The first hit returns true.
        return searchString.contains("upi") ||
                searchString.contains("bank") ||
                searchString.contains("transfer") ||
                searchString.contains("imps") ||
                searchString.contains("neft") ||
                searchString.contains("rtgs") ||
                searchString.contains("usdt") ||
                searchString.contains("tether") ||
                searchString.contains("crypto") ||
                searchString.contains("bitcoin") ||
                searchString.contains("btc") ||
                searchString.contains("ethereum") ||
                Regex("\\beth\\b").containsMatchIn(searchString) ||
                Regex("\\btron\\b").containsMatchIn(searchString) ||
                searchString.contains("trx") ||
                searchString.contains("trc20") ||
                searchString.contains("erc20") ||
                searchString.contains("bep20") ||
                searchString.contains("solana") ||
                searchString.contains("binance") ||
                searchString.contains("paytm") ||
                searchString.contains("paypal")
    }
}
