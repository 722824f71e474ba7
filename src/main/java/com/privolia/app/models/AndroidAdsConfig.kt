/*
 * Immutable Android ad settings: a master switch, pacing limits (cooldown, per-session cap, start
 * delay, session reset), provider details and optional unit and placement groups.
 */
package com.privolia.app.models

import com.google.gson.annotations.JsonAdapter

/**
 * Gson reads and writes this type through FlexibleAdsConfigAdapter instead of reflecting over the
 * fields.
 */
@JsonAdapter(FlexibleAdsConfigAdapter::class)
data class AndroidAdsConfig(
    val enabled: Boolean = false,
    val serverEnforced: Boolean = true,
    val bannerEnabled: Boolean = false,
    val monetizationPreset: String = "balanced",
    val globalCooldownSeconds: Int = 45,
    val maxAdsPerSession: Int = 12,
    val sessionStartDelaySeconds: Int = 15,
    val sessionResetAfterMinutes: Int = 30,
    val provider: String = "admob",
    val applicationId: String = "",
    val units: AndroidAdUnits? = null,
    val placements: AndroidAdPlacements? = null
)
