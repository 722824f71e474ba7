/*
 * Wraps a nullable string value whose JSON form is read through FlexibleStringTypeAdapter.
 */
package com.privolia.app.models

data class ConfigValue(@com.google.gson.annotations.JsonAdapter(FlexibleStringTypeAdapter::class) val value: String?)
