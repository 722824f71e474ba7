/*
 * Builds reusable Compose pieces for screens: a tinted status pill, a centered title-and-body
 * message, a fixed-size icon tile, and a titled section that wraps caller content. The pill, icon
 * tile and section all draw their background through EnterpriseSurface with a ButtonColors2 style.
 * Larger pieces are built from smaller ones: the message places an icon tile above its text, and
 * the section puts a heading above a raised surface. Colors come from AppPalette and spacing from
 * SizeDp and SpacingDp, and no function keeps state between recompositions.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.components.AppColors as AppPalette
import app.theme.SizeDp
import app.theme.SpacingDp

@Composable
fun EnterpriseStatusPill(
    text: String,
    modifier: Modifier = Modifier,
    tint: Color,
    icon: ImageVector? = null,
    compact: Boolean = false
) {
    // Compact mode moves both paddings down one step: horizontal goes from sizeLarge to
    // sizeMedium, and vertical goes from sizeMedium to sizeSmall.
    val horizontalPadding = if (compact) {
        SizeDp.sizeMedium
    } else {
        SizeDp.sizeLarge
    }
    val verticalPadding = if (compact) {
        SizeDp.sizeSmall
    } else {
        SizeDp.sizeMedium
    }

    // The fill fades from the tint at 0.18 alpha to the overlay at 0.96, and the border fades from
    // the tint at 0.46 to 0.14, so the pill follows whatever tint the caller passes. The first
    // four arguments are positional, so their order must match EnterpriseSurface's parameter
    // order.
    EnterpriseSurface(
        modifier,
        CircleShape,
        ButtonColors2.Inset,
        0.76f,
        backgroundBrush = Brush.verticalGradient(
            listOf(
                tint.copy(alpha = 0.18f),
                AppPalette.appSurfaceOverlay.copy(alpha = 0.96f)
            )
        ),
        borderBrush = Brush.verticalGradient(
            listOf(
                tint.copy(alpha = 0.46f),
                tint.copy(alpha = 0.14f)
            )
        ),
        contentPadding = PaddingValues(
            horizontal = horizontalPadding,
            vertical = verticalPadding
        )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(SizeDp.sizeSmall)
        ) {
            // With no icon, the Row holds only the text, so spacedBy adds no gap. The icon is
            // decorative, has a fixed size of 14.dp, and shares the text's tint.
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = tint,
                    modifier = Modifier.size(14.dp)
                )
            }
            // The label keeps the default overflow, so text longer than one line is clipped rather
            // than ellipsized.
            Text(
                text = text,
                color = tint,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
        }
    }
}

@Composable
fun EnterpriseCenteredMessage(
    title: String,
    body: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null
) {
    // Filling the width lets CenterHorizontally center the children across the whole available
    // width, not just the widest child.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon and its spacer are added together, so a message without an icon starts directly
        // at the title with no empty gap.
        if (icon != null) {
            EnterpriseIconContainer(icon = icon, size = 56.dp)
            Spacer(modifier = Modifier.height(SizeDp.sizeXLarge))
        }
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge,
            color = AppPalette.appTextPrimary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(SizeDp.sizeMedium))
        Text(
            text = body,
            style = MaterialTheme.typography.bodyMedium,
            color = AppPalette.appTextSecondary,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun EnterpriseIconContainer(
    icon: ImageVector,
    modifier: Modifier = Modifier,
    tint: Color = AppPalette.appTextPrimary,
    size: Dp,
    shape: Shape = RoundedCornerShape(SpacingDp.spacing32)
) {
    // Zero content padding lets the Box fill the entire sized surface, so the icon is centered in
    // the full tile.
    EnterpriseSurface(
        modifier = modifier.size(size),
        shape = shape,
        style = ButtonColors2.Inset,
        contentPadding = PaddingValues(0.dp)
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize()
        ) {
            // The glyph scales with the tile. For the 56.dp tile used by
            // EnterpriseCenteredMessage, the icon is 56 × 0.48 = 26.88.dp.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = tint,
                modifier = Modifier.size(size * 0.48f)
            )
        }
    }
}

@Composable
fun EnterpriseSectionHeading(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null
) {
    // The single weighted Column takes all the remaining width, so the title and subtitle wrap or
    // ellipsize within the row instead of pushing past it.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                color = AppPalette.appTextPrimary,
                fontWeight = FontWeight.Bold
            )
            // Null, empty or whitespace-only subtitles drop both the text and its spacer. The null
            // check also smart-casts subtitle to String for the Text call.
            if (!subtitle.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(SizeDp.sizeSmall))
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodySmall,
                    color = AppPalette.appTextSecondary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

@Composable
fun EnterpriseSection(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    contentPadding: PaddingValues = PaddingValues(SizeDp.size20),
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The heading is inset horizontally by sizeSmall, so its text sits slightly inward from
        // the surface edges below it.
        EnterpriseSectionHeading(
            title = title,
            modifier = Modifier.padding(horizontal = SizeDp.sizeSmall),
            subtitle = subtitle
        )
        Spacer(modifier = Modifier.height(SizeDp.sizeLarge))
        EnterpriseSurface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(SpacingDp.spacingLarge),
            style = ButtonColors2.Raised,
            contentPadding = contentPadding
        ) {
            // Invoking content inside a Column supplies the ColumnScope receiver it requires and
            // stacks the caller's children vertically inside the padded surface.
            Column { content() }
        }
    }
}
