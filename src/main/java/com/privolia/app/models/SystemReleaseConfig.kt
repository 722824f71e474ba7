/*
 * Groups version and upgrade settings, each held in a wrapper type rather than as a bare string,
 * number or flag.
 */
package com.privolia.app.models

/**
 * Every field defaults to null, so any setting can be absent and readers must handle each one
 * missing.
 */
data class SystemReleaseConfig(
    val latestVersion: ConfigValue? = null,

    val latestVersionName: ConfigValue? = null,

    val latestVersionCode: ConfigIntValue? = null,

    val forceUpgrade: ConfigBoolValue? = null,

    val upgradeTitle: ConfigValue? = null,

    val upgradeUrl: ConfigValue? = null,

    val upgradeMessage: ConfigValue? = null,

    val minimumSupportedVersionCode: ConfigIntValue? = null,

    val minimumSupportedVersionName: ConfigValue? = null
)
