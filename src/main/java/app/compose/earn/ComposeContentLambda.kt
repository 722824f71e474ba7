/*
 * Draws one of two Compose layouts, picked by which constructor built the object: an offer action
 * area or a notification feed card. Both constructors fill the same seven fields, and invoke()
 * reads kind to decide how to cast the shared slots back to their real types. Callers create the
 * object with the data and callbacks, then call it like a composable function from inside a
 * composition. The offer branch shows a completed banner or a clickable gradient button. The
 * notification branch shows a tag, a status row with relative time, the title and body, and an
 * optional reward pill.
 */
package app.compose.earn

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.CoinIcon
import app.config.StringBundle
import com.privolia.app.models.NotificationInboxItem
import com.privolia.app.models.Offer
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Composable content of either the offer action area (kind 0)
 * or a notification feed card (kind 1).
 */
internal class ComposeContentLambda {
    /**
     * Set to 0 by the offer constructor and 1 by the notification constructor; invoke() treats 0
     * as the offer layout and any other value as the notification layout.
     */
    private val kind: Int
    /**
     * Holds the Function1<Offer, Unit> select callback for kind 0 and the tag String for kind 1,
     * so invoke() must cast it according to kind.
     */
    private val callbackOrTag: Any?
    private val mainFlag: Boolean
    /**
     * Supplies every user-visible label in both layouts; hard-coded text appears only as the "+"
     * prefix of the reward fallback.
     */
    private val strings: StringBundle
    /**
     * An Offer for kind 0 or a NotificationInboxItem for kind 1; the casts in invoke() depend on
     * this pairing with kind.
     */
    private val model: Any?
    private val extraFlag: Boolean
    /**
     * The Function0<Unit> done callback for kind 0, or the nullable reward label for kind 1, where
     * null selects a fallback text.
     */
    private val callbackOrLabel: Any?

    constructor(
        isCompleted: Boolean,
        onOfferSelect: Function1<Offer, Unit>,
        offer: Offer,
        onDone: Function0<Unit>,
        strings: StringBundle,
        isBusy: Boolean,
    ) {
        // Each assignment pairs a slot with the type the kind 0 branch of invoke() casts it back
        // to; storing a different type here would make that cast fail at composition time.
        this.kind = 0
        this.mainFlag = isCompleted
        this.callbackOrTag = onOfferSelect
        this.model = offer
        this.callbackOrLabel = onDone
        this.strings = strings
        this.extraFlag = isBusy
    }

    /**
     * Builds the notification card variant; rewardLabel may be null, and it is only read when
     * showReward is true.
     */
    constructor(
        tag: String,
        isHighlighted: Boolean,
        strings: StringBundle,
        item: NotificationInboxItem,
        showReward: Boolean,
        rewardLabel: String?,
    ) {
        this.kind = 1
        this.callbackOrTag = tag
        this.mainFlag = isHighlighted
        this.strings = strings
        this.model = item
        this.extraFlag = showReward
        this.callbackOrLabel = rewardLabel
    }

