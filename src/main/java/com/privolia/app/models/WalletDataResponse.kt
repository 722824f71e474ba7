/*
 * Models the wallet payload: status defaults to "success" when not given, and every other field
 * may be null.
 */
package com.privolia.app.models

data class WalletDataResponse(
    val status: String = "success",
    val message: String? = null,
    val user: UserProfile? = null,
    val methods: List<WithdrawalMethod>? = null,
    val transactions: List<Transaction>? = null,
    val transactionIcons: Map<String, String>? = null,
    val banners: List<BannerItem>? = null,
    val countryCode: String? = null,
    val autoPayout: WithdrawalAutoPayoutPolicy? = null
) {
    val nonNullStatus: String get() = status
    /**
     * Each safe getter below yields an empty list or map when its field is null, so callers need
     * no null checks.
     */
    val safeBanners: List<BannerItem> get() = banners ?: emptyList()
    val safeMethods: List<WithdrawalMethod> get() = methods ?: emptyList()
    val safeTransactionIcons: Map<String, String> get() = transactionIcons ?: emptyMap()
    val safeTransactions: List<Transaction> get() = transactions ?: emptyList()
}
