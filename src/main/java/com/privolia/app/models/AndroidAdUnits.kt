/*
 * Carries one ad unit ID string per ad format, each empty by default, converted by Gson through
 * FlexibleAdUnitsAdapter.
 */
package com.privolia.app.models

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(FlexibleAdUnitsAdapter::class)
data class AndroidAdUnits(
    val interstitialAdUnitId: String = "",
    val rewardedAdUnitId: String = "",
    val appOpenAdUnitId: String = "",
    val bannerAdUnitId: String = ""
)
