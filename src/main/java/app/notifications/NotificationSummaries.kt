/*
 * Builds a NotificationInboxSummary from either an inbox reply or the home reply's
 * notification-center counts.
 */
package app.notifications

import com.privolia.app.models.HomeResponse
import com.privolia.app.models.NotificationInboxResponse
import com.privolia.app.models.NotificationInboxSummary

/** Unread summaries from an inbox reply (its own summary when sent) or from a home reply. */
object NotificationSummaries {
    /**
     * Without a server summary, the listed notifications are counted, so 5 items with 2 read give
     * total 5, read 2, unread 3.
     */
    fun fromInbox(response: NotificationInboxResponse): NotificationInboxSummary =
        response.summary ?: NotificationInboxSummary(
            total = response.notifications.size,
            read = response.notifications.count { it.isRead },
            unread = response.notifications.count { !it.isRead },
        )

    /**
     * Read is total minus unread, floored at 0, so a total of 3 with 5 unread yields read 0, not
     * -2.
     */
    fun fromHome(response: HomeResponse): NotificationInboxSummary = NotificationInboxSummary(
        total = response.notificationCenterTotal,
        read = (response.notificationCenterTotal - response.notificationCenterUnread).coerceAtLeast(0),
        unread = response.notificationCenterUnread,
        lastUpdatedAt = response.notificationCenterLastUpdatedAt,
    )
}
