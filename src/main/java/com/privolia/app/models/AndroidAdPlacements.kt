/*
 * Groups one AndroidAdPlacement per app event or screen, thirteen in all; each defaults to its own
 * fresh instance, so calling the constructor with no arguments leaves no field null.
 */
package com.privolia.app.models

import com.google.gson.annotations.JsonAdapter

/**
 * Gson uses FlexibleAdPlacementsAdapter for this type in place of its default reflective field
 * mapping.
 */
@JsonAdapter(FlexibleAdPlacementsAdapter::class)
data class AndroidAdPlacements(
    val dailyBonusClaim: AndroidAdPlacement = AndroidAdPlacement(),
    val oneStepTaskComplete: AndroidAdPlacement = AndroidAdPlacement(),
    val earnTaskComplete: AndroidAdPlacement = AndroidAdPlacement(),
    val offerComplete: AndroidAdPlacement = AndroidAdPlacement(),
    val withdrawRequest: AndroidAdPlacement = AndroidAdPlacement(),
    val homeScreenOpen: AndroidAdPlacement = AndroidAdPlacement(),
    val earnScreenOpen: AndroidAdPlacement = AndroidAdPlacement(),
    val redeemScreenOpen: AndroidAdPlacement = AndroidAdPlacement(),
    val spinComplete: AndroidAdPlacement = AndroidAdPlacement(),
    val scratchComplete: AndroidAdPlacement = AndroidAdPlacement(),
    val milestoneClaim: AndroidAdPlacement = AndroidAdPlacement(),
    val milestonesScreenOpen: AndroidAdPlacement = AndroidAdPlacement(),
    val walletScreenOpen: AndroidAdPlacement = AndroidAdPlacement()
)
