/*
 * Carries update state as plain values rather than wrapper types.
 */
package com.privolia.app.models

/**
 * With defaults, no update is required, the version code is 1 named "1.0", and latestVersion and
 * url stay null.
 */
data class SystemUpdateInfo(
    val required: Boolean = false,
    val forceUpdate: Boolean = false,
    val latestVersion: String? = null,
    val latestVersionCode: Int = 1,
    val latestVersionName: String = "1.0",
    val title: String = "Update Required",
    val message: String = "A newer version of ExampleApp is required to continue.",
    val url: String? = null
)
