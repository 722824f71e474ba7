/*
 * Immutable description of one support contact channel; only id and title lack defaults.
 */
package com.privolia.app.models

data class SupportChannel(
    val id: String,
    val type: String = "link",
    val title: String,
    val subtitle: String = "",
    val value: String? = null,
    val actionUrl: String? = null,
    val ctaLabel: String? = null,
    val enabled: Boolean = true,
    val sortOrder: Int = 0
)
