/*
 * Fills a lazy list with the offers screen: as a function of LazyListScope it adds, top to bottom,
 * an optional banners row, then either four skeleton placeholders or a pending slider, an
 * available header and the offer rows, with loading or empty fallbacks.
 */
package app.compose.earn

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import app.config.StringBundle
import app.compose.lambdas.ScreenLambda
import app.compose.lambdas2.AvailableHeader
import app.compose.lambdas2.ComposeContentLambda
import app.state.OfferwallSuccess
import com.privolia.app.TransitionLambda

internal class OffersListBuilder(
    val state: OfferwallSuccess,
    val showSkeleton: Boolean,
    val pendingOffers: List<Offer>,
    val availableOffers: List<Offer>,
    val offers: List<Offer>,
    val listState: LazyListState,
    val context: Context,
    val onOfferClick: (Offer) -> Unit,
    val onPendingChange: (OfferCompletionState) -> Unit,
    val actionHandler: StringBundle
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Banners appear only when the state has some and the skeleton is off.
        if (state.banners.isNotEmpty() && !showSkeleton) {
            scope.item(key = "banners") {
                ScreenContentLambda(state, listState, context, onOfferClick, 0)()
            }
        }
        if (showSkeleton) {
            // The skeleton replaces every row below the banners with a fixed four placeholders.
            scope.items(4, key = TransitionLambda(28), contentType = TransitionLambda(29), itemContent = OfferSkeletons.placeholder)
        } else {
            if (pendingOffers.isNotEmpty()) {
                scope.item(key = "pending_slider") { ScreenLambda(pendingOffers, state, onPendingChange, 1)() }
            }
            // The header shows when either list has entries; with two pending and no available
            // offers it still heads the loading or empty rows.
            if (availableOffers.isNotEmpty() || pendingOffers.isNotEmpty()) {
                scope.item(key = "available_header") { AvailableHeader(actionHandler, 8)() }
            }
            if (availableOffers.isEmpty()) {
                if (state.isLoading || state.isRefreshing) {
                    scope.items(4, key = HudCornerBracketsDrawLambda(0), contentType = TransitionLambda(29), itemContent = OfferSkeletons.loading)
                } else {
                    scope.item(key = "empty_offers") { ComposeContentLambda(pendingOffers, 1)() }
                }
            } else {
                // Rows are drawn from offers, while availableOffers only decides whether they
                // show.
                scope.items(offers.size, key = BottomBar(0, OfferItemKey(3), offers), contentType = ItemTypeProvider(offers, 0)) { i -> CurvedHeroFrameUpdate(offers, state, onPendingChange, 0)(i) }
            }
        }
    }

}
