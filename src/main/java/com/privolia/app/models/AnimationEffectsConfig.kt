/*
 * Holds the same fields as AnimationEffectsConfigWire, but non-null with concrete defaults.
 */
package com.privolia.app.models

data class AnimationEffectsConfig(
    val enabled: Boolean = true,
    val confettiEnabled: Boolean = true,
    val screenShakeEnabled: Boolean = true,
    val hapticEnabled: Boolean = true,
    val rewardCountUpEnabled: Boolean = true,
    val particleIntensity: String = "medium"
)
