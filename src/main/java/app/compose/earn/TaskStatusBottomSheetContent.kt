/*
 * Renders the scrollable content of a draggable bottom sheet listing the user's offers, with
 * status tabs, an empty state and a fixed note about completion tracking. The caller owns all
 * mutable state: the status tabs write `statusFilter`, both drag regions write `dragOffset`, and
 * `scrollState` is shared between the scroll modifier and the drag check. The `offers` list is
 * rendered exactly as passed, so filtering by `statusFilter` is up to the caller. Tapping a card
 * calls `onOfferClick` and then `onClose`.
 */
package app.compose.earn

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privolia.app.models.Offer

// Status Bottom Sheet / My Offers Content
@Composable
fun ColumnScope.TaskStatusBottomSheetContent(
    statusFilter: MutableState<String>,
    scrollState: ScrollState,
    dragOffset: MutableState<Float>,
    onClose: () -> Unit,
    onOfferClick: (Offer) -> Unit,
    offers: List<Offer>,
    screenHeightDp: Float,
    nestedScrollConnection: SheetNestedScrollConnection,
) {
    // Width is capped at 680dp, and height at 90% of `screenHeightDp`. For example, an 800dp-tall
    // screen gives a 720dp maximum. Navigation bar padding comes before the inner padding, so the
    // 20dp margins are added on top of the system inset.
    Column(
        Modifier
            .widthIn(max = 680.dp)
            .fillMaxWidth()
            .heightIn(max = (screenHeightDp * 0.90f).dp)
            .navigationBarsPadding()
            .padding(horizontal = 20.dp)
            .padding(top = 12.dp, bottom = 20.dp),
    ) {
        // Drag handle
        Box(
            Modifier
                .fillMaxWidth()
                .pointerInput(Unit) {
                    // `dragAmount` is a pixel delta that is positive when dragging down. Clamping
                    // at zero means the sheet can only be pulled below its rest position. For
                    // example, an offset of 0 dragged up by -30 stays at 0, while an offset of 20
                    // dragged down by 50 becomes 70.
                    detectVerticalDragGestures { _, dragAmount ->
                        dragOffset.value = (dragOffset.value + dragAmount).coerceAtLeast(0f)
                    }
                }
                .padding(bottom = 14.dp),
            contentAlignment = Alignment.Center,
        ) {
            // This is a purely visual grip bar. The drag detection sits on the full-width parent
            // Box, so the whole row responds to drags, not just this 38dp bar.
            Box(
                Modifier
                    .width(38.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(Color.White.copy(alpha = 0.18f)),
            )
        }

        // Scrollable content area
        Column(
            Modifier
                .weight(1f)
                .pointerInput(scrollState) {
                    // Dragging only moves the sheet while the content is scrolled to the top
                    detectVerticalDragGestures { _, dragAmount ->
                        if (scrollState.value == 0) {
                            // This uses the same clamped accumulation as the handle, but only
                            // while `scrollState.value` is 0. Mid-list drags therefore never move
                            // the sheet. The pointer input is keyed on `scrollState`, so passing a
                            // different ScrollState restarts the detector with the new instance.
                            dragOffset.value = (dragOffset.value + dragAmount).coerceAtLeast(0f)
                        }
                    }
                }
                .nestedScroll(nestedScrollConnection)
                .verticalScroll(scrollState),
        ) {
            // Header
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The title sits at the start of the row, and SpaceBetween pushes the close button
                // to the far end.
                Text(
                    "My Offers",
                    color = Color(0xFFF8FAFC),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.2.sp,
                )
                // The clip is applied before background, border and clickable, so the fill,
                // outline and touch ripple all follow the 30dp circle.
                Box(
                    Modifier
                        .size(30.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF1E2638))
                        .border(1.dp, Color(0xFF2E3D58), CircleShape)
                        .clickable(
                            onClick = { onClose() },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // Unlike the decorative icons further down, this one has a content
                    // description, because it is the only visible cue for the close action.
                    Icon(
                        Icons.Default.Close,
                        "Close",
                        Modifier.size(16.dp),
                        tint = Color(0xFF94A3B8),
                    )
                }
            }

            // This gap separates the header from the status tabs.
            Spacer(Modifier.height(14.dp))

            // Category tabs (Started / In Progress / Completed)
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Each pair maps the stored filter value to its visible label. The stored values
                // "started", "pending" and "completed" are the strings compared against
                // `statusFilter` here and in the empty-state messages.
                val statuses = listOf(
                    "started" to "Started",
                    "pending" to "In Progress",
                    "completed" to "Completed",
                )
                // `active` is true for at most one tab. It is true for none if `statusFilter`
                // holds a value outside the three keys.
                statuses.forEach { (value, label) ->
                    val active = statusFilter.value == value
                    // `weight(1f)` splits the row width equally among the three tabs. Padding is
                    // applied after `clickable`, so the padded area is also tappable. Tapping only
                    // writes the key into `statusFilter`, and this composable re-reads it on
                    // recomposition to restyle the tabs.
                    Box(
                        Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(10.dp))
                            .background(if (active) Color(0xFF1E2638) else Color(0xFF0F131D))
                            .border(
                                1.dp,
                                if (active) Color(0xFF3B4B68) else Color(0xFF1A2232),
                                RoundedCornerShape(10.dp),
                            )
                            .clickable(
                                onClick = { statusFilter.value = value },
                            )
                            .padding(vertical = 9.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The active tab's text is brighter and bold, and inactive tabs use muted,
                        // medium-weight text.
                        Text(
                            label,
                            color = if (active) Color(0xFFF8FAFC) else Color(0xFF64748B),
                            fontSize = 12.sp,
                            fontWeight = if (active) FontWeight.Bold else FontWeight.Medium,
                        )
                    }
                }
            }

            // This gap separates the tabs from the list or empty state.
            Spacer(Modifier.height(16.dp))

            // The empty check runs on the list as received, so whether it reflects the selected
            // tab depends on what the caller passes in.
            if (offers.isEmpty()) {
                // Empty state
                Box(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(Color(0xFF10141E))
                        .border(1.dp, Color(0xFF1E2638), RoundedCornerShape(14.dp))
                        .padding(28.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon, heading and description are centered horizontally inside the
                    // padded card.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // A null content description marks this icon as decorative for
                        // accessibility services.
                        Icon(
                            Icons.Rounded.Schedule,
                            null,
                            Modifier.size(36.dp),
                            tint = Color(0xFF475569),
                        )
                        // This spacer separates the icon from the heading.
                        Spacer(Modifier.height(10.dp))
                        // Any filter value other than "pending" or "completed", including an
                        // unknown one, falls through to the "Started" wording.
                        Text(
                            when (statusFilter.value) {
                                "pending" -> "No In-Progress Tasks"
                                "completed" -> "No Completed Tasks Yet"
                                else -> "No Started Tasks Yet"
                            },
                            color = Color(0xFFCBD5E1),
                            fontSize = 13.5.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // This spacer separates the heading from the description.
                        Spacer(Modifier.height(4.dp))
                        // This uses the same key mapping as the heading, so the two lines always
                        // describe the same tab.
                        Text(
                            when (statusFilter.value) {
                                "pending" -> "Tasks with active milestones will appear here."
                                "completed" -> "Tasks where milestones are finished and rewards credited will appear here."
                                else -> "Start any quest from the Earn screen to track its status here."
                            },
                            color = Color(0xFF64748B),
                            fontSize = 11.5.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            } else {
                // Task cards
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // At most 30 cards are rendered. For example, with 45 offers only the first 30
                    // in list order appear, and the rest are not reachable from this sheet. On
                    // tap, `onOfferClick` runs before `onClose`, so the handler receives the offer
                    // while the sheet is still open.
                    offers.take(30).forEach { offer ->
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(13.dp))
                                .background(Color(0xFF10141E))
                                .border(1.dp, Color(0xFF1E2638), RoundedCornerShape(13.dp))
                                .clickable(
                                    onClick = {
                                        onOfferClick(offer)
                                        onClose()
                                    },
                                )
                                .padding(horizontal = 14.dp, vertical = 11.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Icon
                            offerIcon(offer.effectiveIcon, offer.category, 38.dp, 11.dp)

                            // This gap sits between the 38dp icon and the title. The title then
                            // takes the rest of the row width through `weight(1f)`. A null title
                            // shows as "Quest", and long titles are cut to one line with an
                            // ellipsis.
                            Spacer(Modifier.width(13.dp))

                            // Title
                            Text(
                                offer.title ?: "Quest",
                                modifier = Modifier.weight(1f),
                                color = Color(0xFFF1F5F9),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }

            // The note is inside the scrolling column, so with many cards it only appears after
            // scrolling to the end.
            Spacer(Modifier.height(16.dp))

            // Info note
            Row(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(11.dp))
                    .background(Color(0xFF10141E))
                    .border(1.dp, Color(0xFF1E2638), RoundedCornerShape(11.dp))
                    .padding(11.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This icon is decorative, like the empty-state icon, and the text beside it
                // carries the meaning.
                Icon(
                    Icons.Default.Info,
                    null,
                    Modifier.size(13.dp),
                    tint = Color(0xFF64748B),
                )
                // This spacer separates the info icon from the note text.
                Spacer(Modifier.width(6.dp))
                // The text is fixed and does not change with the selected tab or the offers shown.
                // The explicit line height keeps the small 10sp text readable when it wraps onto
                // several lines.
                Text(
                    "Offer completions are tracked via partner postback. Verification can take from a few minutes up to 24 hours.",
                    color = Color(0xFF7E8EA6),
                    fontSize = 10.sp,
                    lineHeight = 13.5.sp,
                )
            }
        }
    }
}
