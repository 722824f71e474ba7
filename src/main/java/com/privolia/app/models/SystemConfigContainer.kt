/*
 * Groups the nullable sections of a system configuration; branding must be passed explicitly,
 * while every other section defaults to null.
 */
package com.privolia.app.models

data class SystemConfigContainer(
    val branding: SystemConfigBranding?,
    val transactionIcons: Map<String, ConfigValue>? = null,
    val ads: AndroidAdsConfig? = null,
    val operations: SystemOperationsConfig? = null,
    val release: SystemReleaseConfig? = null,
    val support: SystemSupportConfig? = null,
    val animation: AnimationEffectsConfigWire? = null
)
