/*
 * Two-color gradient and its angle, with defaults for all three.
 */
package com.privolia.app.models

data class GradientConfig(
    val startColor: String = "#F59E0B",
    val endColor: String = "#EC4899",
    val angle: Int = 135
)
