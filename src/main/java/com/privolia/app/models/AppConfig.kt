/*
 * Bundles feature, spin wheel, daily bonus and animation settings as one value.
 */
package com.privolia.app.models

data class AppConfig(
    val features: FeatureConfig,
    val spinWheel: SpinWheelConfig,
    val dailyBonus: DailyBonusConfig,
    val lottieAnimations: LottieAnimationConfig
)
