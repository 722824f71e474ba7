/*
 * Wraps a single boolean configuration value, which defaults to false when not supplied.
 */
package com.privolia.app.models

data class ConfigBoolValue(val value: Boolean = false)
