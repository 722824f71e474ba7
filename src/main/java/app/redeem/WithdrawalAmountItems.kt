/*
 * Renders one lazy-list item as a horizontal row of denomination cards, taking the row at the
 * given index from a list of amounts that are already grouped. For each amount it gets the coin
 * cost and the display string from WithdrawalMethod helpers. A card is enabled only when the
 * balance covers its cost, and the chosen amount is passed to onSelect as a Double.
 */
package app.redeem

import helpers.calculateCoinsNeeded
import helpers.formatAmount
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.privolia.app.models.WithdrawalMethod

// Lazy list item content: each item is one row of withdrawal amounts.
class WithdrawalAmountItems(
    private val amounts: List<List<Number>>,
    private val method: WithdrawalMethod,
    private val currency: String,
    private val balanceCoins: Long,
    private val accountId: String,
    private val onSelect: (Double) -> Unit,
) {

    /**
     * The index must fall within amounts, or the list lookup throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val rowChunk = amounts[index]
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Companion.Top,
        ) {
            rowChunk.forEach { amt ->
                val coins = method.calculateCoinsNeeded(amt.toDouble(), currency)
                // An equal balance counts as affordable: a balance of 500 coins enables a card
                // that costs 500.
                val isAffordable = balanceCoins >= coins
                val amountStr = method.formatAmount(amt.toDouble(), currency)

                Box(
                    modifier = Modifier.Companion.weight(1f),
                    contentAlignment = Alignment.Companion.TopStart
                ) {
                    // Unaffordable amounts are still shown, only with enabled set to false.
                    DenominationCard(
                        title = amountStr,
                        coinCost = coins,
                        region = currency,
                        iconUrl = method.resolvedIconUrl(),
                        methodName = method.name,
                        enabled = isAffordable,
                        onClick = { onSelect(amt.toDouble()) },
                    )
                }
            }
            // A row with a single item gets a spacer so the item keeps half the width
            if (rowChunk.size == 1) Spacer(Modifier.Companion.weight(1f))
        }
    }
}
