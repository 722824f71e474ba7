/*
 * Turns one JSON element describing a single ad placement into an AndroidAdPlacement, accepting
 * several key spellings and value shapes. An object, or an object nested under "value", is read
 * field by field through the optBoolean, optInt and optString helpers. Each field takes the first
 * alias key that exists. A bare primitive only sets the enabled flag, and null or any other shape
 * yields the defaults.
 */
package com.privolia.app.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FlexibleAdPlacementAdapter : JsonDeserializer<AndroidAdPlacement> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): AndroidAdPlacement {
        // A missing or JSON null element yields an all-default placement.
        if (json == null || json.isJsonNull) return AndroidAdPlacement()

        return when {
            json.isJsonObject -> {
                val obj = json.asJsonObject
                // Unwraps only one level of a {"value": {...}} envelope, so
                // {"value":{"enabled":true}} reads like {"enabled":true}.
                val normalized = if (obj.has("value") && obj.get("value").isJsonObject) obj.getAsJsonObject("value") else obj

                AndroidAdPlacement(
                    enabled = (normalized.get("enabled") ?: normalized.get("status") ?: normalized.get("active") ?: normalized.get("state")).optBoolean(false),
                    adType = (normalized.get("adType") ?: normalized.get("ad_type") ?: normalized.get("type")).optString("interstitial"),
                    size = (normalized.get("size") ?: normalized.get("ad_size")).optString("small"),
                    durationSeconds = (normalized.get("durationSeconds") ?: normalized.get("duration_seconds") ?: normalized.get("duration")).optInt(10),
                    cooldownSeconds = (normalized.get("cooldownSeconds") ?: normalized.get("cooldown_seconds") ?: normalized.get("cooldown")).optInt(0),
                    showAfterActionCount = (normalized.get("showAfterActionCount") ?: normalized.get("show_after_action_count") ?: normalized.get("action_count") ?: normalized.get("frequency")).optInt(1),
                )
            }
            // A bare primitive such as true, 1 or "yes" becomes an enabled placement; every other
            // field keeps its default.
            json.isJsonPrimitive -> AndroidAdPlacement(enabled = json.optBoolean(false))
            else -> AndroidAdPlacement()
        }
    }
}
