/*
 * Shows one transaction as a centered card: a scrolling body above a close button that stays
 * pinned at the bottom. The body stacks the amount hero with a back icon over it, a gift card
 * section when a gift code is present, and then rows for category, date and id. The caller owns
 * the scroll position through scrollState. The system back gesture, the back icon and the close
 * button all call the same onClose callback, so closing is handled in one place.
 */
package app.compose.wallet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowForward
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.Tag
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.appAccent
import com.privolia.app.compose.theme.AppBlack as appBlack
import com.privolia.app.models.Transaction
import app.compose.lambdas.PrimaryButton as PrimaryActionButton
import app.config.StringBundle
import app.ads.parseTimestamp
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun TransactionDetailsContent(
    transaction: Transaction,
    currency: String,
    amount: Long,
    amountVisible: Boolean,
    amountText: String,
    amountStyle: StatusStyle,
    labels: StringBundle,
    maxHeight: Dp,
    scrollState: ScrollState,
    onClose: () -> Unit
) {
    // While this composable is in composition, the system back gesture closes the card instead of
    // passing on to the enclosing screen or activity.
    BackHandler { onClose() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // The card is capped at 85% of the available height, so a maxHeight of 800dp allows at
        // most 680dp. The clip comes before the background so the fill follows the rounded
        // corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxHeight * 0.85f)
                .clip(RoundedCornerShape(24.dp))
                .background(color = Color(0xFF0F121C))
                .border(1.dp, Color(0xFF262D3D), RoundedCornerShape(24.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight with fill = false lets this column shrink to short content, yet it never
            // grows past the space left over by the footer, which keeps the close button on
            // screen. Only this inner column scrolls.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A description that is null, empty or only whitespace falls back to the
                    // literal "Transaction".
                    AmountHero(
                        transaction,
                        transaction.description?.takeIf { it.isNotBlank() }
                            ?: "Transaction",
                        currency,
                        amount,
                        amountVisible,
                        amountText,
                        amountStyle
                    )
                    // The icon button is declared after AmountHero in the same Box, so it is drawn
                    // on top of the hero at its top-end corner rather than taking its own row.
                    IconButton(
                        onClick = onClose,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(12.dp)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(color = Color(0xFF1E2330))
                            .border(1.dp, Color(0xFF333B4F), CircleShape)
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.ArrowForward,
                            contentDescription = "Back",
                            tint = Color.White,
                            modifier = Modifier.size(12.dp)
                        )
                    }
                }

                // isNullOrBlank covers null, empty and whitespace-only codes, so the section
                // appears only for a code with visible characters.
                if (!transaction.giftCode.isNullOrBlank()) {
                    RedeemedGiftCardSection(transaction)
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp)
                        .padding(top = 2.dp, bottom = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A blank type becomes "Unknown". Only the first character is uppercased and
                    // the rest is kept, so "deposit" becomes "Deposit" and "DEPOSIT" stays
                    // unchanged.
                    DetailRow(
                        icon = Icons.Outlined.Category,
                        label = labels.categoryLabel,
                        value = transaction.type.ifBlank { "Unknown" }
                            .replaceFirstChar { it.uppercase() }
                    )
                    HorizontalDivider(thickness = 0.8f.dp, color = Color(0xFF1E2330))
                    // Parsed timestamps are shown in local time; unparsable ones are shown as stored
                    val timestamp = transaction.timestamp
                    val millis = parseTimestamp(timestamp)
                    DetailRow(
                        icon = Icons.Outlined.Schedule,
                        label = labels.dateLabel,
                        value = if (millis != null) {
                            // The formatted text depends on the device's default time zone and
                            // locale. The same instant can therefore show a different day or hour
                            // on another device. Month names and the AM/PM marker follow the
                            // locale.
                            Instant.ofEpochMilli(millis)
                                .atZone(ZoneId.systemDefault())
                                .format(
                                    DateTimeFormatter.ofPattern(
                                        "dd MMM yyyy, hh:mm a",
                                        Locale.getDefault()
                                    )
                                )
                        } else {
                            // A null or blank timestamp produces an empty value in the date row
                            // rather than placeholder text.
                            timestamp?.takeIf { it.isNotBlank() } ?: ""
                        }
                    )
                    HorizontalDivider(thickness = 0.8f.dp, color = Color(0xFF1E2330))
                    // The id is passed as stored, with no blank fallback, unlike the category row.
                    CopyableDetailRow(Icons.Outlined.Tag, labels.idLabel, transaction.id)
                }
            }

            // The footer sits outside the scrolling column, so it stays visible at the card's
            // bottom edge. It repeats the card's background colour so scrolled content does not
            // show through behind the button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color(0xFF0F121C))
                    .padding(horizontal = 18.dp, vertical = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // This button calls the same onClose as the back icon and BackHandler, so every
                // way of dismissing the card behaves identically.
                PrimaryActionButton(
                    text = labels.closeLabel,
                    onClick = onClose,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    containerColor = appAccent,
                    contentColor = appBlack,
                    shape = RoundedCornerShape(12.dp)
                )
            }
        }
    }
}
