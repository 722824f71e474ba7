/*
 * Success state of the offerwall screen, where every field has a default, so a bare
 * OfferwallSuccess() means empty lists, zero stats and coins, and neither loading nor refreshing.
 */
package app.state

import com.privolia.app.models.BannerItem
import com.privolia.app.models.Offer
import com.privolia.app.models.OfferStats
import com.privolia.app.models.OfferwallProvider

data class OfferwallSuccess(
    val offers: List<Offer> = emptyList(),
    val providers: List<OfferwallProvider> = emptyList(),
    val stats: OfferStats = OfferStats(0, 0, 0, 0),
    val categories: List<String> = emptyList(),
    val filters: List<String> = emptyList(),
    val banners: List<BannerItem> = emptyList(),
    val selectedCategory: String = "all",
    val selectedFilter: String = "all",
    val selectedBatch: String = "all",
    val coins: Int = 0,
    val countryCode: String? = null,
    val currencySymbol: String? = null,
    val currencyCode: String? = null,
    val ratePer100Coins: Double? = null,
    val message: String? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false
) : OfferwallState()
