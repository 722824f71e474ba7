package app.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.config.rememberStringBundle
import com.privolia.app.compose.viewmodel.ProfileViewModel
import com.privolia.app.models.UserProfile

/**
 * The profile's account-deletion entry: while a deletion is pending, its notice; otherwise the
 * delete button, which opens AccountDeletionSection in a full-screen dialog with the states it owns.
 */
@Composable
fun ProfileAccountDeletion(profile: UserProfile, viewModel: ProfileViewModel) {
    val strings = rememberStringBundle()
    val selectedReason = remember { mutableStateOf<String?>(null) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val cancelMessage = remember { mutableStateOf<String?>(null) }
    val confirmText = remember { mutableStateOf("") }
    val isDeleting = remember { mutableStateOf(false) }
    val showConfirm: MutableState<Boolean?> = remember { mutableStateOf(false) }
    val isConfirmed: MutableState<Boolean?> = remember { mutableStateOf(false) }
    val navigateBack: MutableState<Boolean?> = remember { mutableStateOf(false) }
    if (profile.deletionRequested) {
        Column(Modifier.fillMaxWidth()) {
            Text(strings.profileWarningTitle, color = Color(0xFFEF4444), fontWeight = FontWeight.Bold)
            Text(strings.accountDeletionNote, color = Color(0xFF64748B))
            // A failed cancel shows its message under the notice; a success refreshes the profile, which ends the notice.
            cancelMessage.value?.let { Text(it, color = Color(0xFFEF4444)) }
            Button(onClick = { isDeleting.value = true; viewModel.cancelDeleteAccount { ok, message -> isDeleting.value = false; cancelMessage.value = message.takeUnless { ok } } },
                enabled = !isDeleting.value, modifier = Modifier.fillMaxWidth()) { Text(strings.cancelDeleteRequest) }
        }
    } else {
        val content = remember(strings) { ComposableSectionLambda(strings, isDeleting, 1) }
        Button(
            onClick = { showConfirm.value = true },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color.White)
        ) { content(null) }
    }
    if (showConfirm.value == true) {
        Dialog(
            onDismissRequest = { if (!isDeleting.value) showConfirm.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            AccountDeletionSection(strings, viewModel, selectedReason, errorMessage, confirmText, isDeleting, showConfirm, isConfirmed, navigateBack)
        }
    }
}
