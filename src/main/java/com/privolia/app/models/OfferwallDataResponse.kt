/*
 * Wraps the offerwall server payload, whose fields are nullable with defaults, and exposes
 * non-null views through computed getters so callers skip null checks. Each getter is recomputed
 * on every read, and safeOffers filters the raw offers as well as defaulting them.
 */
package com.privolia.app.models

data class OfferwallDataResponse(
    val status: String = "success",
    val message: String? = null,
    val banners: List<BannerItem>? = null,
    val offers: List<Offer>? = null,
    val providers: List<OfferwallProvider>? = null,
    val stats: OfferStats? = null,
    val categories: List<String>? = null,
    val filters: List<String>? = null,
    val countryCode: String? = null,
    
    val currencySymbol: String? = null,
    val currencyCode: String? = null,
    val ratePer100Coins: Double? = null,
    
    val startedOfferIds: List<String>? = null,
    val startedOfferTimestamps: Map<String, Long>? = null,
    val completedOfferIds: List<String>? = null
) {
    val safeBanners: List<BannerItem> get() = banners ?: emptyList()
    val safeCategories: List<String> get() = categories ?: emptyList()
    val safeFilters: List<String> get() = filters ?: emptyList()
    
    // Only offers usable on Android or web that pay a positive reward
    val safeOffers: List<Offer>
        get() {
            // The filter runs on every access and builds a new list, so callers reading it
            // repeatedly should keep the result; a reward of zero is excluded.
            return (offers ?: emptyList()).filter { offer ->
                offer.isAndroidOrWebCompatible() && offer.reward > 0
            }
        }
    
    val safeProviders: List<OfferwallProvider> get() = providers ?: emptyList()
    /**
     * status is already a non-null String defaulting to "success", so this returns it unchanged.
     */
    val nonNullStatus: String get() = status
}
