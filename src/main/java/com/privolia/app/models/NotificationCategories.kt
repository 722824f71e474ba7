package com.privolia.app.models

/**
 * Per-category notification switches, each true by default, so every category starts enabled.
 */
data class NotificationCategories(
        val support: Boolean = true,
        val wallet: Boolean = true,
        val rewards: Boolean = true,
        val earn: Boolean = true,
        val marketing: Boolean = true
)
