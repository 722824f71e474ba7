/*
 * Draws an exit confirmation panel styled as a sheet with rounded top corners. It shows a circled
 * exit icon, a title, a subtitle, a full-width confirm button and a cancel text button stacked in
 * one centered column. All text is read from LocalStrings.current at composition. The panel keeps
 * no state of its own: the two callbacks are passed straight to the buttons.
 */
package app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ExitToApp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.LocalStringsKt.LocalStrings
import com.privolia.app.compose.theme.AppAccent as appAccent

/**
 * onConfirm fires only from the filled button and onDismiss only from the text button. This
 * composable handles no back press or outside tap itself.
 */
@Composable
internal fun RoyalExitSheet(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Modifier order matters here. clip comes before background so the fill follows the rounded
    // top corners. The border reuses the same shape. padding comes last, so the 24dp acts as inner
    // spacing inside the border.
    val strings = LocalStrings.current; Box(modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
        .background(Color(0xFF13151B))
        .border(1.dp, Color(0xFF262833), RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
        .padding(horizontal = 24.dp, vertical = 24.dp)) { Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // A 62dp circular badge whose outline is the accent color at 45% alpha.
        Box(
            modifier = Modifier
                .size(62.dp)
                .background(Color(0xFF1E2029), CircleShape)
                .border(1.dp, appAccent.copy(alpha = .45f), CircleShape), contentAlignment = Alignment.Center
        ) {
            // With contentDescription null, accessibility services skip the icon, and the title
            // below carries the meaning.
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.ExitToApp,
                contentDescription = null, modifier = Modifier.size(29.dp), tint = appAccent
            )
        }
        // Vertical rhythm is 16dp before the title, 8dp before the subtitle and 22dp before the
        // button. The subtitle gets an extra 8dp side inset. The positional buttonColors arguments
        // are container then content, giving an accent fill with dark content.
        Spacer(Modifier.height(16.dp)); Text(text = strings.title, color = Color.White, fontSize = 21.sp, fontWeight = FontWeight.Bold, letterSpacing = (-.3).sp, textAlign = TextAlign.Center); Spacer(Modifier.height(8.dp)); Text(text = strings.subtitle, modifier = Modifier.padding(horizontal = 8.dp), color = Color(0xFF94A3B8), fontSize = 15.sp, textAlign = TextAlign.Center, lineHeight = 21.sp); Spacer(Modifier.height(22.dp)); Button(
        onClick = onConfirm, modifier = Modifier
            .fillMaxWidth()
            .height(48.dp), shape = RoundedCornerShape(12.dp), colors = ButtonDefaults.buttonColors(
            appAccent,
            Color(0xFF0F172A)
        )
    ) {
        // Button content is a RowScope, so the icon, the 8dp spacer and the label lay out
        // horizontally.
        Icon(
            Icons.AutoMirrored.Rounded.ExitToApp,
            null, Modifier.size(18.dp)
        ); Spacer(Modifier.width(8.dp)); Text(strings.exit, fontWeight = FontWeight.Bold, fontSize = 14.sp)
    }
        // The cancel action is 42dp tall, slightly shorter than the 48dp confirm button, and
        // shares its 12dp corner shape.
        Spacer(Modifier.height(8.dp)); TextButton(
        onClick = onDismiss, modifier = Modifier
            .fillMaxWidth()
            .height(42.dp), shape = RoundedCornerShape(12.dp)
    ) {
        // An explicit text color overrides the content color the TextButton would otherwise
        // supply.
        Text(
            strings.cancel,
            color = Color(0xFFC7C5CA), fontWeight = FontWeight.Bold
        )
    }
    }
    }
}
