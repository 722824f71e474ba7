/*
 * Holds the home screen's loaded content as one OfferwallState value: banners, offers, category
 * list and selection, plus optional providers and stats, and a refresh flag.
 */
package app.state

import com.privolia.app.models.BannerItem
import com.privolia.app.models.Offer
import com.privolia.app.models.OfferStats
import com.privolia.app.models.OfferwallProvider

data class HomeLoadedState(
    val banners: List<BannerItem>,
    val providers: List<OfferwallProvider>?,
    val offers: List<Offer>,
    val stats: OfferStats?,
    val categories: List<String>,
    val selectedCategory: String?,
    val isRefreshing: Boolean,
) : OfferwallState() {
    /**
     * Prints under the label Success rather than the class name, so logs show this state as
     * Success(...).
     */
    override fun toString(): String =
        "Success(banners=$banners, providers=$providers, offers=$offers, stats=$stats, " +
            "categories=$categories, selectedCategory=$selectedCategory, isRefreshing=$isRefreshing)"
}
