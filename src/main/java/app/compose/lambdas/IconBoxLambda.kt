/*
 * Draws an icon inside a Box, chosen by kind. Kind 0 draws a tinted icon for a MessageLevel on a
 * faint circular badge. Kind 1 draws a vector icon. Any other kind draws a small icon for an
 * EnterpriseNotifyMessage's type.
 */
package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp

class IconBoxLambda(
    val value: Any,
    val tint: Long,
    val kind: Int,
) {
    /**
     * Shortcut for the badge form: it puts level in value and fixes kind to 0.
     */
    constructor(tint: Long, level: MessageLevel) : this(level, tint, 0)

    @Composable
    operator fun invoke(scope: BoxScope) {
        when (kind) {
            0 -> {
                val level = value as MessageLevel
                // tint holds a packed Compose Color value. The 64 dp circle uses it at 15 percent
                // alpha behind an icon of size 36.
                Box(Modifier.size(64.dp).background(Color(tint.toULong()).copy(alpha = 0.15f), CircleShape), contentAlignment = Alignment.Center) {
                    NotifyIcon(level, Color(tint.toULong()), 36)
                }
            }
            // A null content description marks the icon as decorative for accessibility services.
            1 -> Icon(value as ImageVector, null, Modifier.size(30.dp), tint = Color(tint.toULong()))
            else -> {
                val message = value as EnterpriseNotifyMessage
                NotifyIcon(message.type, Color(tint.toULong()), 18)
            }
        }
    }
}
