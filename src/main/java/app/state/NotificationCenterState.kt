/*
 * Success state of the notification inbox: items, optional summary and settings, a message,
 * loading and refresh flags, and the chosen filter; NotificationCenterState is another name for
 * it.
 */
package app.state

import com.privolia.app.models.NotificationInboxItem
import com.privolia.app.models.NotificationInboxSummary
import com.privolia.app.models.NotificationSettings

data class InboxSuccess(
    val notifications: List<NotificationInboxItem> = emptyList(),
    val summary: NotificationInboxSummary? = null,
    val preferences: NotificationSettings? = null,
    val message: String? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val selectedFilter: String? = null
) : InboxState() {
    /**
     * Prints as Success(...) and leaves out selectedFilter.
     */
    override fun toString(): String =
        "Success(notifications=$notifications, summary=$summary, preferences=$preferences, message=$message, isLoading=$isLoading, isRefreshing=$isRefreshing)"
}
typealias NotificationCenterState = InboxSuccess
