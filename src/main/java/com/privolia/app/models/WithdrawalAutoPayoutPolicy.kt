/*
 * Auto-payout settings, whose defaults mean disabled, ineligible, zero coin limits and no reason.
 */
package com.privolia.app.models

data class WithdrawalAutoPayoutPolicy(
    val enabled: Boolean = false,
    val perUserDailyLimitCoins: Int = 0,
    val totalDailyLimitCoins: Int = 0,
    val eligible: Boolean = false,
    val reason: String? = null
)
