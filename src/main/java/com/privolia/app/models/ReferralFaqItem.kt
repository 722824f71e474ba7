/*
 * Describes one FAQ entry; every field has a default, so it can be built without arguments.
 */
package com.privolia.app.models

data class ReferralFaqItem(
    val emoji: String = "✌️",
    val title: String = "",
    val description: String = "",
    val highlight: String? = null
)
