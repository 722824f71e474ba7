/*
 * Result of a milestone claim; every field defaults, rewardType to "coins".
 */
package com.privolia.app.models

data class ClaimMilestoneResponse(
    val status: String = "",
    val message: String? = null,
    val coinsEarned: Int = 0,
    val newBalance: Long = 0,
    val rewardType: String = "coins"
)
