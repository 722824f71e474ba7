/*
 * Adds the denomination step's rows to a lazy list: a balance header with a banner action, a
 * header for the chosen method, then one row per entry of the list derived from denoms, each row
 * passing the picked entry to onPick.
 */
package app.redeem

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.privolia.app.models.WithdrawalMethod

/**
 * LazyListScope builder for the denomination step: a header, a sparkle header
 * for the method, and one item per denomination.
 */
fun LazyListScope.DenomListBuilder(
    denoms: List<WithdrawalAmount>,
    onBannerAction: () -> Unit,
    balance: Long,
    balanceDisplay: String,
    method: WithdrawalMethod,
    currencyCode: String,
    onPick: (WithdrawalAmount) -> Unit,
) {
    item(key = "denom_header") {
        DenomHeader(
            onAction = onBannerAction,
            balance = balance,
            balanceDisplay = balanceDisplay,
        )
    }
    item(key = "denom_sparkle_header") {
        SparkleHeader(method = method)
    }
    val list = denoms.e()
    // Row keys come from toString, and Compose requires keys to be unique within one lazy list.
    items(
        list,
        key = { limit -> limit.toString() },
        contentType = { "denom" }
    ) { limit ->
        WithdrawalAmountItems(
            limit = limit,
            method = method,
            balanceDisplay = balanceDisplay,
            balance = balance,
            currencyCode = currencyCode,
            onPick = onPick,
        )
    }
}
