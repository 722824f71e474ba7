package app.compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.components.AppColors
import app.theme.SizeDp
import app.compose.lambdas.EnterpriseButton

/**
 * Content of the enterprise outcome dialog: an icon above a centered title and body,
 * followed by a full-width action button.
 *
 * @param icon Icon rendered above the [title].
 * @param iconTint Color applied to [icon].
 * @param title Headline text.
 * @param body Descriptive text below the title.
 * @param buttonLabel Label shown on the action button.
 * @param onButton Callback executed when the button is tapped.
 */
class FeedbackContentLambda(
    val icon: ImageVector,
    val iconTint: Color,
    val title: String,
    val body: String,
    val buttonLabel: String,
    val onButton: () -> Unit
) {

    /**
     * This is declared as a ColumnScope extension. It can only be called where a ColumnScope
     * receiver is in scope and this instance is the dispatch receiver, for example with(content) {
     * invoke() } inside a Column body.
     */
    @Composable
    fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is decorative, so it has no content description and accessibility services
            // read only the title and body.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = iconTint
            )
            Spacer(Modifier.height(SizeDp.size20))
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                color = AppColors.appTextPrimary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(SizeDp.spacerMedium))
            Text(
                text = body,
                style = MaterialTheme.typography.bodyMedium,
                color = AppColors.appTextSecondary,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(SizeDp.size24))
            // The callback and modifier are passed by position after the named title. This
            // compiles only while they match EnterpriseButton's second and third parameters. The
            // colors are fixed values, so this button does not follow the theme.
            EnterpriseButton(
                text  = buttonLabel,
                onButton,
                Modifier.fillMaxWidth(),
                containerColor = Color(0xFF222634),
                contentColor   = Color.White,
            )
        }
    }
}
