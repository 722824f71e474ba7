package com.privolia.app.models

/**
 * Every field has a default, so a response missing any key still builds; the getSafe accessors
 * turn absent lists and maps into empty ones.
 */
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
    fun getSafeBanners(): List<BannerItem> = banners ?: emptyList()
    fun getSafeMethods(): List<WithdrawalMethod> = methods ?: emptyList()
    fun getSafeTransactionIcons(): Map<String, String> = transactionIcons ?: emptyMap()
    fun getSafeTransactions(): List<Transaction> = transactions ?: emptyList()
}
