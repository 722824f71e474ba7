package app.compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.compose.components.AppColors
import app.theme.CornerRadiusDp
import app.theme.SizeDp

/**
 * Empty state: the state panel without an action button, sized to the available width.
 */
@Composable
fun EnterpriseEmptyState(
    modifier: Modifier,
    icon: ImageVector,
    title: String,
    body: String,
) {
    // Both the label and the callback are null, so this panel never shows a button. With fullSize
    // false, it takes only the height of its content.
    EnterpriseStatePanel(
        title = title,
        body = body,
        icon = icon,
        iconTint = AppColors.appTextSecondary,
        modifier = modifier,
        onAction = null,
        actionLabel = null,
        fullSize = false,
    )
}

/**
 * Error state: the state panel in the error tint, filling the available space,
 * with an action button (by default labelled "Retry").
 */
@Composable
fun EnterpriseErrorState(
    title: String,
    body: String,
    icon: ImageVector,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
    actionLabel: String = "Retry",
) {
    // The panel fills the available space, so it is centered both ways in its parent. A blank
    // actionLabel still hides the button, even though onAction is always passed.
    EnterpriseStatePanel(
        title = title,
        body  = body,
        icon  = icon,
        iconTint = AppColors.appError,
        modifier = modifier,
        actionLabel = actionLabel,
        onAction = onAction,
        fullSize = true,
    )
}

/**
 * Renders a centered informational panel: a tinted icon on an inset surface, a title
 * and a body message, all inside a raised surface.
 *
 * The panel fills the available width, or the whole available space when [fullSize]
 * is true. If [actionLabel] is not blank and [onAction] is provided, a full-width
 * button is shown below the body.
 *
 * Parameters:
 * - [title] short headline describing the state
 * - [body] supporting text below the headline
 * - [icon] vector displayed above the headline
 * - [modifier] modifier used to place the panel within its parent layout
 * - [iconTint] tint applied to the provided icon
 * - [actionLabel] label of the optional action button
 * - [onAction] invoked when the optional action button is tapped
 * - [fullSize] when true the panel fills the available space
 */
@Composable
fun EnterpriseStatePanel(
    title: String,
    body: String,
    icon: ImageVector,
    modifier: Modifier,
    iconTint: androidx.compose.ui.graphics.Color = AppColors.appTextSecondary,
    actionLabel: String?,
    onAction: (() -> Unit)?,
    fullSize: Boolean,
) {
    // Order matters here. The caller's modifier comes first, then the fill, then the padding. This
    // takes the 24dp inset from inside the filled area instead of enlarging it.
    Box(
        modifier = modifier
            .then(if (fullSize) Modifier.fillMaxSize() else Modifier.fillMaxWidth())
            .padding(SizeDp.size24),
        contentAlignment = Alignment.Center,
    ) {
        // This surface spans the width of the padded Box. In fullSize mode, the Box's center
        // alignment places it at mid-height.
        EnterpriseSurface(
            modifier = Modifier.fillMaxWidth(),
            style = ButtonColors2.Raised,
            contentPadding = PaddingValues(SizeDp.size32),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The badge has no size modifier, so it wraps the icon and the column centers it.
                EnterpriseSurface(
                    shape = RoundedCornerShape(CornerRadiusDp.iconBadge),
                    style = ButtonColors2.Inset,
                    contentPadding = PaddingValues(SizeDp.iconBadgePadding),
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        tint = iconTint,
                    )
                }
                Spacer(Modifier.height(SizeDp.size20))
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleLarge,
                    color = AppColors.appTextPrimary,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(SizeDp.spacerMedium))
                Text(
                    text = body,
                    style = MaterialTheme.typography.bodyMedium,
                    color = AppColors.appTextSecondary,
                    textAlign = TextAlign.Center,
                )
                // Both checks are required. A label that is null, empty or only whitespace hides
                // the button even when a callback is given. The spacer sits inside the condition,
                // so no trailing gap is left when there is no button.
                if (!actionLabel.isNullOrBlank() && onAction != null) {
                    Spacer(Modifier.height(SizeDp.size24))
                    EnterpriseButton(
                        text  = actionLabel,
                        onClick = onAction,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
