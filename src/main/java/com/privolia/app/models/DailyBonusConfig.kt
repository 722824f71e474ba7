/*
 * Daily bonus settings: enabled by default, a 100 bonus amount, an empty animation URL and a
 * default GradientConfig.
 */
package com.privolia.app.models

data class DailyBonusConfig(
    val enabled: Boolean = true,
    val bonusAmount: Int = 100,
    val lottieAnimationUrl: String = "",
    val backgroundGradient: com.privolia.app.models.GradientConfig = GradientConfig()
)
