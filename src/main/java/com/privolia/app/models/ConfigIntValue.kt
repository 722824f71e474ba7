/*
 * Wraps a single integer configuration value that is nullable and defaults to null.
 */
package com.privolia.app.models

data class ConfigIntValue(val value: Int? = null)
