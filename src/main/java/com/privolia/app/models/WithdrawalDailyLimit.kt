/*
 * A daily withdrawal count, whose defaults are limit 1, used 0 and remaining 1.
 */
package com.privolia.app.models

data class WithdrawalDailyLimit(
    val limit: Int = 1,
    val used: Int = 0,
    val remaining: Int = 1
)
