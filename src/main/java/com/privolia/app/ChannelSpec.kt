/*
 * Describes each notification channel the app posts to: its id, a name and description the user
 * sees, and an importance level from NotificationManager. The list in the companion is read both
 * when the channels are created and when a channel id is checked.
 */
package com.privolia.app

import android.app.NotificationManager

data class ChannelSpec(
    val id: String,
    val name: String,
    val description: String,
    val importance: Int
) {
    /**
     * These ids must match the strings that MyFirebaseService returns from channelForEventKey and
     * switches on for categories. If an id is renamed here only, those strings point at a channel
     * that is never created.
     */
    companion object {
        /** The app's channels; MyFirebaseService and the application create them from this list. */
        val all = listOf(
            ChannelSpec("platform_updates", "Platform Updates", "General platform updates and announcements", NotificationManager.IMPORTANCE_DEFAULT),
            ChannelSpec("support_updates", "Support Updates", "Ticket opened, in-progress, resolved, and closed notifications", NotificationManager.IMPORTANCE_HIGH),
            ChannelSpec("wallet_activity", "Wallet Activity", "Balance credits, payout state changes, and wallet operations", NotificationManager.IMPORTANCE_HIGH),
            ChannelSpec("reward_alerts", "Reward Alerts", "Daily bonus, spin wheel, scratch card, and promo rewards", NotificationManager.IMPORTANCE_DEFAULT),
            ChannelSpec("earn_activity", "Earn Activity", "Task, one-step, affiliate, and offerwall reward activity", NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
}
