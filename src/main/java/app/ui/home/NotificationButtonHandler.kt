/*
 * Reacts to a tap on one button of a home notification. It records an "action" event for the
 * notification and button ids in the background, opens the button's resolved action as a deep
 * link, and may hide the notification by adding its id to the shared dismissedIds state.
 */
package app.ui.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.models.AppNotification
import com.privolia.app.models.NotificationButton
import com.privolia.app.models.resolvedAction
import kotlinx.coroutines.launch
import helpers.handleDeepLink

class NotificationButtonHandler(
    private val viewModel: HomeViewModel,
    private val notification: AppNotification,
    private val context: Context,
    private val onNavigate: (String) -> Unit,
    private val dismissedIds: MutableState<Set<String>>,
    private val mode: Int,
) : (NotificationButton) -> Unit {
    override fun invoke(button: NotificationButton) {
        when (mode) {
            0 -> {
                val notificationId = notification.id
                val buttonId = button.id
                // A blank notification id skips only the tracking call; the deep link and the
                // dismissal still run.
                if (notificationId.isNotBlank()) {
                    // Launching in viewModelScope keeps the click from waiting on tracking, and
                    // the call is cancelled when the view model is cleared.
                    viewModel.viewModelScope.launch {
                        viewModel.trackHomeNotificationEvent(notificationId, "action", buttonId)
                    }
                }
                // When no action resolves, nothing navigates.
                button.resolvedAction()?.let {
                    handleDeepLink(context, it, onNavigate)
                }
                // A non-dismissible notification is hidden after any button tap; a dismissible one
                // is hidden only when the button asks for it. Assigning a new set is what makes
                // readers of the state recompose, and adding an id already present leaves the set
                // unchanged.
                if (button.dismissAfterAction || !notification.isDismissible) {
                    dismissedIds.value = dismissedIds.value + notification.id
                }
            }
            else -> {
                val notificationId = notification.id
                val buttonId = button.id
                if (notificationId.isNotBlank()) {
                    viewModel.viewModelScope.launch {
                        viewModel.trackHomeNotificationEvent(notificationId, "action", buttonId)
                    }
                }
                button.resolvedAction()?.let {
                    handleDeepLink(context, it, onNavigate)
                }
                if (button.dismissAfterAction || !notification.isDismissible) {
                    dismissedIds.value = dismissedIds.value + notification.id
                }
            }
        }
    }
}
