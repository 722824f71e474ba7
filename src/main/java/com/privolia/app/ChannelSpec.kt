package com.privolia.app

/**
 * Describes one notification channel. importance takes NotificationManager IMPORTANCE_* values.
 */
data class ChannelSpec(
    val id: String,
    val name: String,
    val description: String,
    val importance: Int
)
