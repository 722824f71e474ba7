/*
 * Shows one notification at a time as a card that floats at the bottom of the screen, and maps
 * each message level to an accent colour and an icon. EnterpriseNotifyHost reads the queue's
 * current message and runs the queue's autoDismiss for it. It animates the card in and out as that
 * message becomes non-null or null. Both the card's close icon and a drag to the right past the
 * threshold dismiss it by setting the current value back to null. The card takes its tint pair
 * from notifyColors and its glyph from NotifyIcon, which both switch on the same levels.
 */
package app.compose.lambdas

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.LocalFireDepartment
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.Sync
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.theme.Easings as AppEasing
import com.privolia.app.compose.theme.AppTextMuted
import com.privolia.app.compose.theme.AppTextPrimary
import app.theme.SizeDp
import kotlin.ranges.coerceIn

/**
 * Being static, a new provided queue recomposes the whole subtree under the provider; without a
 * provider, a read falls back to a fresh NotifyQueue2 from this factory rather than failing.
 */
val LocalNotifyQueue = staticCompositionLocalOf { NotifyQueue2() }

@Composable
fun EnterpriseNotifyCard(message: EnterpriseNotifyMessage, onDismiss: () -> Unit) {
    // The horizontal drag offset in pixels. Keying remember on message.id starts each new message
    // at 0 instead of carrying over the previous card's drag.
    var offset by remember(message.id) { mutableStateOf(0f) }
    // The dismiss threshold, converted to pixels so it can be compared with drag amounts: at
    // density 2 it is 104 px.
    val dragPx = with(LocalDensity.current) { 52.dp.toPx() }
    val haptic = LocalHapticFeedback.current
    val (accent, background) = notifyColors(message.type)
    // Fades linearly over 2.5 thresholds and never below 0.25. At density 2, 104 px gives 1 −
    // 104/260 = 0.6, and 195 px gives 0.25.
    val baseAlpha     = (1f - offset / (2.5f * dragPx)).coerceIn(0.25f, 1f)
    // Dim further once the drag has passed the dismiss threshold
    val animatedAlpha = if (offset > dragPx) baseAlpha * 0.5f else baseAlpha

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(animatedAlpha)
            .graphicsLayer { translationX = offset }
            .pointerInput(message.id) {
                // The pointerInput key is message.id, so the gesture detector restarts for each
                // new message.
                detectHorizontalDragGestures(
                    onDragEnd = {
                        if (offset > dragPx) {
                            // Haptics fire only on a committed dismiss, never while dragging.
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            // Dragging and the close icon use the same callback, so both dismiss
                            // the same way.
                            onDismiss()
                        } else {
                            // A release short of the threshold snaps the card straight back to 0,
                            // with no animation.
                            offset = 0f
                        }
                    },
                    onDragCancel = { offset = 0f },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        offset = (offset + dragAmount).coerceAtLeast(0f)
                    }
                )
            }
    ) {
        // ── Main card ─────────────────────────────────────────────────────────
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(Color.Black)
                .border(1.dp, Color(0xFF1E293B), RoundedCornerShape(10.dp))
                .padding(
                    PaddingValues(
                        horizontal = SizeDp.cardHorizontal,
                        vertical   = SizeDp.cardVertical
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                Row(
                    modifier            = Modifier.fillMaxWidth(),
                    verticalAlignment   = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Box(
                        modifier = Modifier
                            .size(38.dp)
                            .background(background, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // EnterpriseSurface sits inside a 38 dp circle filled with the level's
                        // translucent tint, so that tint shows as a ring around the surface.
                        EnterpriseSurface(
                            shape          = CircleShape,
                            style          = ButtonColors2.Raised,
                            contentPadding = PaddingValues(4.dp)
                        ) {
                            // The accent half of the notifyColors pair tints a 20 dp glyph.
                            NotifyIcon(message.type, accent, 20)
                        }
                    }

                    Spacer(Modifier.width(SizeDp.cardVertical))

                    // weight(1f) gives the text all the width left after the icon and spacers,
                    // which keeps the close icon at the far end.
                    Column(
                        modifier            = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(
                            text     = message.message,
                            color    = AppTextPrimary,
                            style    = MaterialTheme.typography.bodyMedium,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                    Spacer(Modifier.width(SizeDp.closeGap))

                    // Clipping before clickable keeps the press ripple circular, and the padding
                    // after clickable places the 2 dp inset inside the 18 dp touch target.
                    Icon(
                        imageVector        = androidx.compose.material.icons.Icons.Filled.Close,
                        contentDescription = "Dismiss",
                        modifier           = Modifier
                            .size(18.dp)
                            .clip(CircleShape)
                            .clickable { onDismiss() }
                            .padding(2.dp),
                        tint = AppTextMuted
                    )
                }
            }
        }
    }
}


// ─────────────────────────────────────────────────────────────────────────────
// Host — floats above sibling content at BottomCenter
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun EnterpriseNotifyHost(
    queue: NotifyQueue2,
    modifier: Modifier
) {
    // Reading .value here subscribes the host to the queue's current message, so the host
    // recomposes whenever it changes.
    val current = queue.current.value

    // Keyed on the message id, the effect restarts only when a different message arrives. A
    // restart cancels the coroutine running for the previous one.
    LaunchedEffect(current?.id) {
        // A null current means nothing is on screen, so there is nothing to auto-dismiss.
        if (current != null) {
            queue.autoDismiss(current)
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .zIndex(500f)
            .padding(horizontal = SizeDp.size24, vertical = SizeDp.size32),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The { it } lambdas offset the content by its full height, so the card slides up from
        // below and leaves downward. It comes in over 260 ms and goes out over 180 ms, and each
        // fade is shorter than its slide.
        AnimatedVisibility(
            visible = current != null,
            enter   = slideInVertically(tween(260, easing = AppEasing.enter)) { it } + fadeIn(tween(180)),
            exit    = slideOutVertically(tween(180, easing = AppEasing.exit)) { it } + fadeOut(tween(120))
        ) {
            // Rendering goes through let, so the card is built only while current holds a message.
            current?.let { msg ->
                EnterpriseNotifyCard(
                    message   = msg,
                    onDismiss = { queue.current.value = null }
                )
            }
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Colour + icon maps
// ─────────────────────────────────────────────────────────────────────────────

/** Accent colour of a level and its translucent background tint */
fun notifyColors(level: MessageLevel): Pair<Color, Color> =
    when (level) {
        MessageLevel.SUCCESS     -> Color(0xFF34D399) to Color(0xFF34D399).copy(alpha = 0.18f)
        MessageLevel.ERROR       -> Color(0xFFF87171) to Color(0xFFF87171).copy(alpha = 0.18f)
        MessageLevel.INFO        -> Color(0xFF60A5FA) to Color(0xFF60A5FA).copy(alpha = 0.18f)
        MessageLevel.NOTE        -> Color(0xFFF5C642) to Color(0xFFF5C642).copy(alpha = 0.18f)
        MessageLevel.ACHIEVEMENT -> Color(0xFFF5C642) to Color(0xFFF5C642).copy(alpha = 0.22f)
        MessageLevel.WARNING     -> Color(0xFFFB923C) to Color(0xFFFB923C).copy(alpha = 0.18f)
        MessageLevel.SYNC        -> Color(0xFF60A5FA) to Color(0xFF60A5FA).copy(alpha = 0.15f)
        MessageLevel.STREAK      -> Color(0xFFFB923C) to Color(0xFFFB923C).copy(alpha = 0.2f)
        MessageLevel.SHOP        -> Color(0xFFA78BFA) to Color(0xFFA78BFA).copy(alpha = 0.18f)
        MessageLevel.SECURITY    -> Color(0xFFFB923C) to Color(0xFFFB923C).copy(alpha = 0.18f)
    }

/**
 * size is read as dp, so the card's 20 gives a 20 dp icon. contentDescription is null, so
 * accessibility services skip the glyph.
 */
@Composable
fun NotifyIcon(
    level: MessageLevel,
    tint: Color,
    size: Int
) {
    // Covers the same levels as notifyColors. Icon is the only thing that separates levels that
    // share an accent and alpha, such as WARNING and SECURITY.
    val icon = when (level) {
        MessageLevel.SUCCESS     -> Icons.Filled.CheckCircle
        MessageLevel.ERROR       -> Icons.Filled.Error
        MessageLevel.INFO        -> Icons.Filled.Info
        MessageLevel.NOTE        -> Icons.Rounded.Star
        MessageLevel.ACHIEVEMENT -> Icons.Rounded.EmojiEvents
        MessageLevel.WARNING     -> Icons.Rounded.Warning
        MessageLevel.SYNC        -> Icons.Rounded.Sync
        MessageLevel.STREAK      -> Icons.Rounded.LocalFireDepartment
        MessageLevel.SHOP        -> Icons.Rounded.CardGiftcard
        MessageLevel.SECURITY    -> Icons.Rounded.Lock
    }
    Icon(
        imageVector        = icon,
        contentDescription = null,
        modifier           = Modifier.size(size.dp),
        tint               = tint
    )
}
