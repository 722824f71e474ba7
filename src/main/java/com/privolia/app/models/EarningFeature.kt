/*
 * Immutable value holding a title, a subtitle and an Int icon.
 */
package com.privolia.app.models

data class EarningFeature(
    val title: String,
    val icon: Int,
    val subtitle: String
)
