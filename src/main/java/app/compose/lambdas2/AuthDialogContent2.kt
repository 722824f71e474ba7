/*
 * Renders a dialog body from constructor data: a tinted circular icon, a bold title, a message and
 * one full-width button that calls onConfirm. A caller builds an AuthDialogContent2 with its text
 * and a kind, then invokes it from a dialog's ColumnScope content. The instance holds no mutable
 * state, so every recomposition draws the same layout from the same fields. Only the icon and its
 * colors depend on kind; spacing, typography and button styling are the same in both branches.
 */
package app.compose.lambdas2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.compose.lambdas.EnterpriseButton
import app.compose.components.AppColors
import app.compose.components.AppColors.appTextPrimary as TextPrimary
import app.compose.components.AppColors.appTextSecondary as TextSecondary
import app.compose.components.AppColors.appAccent as Accent
import com.privolia.app.compose.theme.Dimens

// Dialog body content: kind 0 renders the update dialog, any other kind the error dialog.
class AuthDialogContent2(
    val title: String,
    val message: String,
    val buttonText: String,
    val onConfirm: () -> Unit,
    val kind: Int
) {
    /**
     * Called from a dialog's ColumnScope content (a composable function type can't be a
     * supertype). The receiver scope goes unused, since each branch builds its own full-width
     * Column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only the value 0 is matched exactly, so any other integer, negative ones included, falls
        // to the else branch.
        when (kind) {
            0 -> {
                // fillMaxWidth lets CenterHorizontally centre the children across the dialog's
                // full width rather than within the widest child.
                val modifier = Modifier.fillMaxWidth()
                Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
                    // Order matters here: size comes before background, so the circle is drawn at
                    // exactly XXL by XXL. The fill is the icon tint's family at 18% alpha, giving
                    // a faint halo behind the glyph.
                    val iconModifier = Modifier
                        .size(Dimens.Spacing.XXL)
                        .background(Color(0xFF3B82F6).copy(alpha = 0.18f), CircleShape)
                    // Centring the Box content places the default-sized icon in the middle of the
                    // larger circle.
                    Box(modifier = iconModifier, contentAlignment = Alignment.Center) {
                        // A null contentDescription leaves the icon undescribed to accessibility
                        // services, so the title text carries the meaning.
                        Icon(
                            imageVector = Icons.Default.SystemUpdate,
                            contentDescription = null,
                            tint = Color(0xFF60A5FA)
                        )
                    }
                    // Spacer heights run Medium, Small, Large. The title therefore sits closer to
                    // the message than to the icon, and the button is set furthest apart.
                    Spacer(modifier = Modifier.height(Dimens.Spacing.Medium))
                    Text(text = title, style = MaterialTheme.typography.titleLarge.copy(color = TextPrimary, fontWeight = FontWeight.Bold), textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.height(Dimens.Spacing.Small))
                    // The message centres text through its TextStyle, while the title above uses
                    // the textAlign parameter.
                    Text(text = message, style = MaterialTheme.typography.bodyMedium.copy(color = TextSecondary, textAlign = TextAlign.Center))
                    Spacer(modifier = Modifier.height(Dimens.Spacing.Large))
                    // The button's onClick is the caller's onConfirm lambda, passed through
                    // unchanged. Any dismissal has to happen inside that lambda.
                    EnterpriseButton(
                        text = buttonText,
                        onClick = onConfirm,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(Dimens.Spacing.Regular),
                        contentColor = TextPrimary,
                        containerColor = Accent
                    )
                }
            }
            else -> {
                val modifier2 = Modifier.fillMaxWidth()
                Column(modifier = modifier2, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
                    // The halo is AppColors.appError at 18% alpha, matching the error icon tint
                    // below.
                    val iconModifier = Modifier
                        .size(Dimens.Spacing.XXL)
                        .background(AppColors.appError.copy(alpha = 0.18f), CircleShape)
                    Box(modifier = iconModifier, contentAlignment = Alignment.Center) {
                        // This branch uses the Close glyph in place of the update glyph.
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            tint = AppColors.appError
                        )
                    }
                    Spacer(modifier = Modifier.height(Dimens.Spacing.Medium))
                    // This title call passes no textAlign argument, unlike the title in the kind 0
                    // branch.
                    Text(text = title, style = MaterialTheme.typography.titleLarge.copy(color = TextPrimary, fontWeight = FontWeight.Bold))
                    Spacer(modifier = Modifier.height(Dimens.Spacing.Small))
                    Text(text = message, style = MaterialTheme.typography.bodyMedium.copy(color = TextSecondary, textAlign = TextAlign.Center))
                    Spacer(modifier = Modifier.height(Dimens.Spacing.Large))
                    // The button styling is identical to the kind 0 branch, so only the icon block
                    // tells the two dialogs apart.
                    EnterpriseButton(
                        text = buttonText,
                        onClick = onConfirm,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(Dimens.Spacing.Regular),
                        contentColor = TextPrimary,
                        containerColor = Accent
                    )
                }
            }
        }
    }
}
