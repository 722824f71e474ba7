package app.compose.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.components.AppColors

/** Status of a panel and its colour. */
enum class StatusType(val color: Color) {
    Error(AppColors.appError),
}

/** Title in the primary text colour over a message in the given colour. */
@Composable
fun EnterpriseSectionHeader(title: String, message: String, color: Color) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(title, color = AppColors.appTextPrimary, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text(message, color = color, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 6.dp))
    }
}

/** Full-width enterprise button that calls onRetry. */
@Composable
fun EnterpriseRetryButton(label: String, onRetry: () -> Unit) {
    EnterpriseButton(text = label, onClick = onRetry, modifier = Modifier.fillMaxWidth())
}
