/*
 * Holds settings for one Android ad slot, disabled unless enabled is set.
 */
package com.privolia.app.models

import com.google.gson.annotations.JsonAdapter

/**
 * Gson reads and writes this class through FlexibleAdPlacementAdapter instead of its default
 * reflection.
 */
@JsonAdapter(FlexibleAdPlacementAdapter::class)
data class AndroidAdPlacement(
    val enabled: Boolean = false,
    val adType: String = "interstitial",
    val size: String = "small",
    val durationSeconds: Int = 10,
    val cooldownSeconds: Int = 0,
    val showAfterActionCount: Int = 1
)
