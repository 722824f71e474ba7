/*
 * Lenient JsonElement readers shared by the ad config adapters. Each one accepts primitives of
 * mixed types and objects that carry a "value" key, and returns the given fallback for null or
 * unusable input. The fallback is also passed down when an object is unwrapped, so the default
 * survives nesting.
 */
package com.privolia.app.models

import com.google.gson.JsonElement
import java.util.Locale

/**
 * Numbers count as true when their int value is non-zero. Strings are matched against a fixed word
 * list, and any other string gives false even when the fallback is true.
 */
fun JsonElement?.optBoolean(fallback: Boolean = false): Boolean {
    if (this == null || isJsonNull) return fallback

    if (isJsonPrimitive) {
        val primitive = asJsonPrimitive
        if (primitive.isBoolean) return primitive.asBoolean
        if (primitive.isNumber) return primitive.asInt != 0
        if (primitive.isString) {
            return when (primitive.asString.trim().lowercase(Locale.ROOT)) {
                "true", "1", "yes", "on", "active", "enabled" -> true
                else -> false
            }
        }
    }

    if (isJsonObject) {
        val obj = asJsonObject
        when {
            // Object keys are checked in the order value, enabled, status, and the first one
            // present is read recursively; {"status":"active"} gives true.
            obj.has("value") -> return obj.get("value").optBoolean(fallback)
            obj.has("enabled") -> return obj.get("enabled").optBoolean(fallback)
            obj.has("status") -> return obj.get("status").optBoolean(fallback)
        }
    }

    return fallback
}

/**
 * A numeric string such as " 42 " gives 42, a non-numeric string gives the fallback, and booleans
 * map to 1 or 0.
 */
fun JsonElement?.optInt(fallback: Int = 0): Int {
    if (this == null || isJsonNull) return fallback

    if (isJsonPrimitive) {
        val primitive = asJsonPrimitive
        if (primitive.isNumber) return primitive.asInt
        if (primitive.isString) return primitive.asString.trim().toIntOrNull() ?: fallback
        if (primitive.isBoolean) return if (primitive.asBoolean) 1 else 0
    }

    if (isJsonObject) {
        val obj = asJsonObject
        if (obj.has("value")) return obj.get("value").optInt(fallback)
    }

    return fallback
}

fun JsonElement?.optString(fallback: String = ""): String {
    if (this == null || isJsonNull) return fallback

    if (isJsonPrimitive) {
        // asString also stringifies numbers and booleans, so 10 becomes "10" and true becomes
        // "true".
        val value = asString.trim()
        // Placeholder values sent by loosely typed backends count as missing
        if (value == "{}" || value.contains("[object Object]") || value == "null") return fallback
        return value
    }

    if (isJsonObject) {
        val obj = asJsonObject
        if (obj.has("value")) return obj.get("value").optString(fallback)
    }

    return fallback
}
