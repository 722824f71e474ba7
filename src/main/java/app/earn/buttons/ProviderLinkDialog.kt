package app.earn.buttons

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.config.rememberStringBundle

/**
 * The two dialog states of an offerwall provider's tap (TaskClickAction kind 2): when its link did
 * not open, the provider's name and the URL show until closed.
 */
@Composable
fun ProviderLinkDialog(name: MutableState<String?>, url: MutableState<String?>) {
    val title = name.value ?: return
    val strings = rememberStringBundle()
    val close = { name.value = null; url.value = null }
    AlertDialog(
        onDismissRequest = close,
        confirmButton = { TextButton(onClick = close) { Text(strings.closeButton) } },
        title = { Text(title) },
        text = { Text(strings.openLinkFailedMessage + "\n" + url.value.orEmpty()) }
    )
}
