/*
 * Holds the result of a spin, with prize, jackpot, streak and cooldown values, in one immutable
 * data class.
 */
package com.privolia.app.models

/**
 * Only status is required: with status alone, canSpin is true, cooldown is 24 and the numeric
 * prize fields are 0.
 */
data class SpinResponse(
    val status: String,
    val message: String? = null,
    val prizeIndex: Int = 0,
    val reward: Int = 0,
    val canSpin: Boolean = true,
    val nextSpinTime: String? = null,
    val cooldown: Int = 24,
    val prizes: List<Int>? = null,
    val jackpotIndex: Int? = null,
    val isJackpot: Boolean = false,
    val streak: Int = 0,
    val streakBonus: Int = 0,
    val bonusFreeSpin: Boolean = false
)
