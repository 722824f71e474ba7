/*
 * Deserializes the top-level AndroidAdsConfig from a JSON object, unwrapping a "value" envelope
 * first. The units and placements sub-objects are located by alias and decoded through Gson's
 * context when one is given. Otherwise they are decoded by calling their Flexible adapters
 * directly. Scalar settings are read with the opt helpers, each falling back to its own default.
 */
package com.privolia.app.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FlexibleAdsConfigAdapter : JsonDeserializer<AndroidAdsConfig> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): AndroidAdsConfig {
        // Non-object input returns an all-default config without reading anything.
        if (json == null || json.isJsonNull || !json.isJsonObject) return AndroidAdsConfig()

        val raw = json.asJsonObject
        val obj = if (raw.has("value") && raw.get("value").isJsonObject) raw.getAsJsonObject("value") else raw

        val unitsElement = obj.get("units") ?: obj.get("ad_units") ?: obj.get("unitIds")
        // A missing units element or a missing context both fall to the direct adapter, which
        // returns default units when passed null.
        val units = when {
            unitsElement != null && context != null -> context.deserialize<AndroidAdUnits>(unitsElement, AndroidAdUnits::class.java)
            else -> FlexibleAdUnitsAdapter().deserialize(unitsElement, AndroidAdUnits::class.java, context)
        }

        val placementsElement = obj.get("placements") ?: obj.get("ad_placements") ?: obj.get("events")
        // Same routing as units: Gson's context handles a present element, and the direct adapter
        // covers a missing element or a missing context.
        val placements = when {
            placementsElement != null && context != null -> context.deserialize<AndroidAdPlacements>(placementsElement, AndroidAdPlacements::class.java)
            else -> FlexibleAdPlacementsAdapter().deserialize(placementsElement, AndroidAdPlacements::class.java, context)
        }

        // Each field takes its first present alias or its default. For example,
        // {"value":{"ads_enabled":"yes","maxAds":"8"}} gives enabled true, maxAdsPerSession 8,
        // globalCooldownSeconds 45 and provider "admob". serverEnforced is the only boolean here
        // that defaults to true.
        return AndroidAdsConfig(
            enabled = (obj.get("enabled") ?: obj.get("status") ?: obj.get("adsEnabled") ?: obj.get("ads_enabled")).optBoolean(false),
            serverEnforced = (obj.get("serverEnforced") ?: obj.get("server_enforced")).optBoolean(true),
            bannerEnabled = (obj.get("bannerEnabled") ?: obj.get("banner_enabled")).optBoolean(false),
            monetizationPreset = (obj.get("monetizationPreset") ?: obj.get("monetization_preset") ?: obj.get("preset")).optString("balanced"),
            globalCooldownSeconds = (obj.get("globalCooldownSeconds") ?: obj.get("global_cooldown_seconds") ?: obj.get("globalCooldown")).optInt(45),
            maxAdsPerSession = (obj.get("maxAdsPerSession") ?: obj.get("max_ads_per_session") ?: obj.get("maxAds")).optInt(12),
            sessionStartDelaySeconds = (obj.get("sessionStartDelaySeconds") ?: obj.get("session_start_delay_seconds") ?: obj.get("startDelay")).optInt(15),
            sessionResetAfterMinutes = (obj.get("sessionResetAfterMinutes") ?: obj.get("session_reset_after_minutes") ?: obj.get("resetMinutes")).optInt(30),
            provider = (obj.get("provider") ?: obj.get("ad_provider") ?: obj.get("network")).optString("admob"),
            applicationId = (obj.get("applicationId") ?: obj.get("application_id") ?: obj.get("appId")).optString(""),
            units = units,
            placements = placements,
        )
    }
}
