/*
 * Reads the four ad unit ID strings from a JSON object that may be wrapped in a "value" envelope.
 * Each ID is taken from the first alias whose value is a non-blank string after optString cleanup.
 * If no alias has such a value, the ID is left as an empty string.
 */
package com.privolia.app.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FlexibleAdUnitsAdapter : JsonDeserializer<AndroidAdUnits> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): AndroidAdUnits {
        // Any non-object input yields an AndroidAdUnits with default values.
        if (json == null || json.isJsonNull || !json.isJsonObject) return AndroidAdUnits()

        val raw = json.asJsonObject
        val obj = if (raw.has("value") && raw.get("value").isJsonObject) raw.getAsJsonObject("value") else raw

        // Unlike placement lookup, a present key with a blank or placeholder value is skipped. For
        // example, {"interstitial":"","interstitial_id":"abc"} gives "abc".
        fun find(vararg keys: String): String {
            for (key in keys) {
                if (obj.has(key)) {
                    val value = obj.get(key).optString("")
                    if (value.isNotBlank()) return value
                }
            }
            return ""
        }

        return AndroidAdUnits(
            interstitialAdUnitId = find("interstitialAdUnitId", "interstitial_ad_unit_id", "interstitial", "interstitialId", "interstitial_id"),
            rewardedAdUnitId = find("rewardedAdUnitId", "rewarded_ad_unit_id", "rewarded", "rewardedId", "rewarded_id"),
            appOpenAdUnitId = find("appOpenAdUnitId", "app_open_ad_unit_id", "appOpen", "app_open", "appOpenId", "app_open_id"),
            bannerAdUnitId = find("bannerAdUnitId", "banner_ad_unit_id", "banner", "bannerId", "banner_id"),
        )
    }
}
