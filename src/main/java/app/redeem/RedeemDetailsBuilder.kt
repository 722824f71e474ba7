/*
 * Emits the details step of a redemption into a lazy list, top to bottom in the order written. The
 * field inputs and the confirm button share one fieldValues map and one resolved field list, so
 * what the inputs show and what the button receives come from the same data.
 */
package app.redeem

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.privolia.app.models.WithdrawalDailyLimit
import com.privolia.app.models.WithdrawalMethod
import common.SubmitController
import app.config.StringBundle

/**
 * LazyListScope builder for the details step: header, summary card, optional
 * how-to link, required-info header, one input per required field and the
 * confirm button.
 */
fun LazyListScope.RedeemDetailsBuilder(
    showHowToLink: Boolean,
    method: WithdrawalMethod,
    onBack: () -> Unit,
    balance: Long,
    balanceDisplay: String,
    labels: StringBundle,
    amount: Double,
    showHowTo: MutableState<Boolean>,
    fieldValues: SnapshotStateMap<String, String>,
    confirmEnabled: Boolean,
    dailyLimit: WithdrawalDailyLimit?,
    onConfirm: (Boolean) -> Unit,
    submitController: SubmitController,
    onDismissSubmitError: (Boolean) -> Unit,
) {
    item(key = "details_header") {
        DetailsHeader(
            method = method,
            onBack = onBack,
            balance = balance,
            balanceDisplay = balanceDisplay,
        )
    }
    item(key = "summary_card") {
        SummaryCard(
            labels = labels,
            method = method,
            amount = amount,
            balanceDisplay = balanceDisplay,
        )
    }
    // When showHowToLink is false the item is left out entirely; the link receives the
    // MutableState itself rather than its value, so it can both read and set it.
    if (showHowToLink) {
        item(key = "how_to_redeem_link") {
            HowToRedeemLink(labels = labels, showHowTo = showHowTo)
        }
    }
    item(key = "required_info_header") {
        RequiredInfoHeader()
    }

    // Fall back to a single generic field when the method lists none
    val fields = method.fields?.takeIf { it.isNotEmpty() } ?: listOf("Account details")
    // Each field name is also its own key; after the fallback the list holds the single entry
    // "Account details".
    items(
        fields,
        key = { field -> field },
        contentType = { "required_field" }
    ) { field ->
        RequiredFieldInput(field = field, fieldValues = fieldValues)
    }

    // Receives fields after the fallback is applied, so for a method with null or empty fields it
    // works with the one generic entry, matching the single input above.
    item(key = "confirm_button") {
        ConfirmButtonItem(
            enabled = confirmEnabled,
            dailyLimit = dailyLimit,
            onConfirm = onConfirm,
            fields = fields,
            submitController = submitController,
            onDismissSubmitError = onDismissSubmitError,
            fieldValues = fieldValues,
        )
    }
}