    /**
     * Reads only the immutable fields set by a constructor, so repeated recompositions of the same
     * instance always render the same branch.
     */
    @Composable
    operator fun invoke() {
        when (this.kind) {
            0 -> {
                // Generic parameters are erased at runtime, so this cast checks only that the
                // value is a Function1, not its parameter types.
                @Suppress("UNCHECKED_CAST")
                val onOfferSelect = callbackOrTag as Function1<Offer, Unit>
                val offer = model as Offer
                @Suppress("UNCHECKED_CAST")
                val onDone = callbackOrLabel as Function0<Unit>
                val isCompleted = mainFlag
                val isBusy = extraFlag

                // The border is added before the padding, so it is drawn on the outer edge while
                // the content sits 16 dp in horizontally and 12 dp vertically.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = EarnColors.divider,
                            shape = RoundedCornerShape(0.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    // When the offer is completed, a static banner replaces the button, so no
                    // click handler is attached and neither callback can be reached from this
                    // layout.
                    if (isCompleted) {
                        // Completed state
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier.fillMaxWidth()
                                .clip(RoundedCornerShape(14.dp))
                                .background(color = EarnColors.successBackground)
                                .border(
                                    width = 1.dp,
                                    color = EarnColors.divider,
                                    shape = RoundedCornerShape(14.dp)
                                )
                                .padding(vertical = 14.dp)
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The contentDescription is null because the label beside the icon
                                // already states the completed status.
                                Icon(
                                    imageVector = Icons.Rounded.CheckCircle,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = EarnColors.success
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                                Text(
                                    text = strings.completedLabel,
                                    color = EarnColors.success,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                        }
                    } else {
                        // Modifier order matters here: the shadow comes first so it is drawn
                        // outside the rounded shape, the clip bounds the gradient and the click
                        // ripple, and clickable comes before padding so the 14 dp padding is part
                        // of the touch target.
                        val offerModifier = Modifier
                            .fillMaxWidth()
                            .shadow(
                                elevation = 6.dp,
                                shape = RoundedCornerShape(14.dp)
                            )
                            .clip(RoundedCornerShape(14.dp)) // Clip immediately before background for smooth corners
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        EarnColors.gradientStart,
                                        EarnColors.gradientEnd
                                    )
                                )
                            )
                            .clickable(
                                onClick = remember(
                                    onOfferSelect,
                                    offer,
                                    onDone,
                                ) {
                                    // Keyed on all three captured values, so the same click
                                    // handler instance is kept across recompositions and rebuilt
                                    // only when the callback, the offer or the done callback
                                    // changes.
                                    OfferClickAction(
                                        onOfferSelect,
                                        offer,
                                        onDone,
                                        1,
                                    ) as () -> Unit
                                }
                            )
                            .padding(vertical = 14.dp)

                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = offerModifier
                        ) {
                            // isBusy only swaps the label; the click handler stays attached while
                            // busy.
                            Text(
                                text = if (isBusy) strings.busyLabel else strings.actionLabel,
                                color = Color.White,
                                fontSize = 14.5.sp,
                                fontWeight = FontWeight.ExtraBold,
                                letterSpacing = 0.2.sp
                            )
                        }
                    }
                }
            }
            else -> {
                // The kind 1 branch relies on the second constructor having stored a String tag, a
                // NotificationInboxItem and a nullable String label.
                val tag = callbackOrTag as String
                val isHighlighted = mainFlag
                val item = model as NotificationInboxItem
                val showReward = extraFlag
                val rewardLabel = callbackOrLabel as String?
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Top row with tag and time
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Tag badge
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .background(Color(0xFF1C1C1C))
                                .border(
                                    width = 1.dp,
                                    color = Color(
                                        0xFF2E2E2E
                                    ),
                                    shape = RoundedCornerShape(6.dp)
                                )
                                .padding(horizontal = 8.dp, vertical = 3.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Locale.ROOT keeps the uppercasing independent of the device locale,
                            // so the same tag renders the same text everywhere.
                            Text(
                                text = tag.uppercase(Locale.ROOT),
                                color = Color(0xFFD4D4D4),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 0.5.sp
                            )
                        }

                        // Time & Status Dot
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The highlight label and its 8 dp spacer appear only for highlighted
                            // items; without them the unread dot or the time sits at the row's
                            // end.
                            if (isHighlighted) {
                                Text(
                                    text = strings.highlightLabel.uppercase(Locale.ROOT),
                                    color = Color(0xFFEF4444),
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                            }
                            // Unread items get a 6 dp dot before the time, and read items get
                            // neither the dot nor its spacer.
                            if (!item.isRead) {
                                Box(
                                    modifier = Modifier
                                        .size(6.dp)
                                        .clip(CircleShape)
                                        .background(color = Color.White)
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                            }

                            // Produces an empty string in three cases: createdAt is null, it is
                            // blank (for example "  "), or it does not match the exact pattern. A
                            // timestamp without the .SSS milliseconds part throws a
                            // ParseException, the catch returns null, and the elvis operator turns
                            // that into "".
                            val timeAgoString = item.createdAt?.takeIf { it.isNotBlank() }?.let { isoDate ->
                                try {
                                    // A new formatter is built on each composition, so no
                                    // SimpleDateFormat instance is shared between calls.
                                    val sdf = SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                        Locale.US
                                    ).apply {
                                        // The trailing 'Z' is matched as a literal character
                                        // rather than parsed as a zone, so the formatter's zone
                                        // must be set to UTC for the parsed instant to be correct.
                                        timeZone = TimeZone.getTimeZone("UTC")
                                    }
                                    val date = sdf.parse(isoDate)
                                    date?.let {
                                        // The result is relative to the current clock at minute
                                        // resolution with abbreviated units, so it is computed
                                        // only when the card recomposes and does not refresh on
                                        // its own.
                                        DateUtils.getRelativeTimeSpanString(
                                            it.time,
                                            System.currentTimeMillis(),
                                            DateUtils.MINUTE_IN_MILLIS,
                                            DateUtils.FORMAT_ABBREV_RELATIVE
                                        ).toString()
                                    }
                                } catch (_: Exception) {
                                    null
                                }
                            } ?: ""
                            // The time is always added to the row, even when empty, so the tag
                            // badge stays on the left under SpaceBetween.
                            Text(
                                text = timeAgoString,
                                color = Color(0xFF888888),
                                fontSize = 11.5.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }

                    // Separates the tag and time row from the content row.
                    Spacer(modifier = Modifier.height(10.dp))

                    // Holds the text column and the optional reward pill side by side, centred
                    // vertically.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // Title & Description column
                        Column(
                            verticalArrangement = Arrangement.Top,
                            modifier = Modifier
                                .weight(1f),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A blank title falls back to untitledLabel: "   " fails isNotBlank,
                            // takeIf returns null, and the elvis operator picks the label. Unread
                            // items get Bold weight and read items get SemiBold.
                            Text(
                                text = item.title
                                    .takeIf(String::isNotBlank) ?: strings.untitledLabel,
                                color = Color.White,
                                fontSize = 15.sp,
                                fontWeight = if (item.isRead) {
                                    FontWeight.SemiBold
                                } else {
                                    FontWeight.Bold
                                },
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis
                            )

                            Spacer(modifier = Modifier.height(5.dp))

                            // The body has no blank fallback, so an empty body leaves only the 5
                            // dp spacer below the title.
                            Text(
                                text = item.body,
                                color = Color(0xFFD4D4D4),
                                fontSize = 13.sp,
                                lineHeight = 18.5.sp,
                                maxLines = 4,
                                overflow = TextOverflow.Ellipsis
                            )
                        }

                        // Reward value on the right
                        if (showReward) {
                            // The text column uses weight(1f), so it takes the width left after
                            // this 12 dp spacer and the pill are measured at their natural size.
                            Spacer(modifier = Modifier.width(12.dp))
                            Box(
                                contentAlignment = Alignment.TopStart,
                                modifier = Modifier.clip(RoundedCornerShape(100.dp))
                                    .background(color = Color(0xFF161616))
                                    .border(
                                        width = 1.dp,
                                        color = Color(
                                            0xFF333333
                                        ),
                                        shape = RoundedCornerShape(100.dp)
                                    )
                                    .padding(horizontal = 9.dp, vertical = 5.dp)
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                                ) {
                                    CoinIcon(14.dp, null, false)
                                    // A null rewardLabel shows "+" followed by rewardUnitLabel, so
                                    // the pill still has text when no amount is supplied.
                                    Text(
                                        text = rewardLabel ?: ("+" + strings.rewardUnitLabel),
                                        color = Color.White,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
