package com.privolia.app.models

import com.google.gson.annotations.JsonAdapter

/**
 * level and reward are read through FlexibleIntTypeAdapter. The text fields can still be null
 * despite their defaults; the getSafe helpers fall back to empty or "available".
 */
data class OfferGoal(
    @JsonAdapter(FlexibleIntTypeAdapter::class)
    val level: Int = 0,
    val goalId: String? = "",
    val description: String? = "",
    @JsonAdapter(FlexibleIntTypeAdapter::class)
    val reward: Int = 0,
    val rewardFormatted: String? = null,
    val optional: Boolean = false,
    val completed: Boolean = false,
    val status: String? = "available"
) {
    // Helper function to safely get description
    fun getSafeDescription(): String = description ?: ""
    
    // Helper function to safely get status
    fun getSafeStatus(): String = status ?: "available"
    
    // Helper function to safely get goalId
    fun getSafeGoalId(): String = goalId ?: ""
}
