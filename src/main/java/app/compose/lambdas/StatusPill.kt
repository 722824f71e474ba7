/*
 * Draws a compact capsule label whose optional icon and text share one colour, laid over that same
 * colour at 14% opacity. The colour is chosen first, then either used directly or through a fading
 * animation, and a caller's modifier is applied before the pill's own clip, background and
 * padding.
 */
package app.compose.lambdas

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.AppColors

/**
 * Small rounded label in an accent colour (callers name it color, tint or accent; accent wins,
 * then tint). With animate, a colour change fades in.
 */
@Composable
fun statusPill(
    text: String,
    icon: ImageVector? = null,
    color: Color = AppColors.accent,
    modifier: Modifier? = null,
    animate: Boolean = false,
    tint: Color? = null,
    accent: Color? = null,
    showIcon: Boolean = true,
) {
    val target = accent ?: tint ?: color
    // The animation runs on every composition whatever animate says, so its value keeps following
    // target and is only read when animate is true.
    val animated by animateColorAsState(target, label = "status_pill")
    // With animate false a colour change shows at once; with it true the pill and its text fade
    // from the old colour to the new one together.
    val pillColor = if (animate) animated else target
    Row(
        modifier = (modifier ?: Modifier)
            .clip(RoundedCornerShape(50))
            .background(pillColor.copy(alpha = 0.14f))
            .padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // showIcon false hides a given icon; when no icon is passed, showIcon changes nothing.
        if (icon != null && showIcon) {
            Icon(icon, contentDescription = null, tint = pillColor, modifier = Modifier.size(14.dp))
        }
        Text(text = text, color = pillColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}
