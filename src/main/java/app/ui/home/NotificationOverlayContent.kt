/*
 * Renders an AppNotification as a full-screen overlay packaged as a composable function object,
 * with kind choosing between a centered card (0) and a bottom sheet (anything else). Both layouts
 * dim the screen using the notification's overlayOpacity. A tap on the dimmed area calls onDismiss
 * only when isDismissible is true. Inner boxes have empty click handlers, so taps on the
 * notification itself never reach the scrim. Both branches hand the same three callbacks to
 * NotificationContent, which handles the card's own taps.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.modifier.bounceClick
import com.privolia.app.models.AppNotification
import kotlin.Unit

class NotificationOverlayContent(
    val notification: AppNotification,
    val onClick: () -> Unit,
    val onDismiss: () -> Unit,
    val onAction: (AppNotification) -> Unit,
    val kind: Int
) : @Composable () -> Unit {
    /**
     * The remember calls sit inside the when branches, so if kind changes between compositions,
     * the old branch's remembered interaction sources are dropped and new ones are created.
     */
    @Composable
    override fun invoke() {
        // Only 0 selects the centered card; any other value, negative or positive, falls through
        // to the bottom-sheet branch.
        when (kind) {
            0 -> {
                // The full-screen scrim is tinted by overlayOpacity, and a tap on it calls
                // onDismiss when the notification is dismissible. With indication null, no ripple spreads over the whole screen. The
                // remembered source stays the same across recompositions.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = notification.overlayOpacity))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { 
                if (notification.isDismissible) onDismiss()
            }
                        )
                        .padding(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Caps the card at 360dp wide inside the scrim's 24dp padding. The empty
                    // onClick consumes taps within the card's bounds, so they don't trigger the
                    // scrim's dismiss.
                    Box(
                        modifier = Modifier
                            .widthIn(max = 360.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {}
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The same callbacks go to both layouts, so a tap inside the card can
                        // end in onClick, while a tap on the scrim only dismisses.
                        NotificationContent(
                            notification = notification,
                            onClick = onClick,
                            onDismiss = onDismiss,
                            onAction = onAction
                        )
                    }
                }
            }
            else -> {
        // The scrim uses the same tint and dismiss rule as kind 0 but has no padding of its own,
        // so the child box places itself with align(BottomCenter).
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = notification.overlayOpacity))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        if (notification.isDismissible) onDismiss()
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Side padding so the sheet doesn't fill the full screen width
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp)
                    // Absorb touches on the notification itself (don't dismiss)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // widthIn before fillMaxWidth fills the row up to 440dp. For example, on a 600dp
                // screen the box is 568dp after the 16dp side padding, so the column is 440dp wide
                // and sits at the start edge because of TopStart alignment.
                androidx.compose.foundation.layout.Column(
                    modifier = Modifier
                        .widthIn(max = 440.dp)
                        .fillMaxWidth()
                        .bounceClick(22)
                        .background(Color.Transparent)
                        .padding(4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Receives the same callbacks as the centered branch, so tap, dismiss and
                    // action handling inside the card does not depend on kind.
                    NotificationContent(
                        notification = notification,
                        onClick = onClick,
                        onDismiss = onDismiss,
                        onAction = onAction
                    )
                }
            }
        }
            }
        }
    }
}
