/*
 * Describes one task entry. Every field has a default, so it can be built with no arguments, and
 * unset icon sizing and links stay null.
 */
package com.privolia.app.models

data class OneStepTask(
    val id: String = "",
    val title: String = "",
    val icon: String = "",
    val reward: Int = 0,
    val actionUrl: String = "",
    val completed: Boolean = false,
    val enabled: Boolean = true,
    val privacyPolicyUrl: String? = null,
    val termsUrl: String? = null,
    val transactionIcon: String? = null,
    val sortOrder: Int = 0,
    val iconWidth: Int? = null,
    val iconHeight: Int? = null,
    val borderRadius: Int? = null,
    val isGlass: Boolean = false
)
