/*
 * Holds one banner's image source, click targets and scheduling fields; unset fields mean active,
 * shown 5000 ms, priority 1, targetCountries "ALL".
 */
package com.privolia.app.models

data class BannerItem(
    val id: String,
    val imageUrl: String? = null,
    val drawableRes: Int? = null,
    val clickAction: String? = null,
    val androidAction: String? = null,
    val webAction: String? = null,
    val deepLink: String? = null,
    val title: String? = null,
    val isActive: Boolean = true,
    val enabled: Boolean? = null,
    val durationMs: Long = 5000L,
    val priority: Int = 1,
    val enableAnalytics: Boolean = false,
    val targetCountries: String = "ALL"
)
