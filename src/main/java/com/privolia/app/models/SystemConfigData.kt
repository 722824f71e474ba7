/*
 * Wraps an optional configuration container, so a missing config stays null.
 */
package com.privolia.app.models

data class SystemConfigData(
    val config: SystemConfigContainer?
)
