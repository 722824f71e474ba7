package app.state

import com.privolia.app.models.OfferStats

data class HomeLoadedState(
    val banners: List<BannerItem>,
    val providers: List<String>?,
    val offers: List<OfferwallOffer>,
    val stats: OfferStats?,
    val categories: List<OfferwallCategory>,
    val selectedCategory: String?,
    val isRefreshing: Boolean,
) : OfferwallState() {
    /**
     * Logs label this state "Success" rather than by its class name.
     */
    override fun toString(): String =
        "Success(banners=$banners, providers=$providers, offers=$offers, stats=$stats, " +
            "categories=$categories, selectedCategory=$selectedCategory, isRefreshing=$isRefreshing)"
}
