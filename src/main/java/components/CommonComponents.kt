/*
 * Holds the shared card colours and border brush, and two full-screen placeholders: one for an
 * empty list, one for a failed load with a retry button. Both placeholders take a nullable
 * modifier, fall back to a bare Modifier and then fill all the space they are given, so callers
 * need not size them.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.components.AppColors

// Shared card and status colours
val CardBorder = AppColors.appBorder
val CardBackground = AppColors.appSurfaceRaised
val SuccessGreen = AppColors.success

/** Border brush of the list cards: a light top edge fading into the border colour. */
fun cardBorderBrush(): Brush = Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.12f), CardBorder))

/** Centred icon, title and message shown when a list has nothing to show. */
@Composable
fun EmptyState(modifier: Modifier?, icon: ImageVector, title: String, message: String) {
    // The caller's modifier comes first in the chain, so whatever it sets applies outside the
    // full-size fill and the 32 dp padding.
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative, with no content description, so screen readers announce only the
        // title and the message.
        Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp), tint = AppColors.appTextMuted)
        Text(title, color = AppColors.appTextPrimary, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 16.dp))
        Text(message, color = AppColors.appTextSecondary, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 8.dp))
    }
}

/** Centred icon and error message with a retry button; action is drawn at the top start. */
@Composable
fun ErrorState(message: String, icon: ImageVector, onRetry: () -> Unit, modifier: Modifier?, action: @Composable () -> Unit) {
    // The outer box fills the space so that the action can sit in its corner while the message
    // column stays centred on its own.
    Box(modifier = (modifier ?: Modifier).fillMaxSize()) {
        // The action is drawn first, so the centred column is drawn over it wherever the two
        // overlap.
        Box(Modifier.align(Alignment.TopStart).padding(8.dp)) { action() }
        Column(
            modifier = Modifier.align(Alignment.Center).padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp), tint = AppColors.appTextMuted)
            Text(message, color = AppColors.appTextSecondary, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center, modifier = Modifier.padding(vertical = 16.dp))
            // Tapping calls onRetry directly; this component keeps no loading state, so the caller
            // decides what shows while the retry runs.
            IconButton(onClick = onRetry) {
                Icon(Icons.Rounded.Refresh, contentDescription = null, tint = AppColors.appTextPrimary)
            }
        }
    }
}
