/*
 * Describes one tutorial screen; features default to empty and showFeatures to false.
 */
package com.privolia.app.models

data class TutorialPage(
    val title: String,
    val description: String,
    val animationRes: Int,
    val showFeatures: Boolean = false,
    val features: List<String> = emptyList()
)
