/*
 * Draws one lazy-list item for one of three lists, with kind choosing which: 0 draws a two-column
 * row of offers, 1 draws a pending-offer card, and any other value draws a notification inbox row.
 * Both items and payload are untyped and cast per kind, so items[index] must be a List<Offer>, an
 * Offer or a NotificationInboxItem, and payload must be an OfferwallSuccess, a String or a
 * NotificationCenterViewModel to match. onItemClick always receives an Offer.
 */
package app.compose.earn

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.earn.progress.NotificationItemAction
import app.earn.progress.NotificationRow
import app.state.OfferwallSuccess
import com.privolia.app.compose.viewmodel.NotificationCenterViewModel
import com.privolia.app.models.NotificationInboxItem
import com.privolia.app.models.Offer

internal class LazyItemContent(
    private val kind: Int,
    private val items: List<*>,
    private val payload: Any,
    private val onItemClick: (Offer) -> Unit,
) {

    /**
     * index must lie within items, or the lookup throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val rowOffers = items[index] as List<Offer>
                val success = payload as OfferwallSuccess
                Box(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    offerRowTwoColumn(
                        offers = rowOffers,
                        countryCode = success.countryCode,
                        onOfferClick = onItemClick,
                    )
                }
            }

            1 -> {
                val offer = items[index] as Offer
                val adNetworkName = payload as String
                PendingOfferCard(
                    offer = offer,
                    adNetworkName = adNetworkName,
                    onClick = { onItemClick(offer) },
                )
            }

            else -> {
                val item = items[index] as NotificationInboxItem
                val vm = payload as NotificationCenterViewModel
                NotificationRow(
                    item = item,
                    actions = remember(item, vm, onItemClick) {
                        NotificationItemAction(item = item, vm = vm, onOpenLink = onItemClick)
                    },
                )
            }
        }
    }
}
