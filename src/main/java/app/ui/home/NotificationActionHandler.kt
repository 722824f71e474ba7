/*
 * Handles a tap on a notification's action: it reports the tap, follows the notification's
 * resolved action as a deep link through the navigate callback and marks the notification
 * dismissed by adding its id to a shared set. HomeScreenContentLambda builds and remembers one
 * instance per notification.
 */
package app.ui.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import helpers.handleDeepLink
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.models.AppNotification
import com.privolia.app.models.resolvedAction
import kotlinx.coroutines.launch

class NotificationActionHandler(
    val viewModel: HomeViewModel,
    val notification: AppNotification,
    val context: Context,
    val callback: Function1<*, *>,
    val dismissedIds: MutableState<Set<String>>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {

            // Report the action for notifications that carry an id
            if (notification.id.isNotBlank()) {

                // Launched in the view model's scope, so the report runs without holding up
                // navigation or dismissal and is cancelled with the view model.
                viewModel.viewModelScope.launch { viewModel.trackHomeNotificationEvent(notification.id, "action", null) }
            }

            // The caller must pass the navigate function, taking a route; the cast is unchecked.
            val callback = callback as Function1<String, Unit>
            val action = notification.resolvedAction()
            // A notification with no resolvable action is still reported and dismissed, just not
            // navigated.
            if (action != null) {
                handleDeepLink(context, action, callback)
            }

            // Builds a new set rather than mutating the old one, so the state write is observed;
            // the id is added even when blank, and an id already present leaves the set unchanged.
            dismissedIds.value = dismissedIds.value + notification.id
        }
}
