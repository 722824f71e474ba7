package com.privolia.app.models

/**
 * Immutable in-app notification with its actions, buttons,
 * display rules and style/size settings.
 *
 * All fields have default values.
 */
data class AppNotification(
    val id: String = "",
    val title: String = "",
    val message: String = "",
    val imageUrl: String? = null,

    val clickAction: String? = null,
    val androidAction: String? = null,
    val webAction: String? = null,
    val deepLink: String? = null,

    val buttons: List<NotificationButton> = emptyList(),

    val enabled: Boolean = true,
    val isDismissible: Boolean = true,
    val showCloseButton: Boolean = true,

    val type: String = "info",
    val presentation: String = "popup",
    val displayBehavior: String = "once",
    val maxShowCount: Int = 1,

    val backgroundColor: String = "#0f172a",
    val titleColor: String = "#ffffff",
    val bodyColor: String = "#cbd5e1",
    val overlayOpacity: Float = 0.38f,
    val maxWidthDp: Int = 360,
    val heightDp: Int = 320,
    val imageHeightDp: Int = 180,
    val isGlass: Boolean = false,

    val sortOrder: Int = 100
)
