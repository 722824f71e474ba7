/*
 * Holds a parsed offerwall payload with offers, providers, stats and offer-tracking lists, and
 * adds derived "safe" views so callers need not deal with a null offer list.
 */
package com.privolia.app.models

data class OfferwallResponse(
    val status: String,
    val message: String? = null,
    val offers: List<Offer>? = emptyList(),
    val providers: List<OfferwallProvider> = emptyList(),
    val stats: OfferStats,
    val categories: List<String> = emptyList(),
    val filters: List<String> = emptyList(),
    val countryCode: String? = null,
    val currencySymbol: String? = null,
    val currencyCode: String? = null,
    val ratePer100Coins: Double? = null,
    
    // ── Offer Tracking ──
    val startedOfferIds: List<String>? = null,
    val startedOfferTimestamps: Map<String, Long>? = null,
    val completedOfferIds: List<String>? = null
) {
    /**
     * A null offer list gives an empty list, and an offer with a reward of 0 or less is dropped.
     * Being a getter, the filter runs again on every read.
     */
    val safeOffers: List<Offer>
        get() = offers?.filter { it.isAndroidOrWebCompatible() && it.reward > 0 } ?: emptyList()
    /**
     * These views return their fields unchanged, which already default to empty.
     */
    val safeCategories: List<String>
        get() = categories
    val safeFilters: List<String>
        get() = filters
    val safeProviders: List<OfferwallProvider>
        get() = providers
}
