package app.cache

import com.privolia.app.models.Offer
import com.privolia.app.models.OfferStats

data class EarnDataCache(
    val offers: ArrayList<Offer>,
    val providers: List<Any>,
    val stats: OfferStats,
    val categories: List<Any>,
    val filters: List<Any>,
    val banners: List<Any>,
    val countryCode: String?
) {
    /**
     * Recomputed on every read: keeps only Android or web compatible offers with a reward above
     * zero.
     */
    val compatibleOffers: List<Offer>
        get() = offers.filter { it.isAndroidOrWebCompatible() && it.reward > 0 }
}
