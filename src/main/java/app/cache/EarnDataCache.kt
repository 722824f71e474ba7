/*
 * Bundles offer lists, providers, stats, category and filter names, banners and an optional
 * country code.
 */
package app.cache

import com.privolia.app.models.BannerItem
import com.privolia.app.models.Offer
import com.privolia.app.models.OfferStats
import com.privolia.app.models.OfferwallProvider

data class EarnDataCache(
    val offers: List<Offer>,
    val providers: List<OfferwallProvider>,
    val stats: OfferStats,
    val categories: List<String>,
    val filters: List<String>,
    val banners: List<BannerItem>,
    val countryCode: String?
) {
    /**
     * Recomputed on every read: keeps offers that pass `isAndroidOrWebCompatible` and have a
     * reward above zero, so a zero reward is dropped.
     */
    val compatibleOffers: List<Offer>
        get() = offers.filter { it.isAndroidOrWebCompatible() && it.reward > 0 }
}
