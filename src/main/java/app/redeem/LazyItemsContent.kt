/*
 * Renders one row of a lazy list from a position: each class is built with the full list and its
 * per-row data, and its invoke looks up items[index] to draw that row. The form row shows a label
 * and a text field, and reads and writes its text through the shared state map under the row's own
 * string key. The ticket row wraps a ticket card and hands the card a click handler bound to that
 * ticket.
 */
package app.redeem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.AppColors
import app.compose.lambdas.EnterpriseTextField as textField
import app.ui.support.supportTicketCard
import com.privolia.app.models.SupportTicket
import ui.ComposeHelpers.addSpacer
import java.util.Locale

/**
 * Item content for the redeem form list: a capitalised label above a text field
 * whose value is kept in [fieldValues] under the item's key.
 */
internal class LazyItemsContent(
    private val items: List<String>,
    private val fieldValues: SnapshotStateMap<String, String>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be inside items, or the lookup throws IndexOutOfBoundsException.
        val item = items[index]
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 5.dp)
        ) {
            // Only the first character is upper-cased, using the root locale, so "email" becomes
            // "Email". An empty string stays empty.
            Text(
                text = item.replaceFirstChar { char -> char.uppercase(Locale.ROOT) },
                color = AppColors.colorSurface,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
            addSpacer(6, Modifier)
            // A key with no entry yet shows an empty field. The entry is only written once the
            // user types.
            val spacerValue = fieldValues[item] ?: ""
            val spacerMessage = "Enter your $item"
            // The callback is remembered per key, so it is not rebuilt on every recomposition.
            // Each write to the snapshot map makes this row recompose with the new text.
            val onValueChange = remember(item) {
                { value: String -> fieldValues[item] = value }
            }
            textField(
                spacerValue,
                onValueChange,
                Modifier.fillMaxWidth(),
                placeholderText = spacerMessage
            )
        }
    }
}

/**
 * Item content for the support ticket list: one ticket card that reports clicks
 * to [onTicketClick].
 */
internal class LazyItemsContent_SupportTickets(
    private val items: List<SupportTicket>,
    private val onTicketClick: (SupportTicket) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        Box(modifier = Modifier.padding(horizontal = 20.dp)) {
            // Keying on both the callback and the ticket rebuilds the handler when either changes,
            // so a reused slot never reports a stale ticket.
            val onClick = remember(onTicketClick, item) {
                { onTicketClick(item) }
            }
            supportTicketCard(item, onClick)
        }
    }
}
