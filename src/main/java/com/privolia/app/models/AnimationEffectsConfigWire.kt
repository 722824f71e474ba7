/*
 * Holds animation settings as received, with every field nullable so an absent key stays null
 * instead of taking a default.
 */
package com.privolia.app.models

data class AnimationEffectsConfigWire(
    val enabled: ConfigBoolValue? = null,
    val confettiEnabled: ConfigBoolValue? = null,
    val screenShakeEnabled: ConfigBoolValue? = null,
    val hapticEnabled: ConfigBoolValue? = null,
    val rewardCountUpEnabled: ConfigBoolValue? = null,
    val particleIntensity: ConfigValue? = null
)
