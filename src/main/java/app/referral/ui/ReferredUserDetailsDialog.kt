/*
 * Shows a modal detail card for one referred friend: a header with photo or initials, name and
 * total commission, then detail rows, a message about the next commission milestone, and a pinned
 * Done button. The milestone size is read from coinConfig only when it is a Pair whose first
 * element is a Number, and is otherwise 1000. It is then checked again before it is used in
 * arithmetic, so a zero or negative value also becomes 1000. The system back press, the close icon
 * and the Done button each call onDone, so hiding the dialog is left to the caller. The tier label
 * comes from getTierName, which matches the friend's commission percent.
 */
package app.referral.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Paid
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.TrackChanges
import androidx.compose.material.icons.outlined.WorkspacePremium
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.CoinIcon
import app.compose.components.UniversalMedia
import app.compose.lambdas.EnterpriseButton
import com.privolia.app.compose.theme.AppAccent
import com.privolia.app.compose.theme.AppBlack
import com.privolia.app.models.ReferredUser
import java.text.NumberFormat
import java.util.Locale

/**
 * The initials are supplied by the caller and are shown only when the friend has no usable photo.
 * coinConfig is untyped, and only its first Pair element is ever read.
 */
@Composable
fun ReferredUserDetailsDialog(
    referredUser: ReferredUser,
    initials: String,
    coinConfig: Any?,
    onDone: () -> Unit
) {
    // While this composable is in composition, the system back press is routed to onDone instead
    // of the default back navigation.
    BackHandler {
        onDone()
    }

    // For example, Pair(500, x) gives 500 and Pair(2.7, x) truncates to 2. Pair("500", x), null or
    // any non-Pair gives 1000. Zero or negative numbers pass through here and are replaced later
    // by safeThreshold.
    val coinsPerMilestone = when (coinConfig) {
        is Pair<*, *> -> (coinConfig.first as? Number)?.toInt() ?: 1000
        else -> 1000
    }

    // getTierName falls back to "Tier 1" when no configured tier has this exact percent, so a
    // percent of 7 with no matching tier reads as "Tier 1 (7%)".
    val tierName = getTierName(referredUser.tierPercentage)
    val commissionPercent = referredUser.tierPercentage

    val scrollState = rememberScrollState()
    // The screen height is used only to cap the card at 85% of the screen. For example, an 800dp
    // screen gives a maximum card height of 680dp.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // Clipping comes before the background so the fill takes the rounded shape, and the border
        // is drawn last with the same shape. The inner column's weight(1f, fill = false) lets the
        // scroll area shrink when content exceeds the height cap, so the Done bar below stays on
        // screen; short content is not stretched.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = (screenHeightDp * 0.85f).dp)
                .clip(RoundedCornerShape(24.dp))
                .background(Color(0xFF0D0D0D))
                .border(1.dp, Color(0xFF262626), RoundedCornerShape(24.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SCROLLABLE INVOICE CONTENT SPACE
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top
            ) {
                // RECEIPT HEADER SECTION (Close X Toggle overlaid on top of it)
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The gradient fades from 12% alpha sky blue to transparent. Padding is
                    // applied after the background so the gradient also covers the padded margin.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color(0xFF38BDF8).copy(alpha = 0.12f),
                                        Color.Transparent
                                    )
                                )
                            )
                            .padding(horizontal = 16.dp)
                            .padding(top = 22.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // CUSTOM AVATAR / USER PHOTO DISPLAY
                        Box(
                            modifier = Modifier
                                .size(64.dp)
                                .clip(CircleShape)
                                .background(Color(0xFF171717))
                                .border(2.dp, Color(0xFF2E384D), CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // A photo that is null, empty or whitespace-only falls through to the
                            // initials text.
                            if (!referredUser.photo.isNullOrBlank()) {
                                UniversalMedia(
                                    model = referredUser.photo,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(CircleShape),
                                    scale = ContentScale.Crop
                                )
                            } else {
                                Text(
                                    text = initials,
                                    color = Color(0xFF38BDF8),
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                        // The spacer separates the avatar circle from the name.
                        Spacer(modifier = Modifier.height(10.dp))
                        // Long names are cut to a single line with an ellipsis so the header
                        // height stays fixed.
                        Text(
                            text = referredUser.name,
                            color = Color.White,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        Spacer(modifier = Modifier.height(14.dp))


                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            CoinIcon(24.dp, null, false)
                            // earnedFromUser is rendered through a plain string template, so it
                            // has no grouping separators. For example, 12500 shows as "12500"
                            // here, while the friend-total row formats its value with commas.
                            Text(
                                text = "${referredUser.earnedFromUser}",
                                color = Color.White,
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Text(
                            text = "Total Commission Earned",
                            color = Color(0xFF64748B),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                            modifier = Modifier.padding(top = 2.dp)
                        )
                    }

                    // Close X Toggle safely positioned in top right corner
                    IconButton(
                        onClick = onDone,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(12.dp)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(Color(0xFF1E1E1E))
                            .border(1.dp, Color(0xFF2E2E2E), CircleShape)
                    ) {
                        // The close button is the Box's second child, so it is drawn over the
                        // header column. It is pinned to the top end corner while the header
                        // content stays centered.
                        Icon(
                            Icons.Default.Close,
                            contentDescription = "Close",
                            tint = Color.White,
                            modifier = Modifier.size(14.dp)
                        )
                    }
                }

                // INVOICE BODY RECORDS SECTIONS
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp)
                        .padding(top = 4.dp, bottom = 12.dp)
                ) {
                    // This value is the divisor for the % and / below, so it must be positive. For
                    // example, a config of Pair(0, x) ends up using 1000.
                    val safeThreshold =
                        if (coinsPerMilestone > 0) coinsPerMilestone else 1000
                    // Locale.US is fixed, so grouping always uses commas whatever the device
                    // locale: 1000 becomes "1,000".
                    val formattedThreshold =
                        NumberFormat.getNumberInstance(Locale.US).format(safeThreshold)
                    // For example, accumulated earnings of 2500 display as "2,500" in both the
                    // friend-total row and the progress message.
                    val formattedCurrentCumulative =
                        NumberFormat.getNumberInstance(Locale.US).format(referredUser.accumulatedEarnings)

                    // Rows
                    ReferralDetailRow(
                        icon = Icons.Outlined.WorkspacePremium,
                        label = "Your Commission Tier",
                        value = "$tierName ($commissionPercent%)"
                    )

                    // Thin dividers separate the four detail rows. They are placed only between
                    // rows, not after the last one.
                    HorizontalDivider(
                        thickness = 0.8.dp,
                        color = Color(0xFF1F1F1F)
                    )

                    // This row shows the milestone size that each commission is based on.
                    ReferralDetailRow(
                        icon = Icons.Outlined.TrackChanges,
                        label = "Commission Trigger",
                        value = "Every $formattedThreshold Coins"
                    )

                    HorizontalDivider(
                        thickness = 0.8.dp,
                        color = Color(0xFF1F1F1F)
                    )

                    // This row shows the friend's cumulative coins, not the commission earned from
                    // them.
                    ReferralDetailRow(
                        icon = Icons.Outlined.Paid,
                        label = "Friend Total Coins",
                        value = "$formattedCurrentCumulative coins"
                    )

                    HorizontalDivider(
                        thickness = 0.8.dp,
                        color = Color(0xFF1F1F1F)
                    )

                    // The join time is passed as the raw timestamp and formatted by
                    // formatRelativeTime.
                    ReferralDetailRow(
                        icon = Icons.Outlined.Schedule,
                        label = "Joined Date",
                        value = formatRelativeTime(referredUser.timestamp)
                    )

                    // The spacer separates the detail rows from the progress panel.
                    Spacer(modifier = Modifier.height(14.dp))

                    // FRIENDLY PROGRESS COMMISSION REPORT SUMMARY PANEL
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color(0xFF141414))
                            .border(1.dp, Color(0xFF262626), RoundedCornerShape(12.dp))
                            .padding(12.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The remainder is the progress within the current milestone. For example,
                        // 2300 % 1000 is 300.
                        val remainder = referredUser.accumulatedEarnings % safeThreshold
                        // Coins still needed until the next milestone threshold
                        val amountRemaining = if (referredUser.accumulatedEarnings < safeThreshold) {
                            // Before the first milestone the shortfall is a simple difference: 400
                            // of 1000 leaves 600.
                            safeThreshold - referredUser.accumulatedEarnings
                        } else {
                            // After the first milestone: 2300 leaves 1000 - 300 = 700.
                            val untilNext = safeThreshold - remainder
                            // An exact multiple such as 3000 has a remainder of 0, so a full
                            // threshold of 1000 is still needed.
                            if (untilNext == safeThreshold) safeThreshold else untilNext
                        }
                        // amountRemaining is formatted with US grouping, for example 700 becomes
                        // "700" and 1500 becomes "1,500".
                        val formattedRem =
                            NumberFormat.getNumberInstance(Locale.US).format(amountRemaining)

                        // The branches are checked in order. Any credited commission wins, even
                        // below the threshold. Otherwise, reaching the threshold shows a pending
                        // message, and only below the threshold does the progress text appear. In
                        // that last case amountRemaining is always threshold minus earnings, so
                        // 400 of 1000 reads "400/1,000 coins (600 more…)".
                        val progressText = if (referredUser.earnedFromUser > 0) {
                            "Milestone reward credited: ${referredUser.earnedFromUser} coins ($commissionPercent% commission for milestones reached)!"
                        } else if (referredUser.accumulatedEarnings >= safeThreshold) {
                            // With integer earnings the division truncates, so 2300 / 1000 reports
                            // 2 milestones.
                            val reachedCount = (referredUser.accumulatedEarnings / safeThreshold)
                            "Friend reached $reachedCount milestone threshold(s). Processing commission reward..."
                        } else {
                            "Friend has collected $formattedCurrentCumulative/$formattedThreshold coins ($formattedRem more to trigger your next $commissionPercent% commission reward)."
                        }

                        // The green color uses the same earnedFromUser > 0 test as the first
                        // message branch, so credited rewards are green and every other message is
                        // slate.
                        Text(
                            text = progressText,
                            color = if (referredUser.earnedFromUser > 0) Color(0xFF4ADE80) else Color(
                                0xFF94A3B8
                            ),
                            fontSize = 11.5.sp,
                            lineHeight = 16.sp
                        )
                    }
                }
            }

            // PINNED DISMISS CONTROL BAR BELOW THE SCROLLABLE CONTENT
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF0D0D0D))
                    .padding(start = 18.dp, top = 12.dp, end = 18.dp, bottom = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The Done bar sits outside the scrolling column, so it is laid out after it and
                // stays visible inside the card's height cap however far the content scrolls.
                EnterpriseButton(
                    text = "Done",
                    onClick = onDone,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    shape = RoundedCornerShape(12.dp),
                    containerColor = AppAccent,
                    contentColor = AppBlack
                )
            }
        }
    }
}

/** Name of the tier whose commission is percent; "Tier 1" when no tier has it. */
fun getTierName(percent: Int): String =
    ReferralConstants.tierConfigs.firstOrNull { it.commissionPercent == percent }?.name ?: "Tier 1"
