/*
 * Renders one of two section bodies, chosen by kind. For kind 0 the payload is taken as a click
 * callback and passed to a TierGlowDraw titled Payout Amount, which wraps PayoutAmountContent and
 * is followed by a 20dp gap. For any other kind the payload is cast to SupportTicket and laid out
 * as a card with a header row, the subject, an optional message preview and a metadata footer. The
 * same color tints the payout content, the category icon background and the status pill, and label
 * supplies the pill text for tickets. The caller must pair kind with the matching payload type,
 * because a mismatched payload fails its cast.
 */
package app.redeem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ReceiptLong
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambdas.statusPill
import com.privolia.app.compose.screens.support.formatTimestamp
import com.privolia.app.compose.screens.support.metaColor
import com.privolia.app.compose.screens.support.ticketMetaRow
import com.privolia.app.compose.screens.support.titleColor
import com.privolia.app.compose.ui.TierGlowDraw
import com.privolia.app.models.SupportTicket
import java.util.Locale

// ══════════════════════════════════════════════════════════════════════════════
//  Payout amount item (kind 0) and support ticket card content (other kinds)
// ══════════════════════════════════════════════════════════════════════════════

@Composable
fun ComposeSectionContent(
    payload: Any,
    color: Color,
    label: String,
    kind: Int,
) {
    // Only the exact value 0 selects the payout branch; every other integer, negative ones
    // included, falls through to the ticket card.
    when (kind) {
        0 -> {
            // The cast to a function type is unchecked because of type erasure, so any
            // function-typed payload passes here, while a payload that is not a function throws
            // ClassCastException.
            @Suppress("UNCHECKED_CAST")
            val onClick = payload as () -> Unit
            TierGlowDraw(
                title = "Payout Amount",
                subtitle = null,
                onClick = onClick,
            ) {
                PayoutAmountContent(color, label)
            }
            // The spacer sits outside TierGlowDraw, so the 20dp gap separates the payout item from
            // whatever follows in the parent layout rather than padding the item itself.
            Spacer(Modifier.height(20.dp))
        }
        else -> {
            // This cast is checked at runtime, so a payload that is not a SupportTicket throws
            // ClassCastException during composition.
            val ticket = payload as SupportTicket
            Column {
                // ── Header: category icon + ticket ID + status pill ───────
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Category Icon
                    Box(
                        Modifier
                            .size(34.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(color.copy(0.14f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The content description is null, so accessibility services treat the
                        // icon as decorative; both the tint and the 14% alpha background behind it
                        // come from color.
                        Icon(
                            Icons.Default.ConfirmationNumber,
                            null,
                            modifier = Modifier.size(18.dp),
                            tint = color,
                        )
                    }

                    Spacer(Modifier.width(10.dp))

                    // Ticket ID + Category
                    Column(Modifier.weight(1f)) {
                        // A null category falls back to General and so reads GENERAL; uppercasing
                        // uses the device locale, which changes some letters in certain locales.
                        Text(
                            text = (ticket.category ?: "General").uppercase(Locale.getDefault()),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                            color = metaColor,
                            letterSpacing = 0.8.sp,
                        )
                        // The id goes through c0() before uppercasing, so a result of ab12 renders
                        // as Ticket #AB12.
                        Text(
                            text = "Ticket #${ticket.id.c0().uppercase(Locale.getDefault())}",
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            color = metaColor.copy(alpha = 0.72f),
                        )
                    }

                    // Status Pill
                    statusPill(
                        text = label.replace('_', ' ').uppercase(Locale.getDefault()),
                        color = color,
                        animate = true,
                    )
                }

                Spacer(Modifier.height(12.dp))

                // ── Subject ───────────────────────────────────────────────
                Text(
                    text = ticket.subject ?: "Untitled Ticket",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = titleColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // ── Message preview (if available) ────────────────────────
                ticket.message?.takeIf { it.isNotBlank() }?.let {
                    // The 4dp spacer is inside the let block, so a null, empty or whitespace-only
                    // message drops both the gap and the preview, and the subject is followed
                    // directly by the 16dp gap.
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = it,
                        fontSize = 14.sp,
                        color = metaColor,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        lineHeight = 20.sp,
                    )
                }

                Spacer(Modifier.height(16.dp))

                // ── Bottom Row: Metadata & Timestamp ─────────────────────
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The reply count is shown as the raw number next to a receipt icon.
                    ticketMetaRow(
                        Icons.AutoMirrored.Filled.ReceiptLong,
                        "${ticket.messageCount} replies",
                    )

                    // Only the first character is changed: a lowercase first letter is
                    // title-cased, so support becomes Support, while a capital or non-letter start
                    // is kept. An empty string stays empty, and a null lastReplyBy shows User.
                    val replierRole =
                        ticket.lastReplyBy
                            ?.replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            }
                            ?: "User"
                    ticketMetaRow(Icons.Default.Security, replierRole)

                    // The weighted spacer takes the remaining width and pushes the timestamp to
                    // the row's end; spacedBy still adds 16dp on each side of it.
                    Spacer(Modifier.weight(1f))

                    // updatedAt is preferred, and createdAt is used only when updatedAt is null,
                    // so the card shows the latest change time where one exists.
                    Text(
                        text = formatTimestamp(ticket.updatedAt ?: ticket.createdAt),
                        fontSize = 12.sp,
                        color = metaColor,
                    )
                }
            }
        }
    }
}
