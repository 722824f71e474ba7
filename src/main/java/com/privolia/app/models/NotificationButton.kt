/*
 * Describes one notification button: text, style variant, optional actions, link and colors, and
 * whether it dismisses after use.
 */
package com.privolia.app.models

/**
 * Only id and text lack defaults, so callers must supply both.
 */
data class NotificationButton(
        val id: String,
        val text: String,
        val variant: String = "primary",
        val clickAction: String? = null,
        val androidAction: String? = null,
        val webAction: String? = null,
        val deepLink: String? = null,
        val bgColor: String? = null,
        val textColor: String? = null,
        val dismissAfterAction: Boolean = true
)
