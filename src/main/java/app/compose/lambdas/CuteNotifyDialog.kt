/*
 * Shows one queued notification at a time as a centred card that scales and fades in.
 * queue.current holds the shown item and queue.pending the waiting ones. Dismissing moves the
 * first pending item into current, or null when none wait, which hides the card. The item's type
 * picks the accent, the circle background and the icon through notifyColors and NotifyIcon.
 */
package app.compose.lambdas

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.components.AppColors
import kotlinx.coroutines.delay

/**
 * Centre dialog for the cute queue: shows queue.current, dismissed by a tap or after its
 * autoDismissMs, then the next pending item follows.
 */
@Composable
fun CuteNotifyDialog(queue: NotifyQueue, modifier: Modifier = Modifier) {
    val current = queue.current.value
    // Removal and assignment happen in one step, so an item leaves pending exactly when it becomes
    // current; with an empty pending list current becomes null.
    val dismiss = { queue.current.value = queue.pending.removeFirstOrNull() }
    // Keyed on the item's id, the timer restarts for each new item and is cancelled when the item
    // changes first, e.g. after a tap, so a running delay never dismisses the item that follows.
    // Two consecutive items with the same id share one timer.
    LaunchedEffect(current?.id) {
        // A zero or negative autoDismissMs leaves the item up until it is tapped.
        if (current != null && current.autoDismissMs > 0L) {
            delay(current.autoDismissMs)
            dismiss()
        }
    }
    AnimatedVisibility(
        visible = current != null,
        modifier = modifier,
        enter = scaleIn(initialScale = 0.9f) + fadeIn(),
        exit = scaleOut(targetScale = 0.9f) + fadeOut(),
    ) {
        current?.let { item ->
            val (accent, background) = notifyColors(item.type)
            val shape = RoundedCornerShape(20.dp)
            // The first padding lies outside the clip and the click area, so it is an untappable
            // margin; the last padding is inside the card.
            Column(
                modifier = Modifier
                    .padding(24.dp)
                    .clip(shape)
                    .background(AppColors.appSurfaceRaised)
                    .border(1.dp, AppColors.appBorder, shape)
                    .clickable { dismiss() }
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(Modifier.size(48.dp).background(background, CircleShape), contentAlignment = Alignment.Center) {
                    NotifyIcon(item.type, accent, 28)
                }
                Spacer(Modifier.height(12.dp))
                Text(item.title, color = AppColors.appTextPrimary, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
                // Subtitle and amount lines appear only when set, and the amount takes the accent
                // colour.
                item.subtitle?.let {
                    Text(it, color = AppColors.appTextSecondary, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
                }
                item.amount?.let {
                    Text(it, color = accent, style = MaterialTheme.typography.headlineSmall)
                }
            }
        }
    }
}
