/*
 * Renders a full-width error card whose header shows the title and message in the error status
 * color, with a fixed gap above a retry button given retryLabel and onRetry.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.CornerRadiusDp as RadiusDp
import app.theme.SizeDp

@Composable
fun EnterpriseErrorPanel(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    retryLabel: String = "Retry",
) {
    EnterpriseSurface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(RadiusDp.card),
        style = ButtonColors2.Floating,
        contentPadding = PaddingValues(SizeDp.size24),
    ) {
        // The tint comes from StatusType.Error rather than a parameter, so every panel shares one
        // error color.
        EnterpriseSectionHeader(title, message, StatusType.Error.color)
        Spacer(Modifier.height(SizeDp.size26))
        EnterpriseRetryButton(retryLabel, onRetry)
    }
}
