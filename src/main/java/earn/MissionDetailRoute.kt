/*
 * Builds the screen only from the values passed in and the LocalStrings labels, with no state or
 * loading of its own. The system back gesture and the on-screen arrow both call the same onBack.
 * The start button passes actionUrl to the platform URI handler, which picks the app that opens
 * it.
 */
package earn

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Task
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.components.AppColors
import app.compose.components.AppScaffold
import app.compose.lambdas.EnterpriseButton
import app.config.LocalStringsKt.LocalStrings
import coil.compose.AsyncImage

/**
 * The mission-detail route: the task's icon, title, reward and description, and a start button
 * that opens the task's action URL (none when it is blank).
 */
@Composable
fun missionDetailRoute(
    windowSizeClass: WindowSizeClass,
    taskId: String,
    title: String,
    description: String,
    reward: Int,
    iconUrl: String?,
    actionUrl: String,
    onBack: () -> Unit,
    onNavigateToRewards: () -> Unit
) {
    val strings = LocalStrings.current
    val uriHandler = LocalUriHandler.current
    // While this route is composed, system back goes to onBack instead of the host's default
    // handling.
    BackHandler { onBack() }
    // The scaffold's padding and the 18 dp margin come before verticalScroll, so the insets stay
    // fixed while the content scrolls inside them.
    AppScaffold(containerColor = AppColors.surface) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(18.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Aligning to Start overrides the column's centring for this button only.
            IconButton(onClick = onBack, modifier = Modifier.align(Alignment.Start)) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppColors.onSurface)
            }
            Text(strings.taskDetailsTitle, style = MaterialTheme.typography.titleMedium, color = AppColors.neutral)
            Spacer(Modifier.height(16.dp))
            // Only strings starting with http, which includes https, are loaded as images; a null
            // or any other value shows the built-in task icon at a smaller 42 dp.
            if (iconUrl != null && iconUrl.startsWith("http")) {
                AsyncImage(model = iconUrl, contentDescription = null, modifier = Modifier.size(54.dp))
            } else {
                Icon(Icons.Default.Task, contentDescription = null, tint = AppColors.accent, modifier = Modifier.size(42.dp))
            }
            Spacer(Modifier.height(16.dp))
            Text(title, style = MaterialTheme.typography.titleLarge, color = AppColors.onSurface, textAlign = TextAlign.Center)
            Spacer(Modifier.height(10.dp))
            // The reward shows as the raw number, a space and the label; for example, 250 reads as
            // "250" followed by the coins label.
            Text("$reward ${strings.coinsLabel}", color = AppColors.accent)
            Spacer(Modifier.height(20.dp))
            Text(strings.descriptionTitle, style = MaterialTheme.typography.titleSmall, color = AppColors.onSurface,
                modifier = Modifier.fillMaxWidth())
            Spacer(Modifier.height(6.dp))
            // A blank description, including one of whitespace only, falls back to the default
            // text.
            Text(description.ifBlank { strings.defaultDescription }, color = AppColors.neutral, modifier = Modifier.fillMaxWidth())
            Spacer(Modifier.height(24.dp))
            // The button is disabled when actionUrl is blank, and onClick checks again. Any
            // exception openUri throws, for example when no app can handle the URI, is swallowed,
            // so the tap does nothing.
            EnterpriseButton(
                text = strings.startTaskButton,
                onClick = { if (actionUrl.isNotBlank()) runCatching { uriHandler.openUri(actionUrl) } },
                modifier = Modifier.fillMaxWidth().height(54.dp),
                enabled = actionUrl.isNotBlank()
            )
        }
    }
}
