/*
 * Builds the full AndroidAdPlacements set from one JSON object, where each placement may appear
 * under several alias keys. The object is unwrapped from an optional "value" envelope first. Each
 * placement is then looked up by getPlacement and decoded either through Gson's deserialization
 * context or, when no context is given, directly with FlexibleAdPlacementAdapter.
 */
package com.privolia.app.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FlexibleAdPlacementsAdapter : JsonDeserializer<AndroidAdPlacements> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): AndroidAdPlacements {
        // Arrays, primitives and null all give an all-default placement set.
        if (json == null || json.isJsonNull || !json.isJsonObject) return AndroidAdPlacements()

        val raw = json.asJsonObject
        val obj = if (raw.has("value") && raw.get("value").isJsonObject) raw.getAsJsonObject("value") else raw
        // Only used when no Gson context is passed in.
        val adapter = FlexibleAdPlacementAdapter()

        // The first alias key present wins, whatever its value holds; later aliases are not tried
        // even if that value turns out unusable. For example,
        // {"offer":{...},"offer_complete":false} is decoded from "offer_complete" because it is
        // listed first.
        fun getPlacement(vararg keys: String): AndroidAdPlacement {
            for (key in keys) {
                if (obj.has(key)) {
                    val element = obj.get(key)
                    if (context != null) {
                        // Going through the context lets the Gson instance apply its own adapter
                        // for AndroidAdPlacement.
                        return context.deserialize(element, AndroidAdPlacement::class.java)
                    }
                    // Without a context the placement adapter is called directly, with a null
                    // context of its own.
                    return adapter.deserialize(element, AndroidAdPlacement::class.java, null)
                }
            }
            // No alias present gives a default placement for that slot.
            return AndroidAdPlacement()
        }

        return AndroidAdPlacements(
            dailyBonusClaim = getPlacement("dailyBonusClaim", "daily_bonus_claim", "dailyBonus", "daily_bonus"),
            oneStepTaskComplete = getPlacement("oneStepTaskComplete", "one_step_task_complete", "oneStepTask", "one_step_task"),
            earnTaskComplete = getPlacement("earnTaskComplete", "earn_task_complete", "earnTask", "earn_task"),
            offerComplete = getPlacement("offerComplete", "offer_complete", "offer"),
            withdrawRequest = getPlacement("withdrawRequest", "withdraw_request", "withdraw", "redeem"),
            homeScreenOpen = getPlacement("homeScreenOpen", "home_screen_open", "homeScreen", "home_screen"),
            earnScreenOpen = getPlacement("earnScreenOpen", "earn_screen_open", "earnScreen", "earn_screen"),
            redeemScreenOpen = getPlacement("redeemScreenOpen", "redeem_screen_open", "redeemScreen", "redeem_screen"),
            spinComplete = getPlacement("spinComplete", "spin_complete", "spinWheel", "spin_wheel", "spin"),
            scratchComplete = getPlacement("scratchComplete", "scratch_complete", "scratchCard", "scratch_card", "scratch"),
            milestoneClaim = getPlacement("milestoneClaim", "milestone_claim", "milestone", "milestones"),
            milestonesScreenOpen = getPlacement("milestonesScreenOpen", "milestones_screen_open", "milestonesScreen", "milestones_screen"),
            walletScreenOpen = getPlacement("walletScreenOpen", "wallet_screen_open", "walletScreen", "wallet_screen", "wallet"),
        )
    }
}
