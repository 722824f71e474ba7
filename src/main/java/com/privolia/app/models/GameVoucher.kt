/*
 * Immutable game voucher granting rewardCoins. voucherId defaults to id, status defaults to
 * "available", and createdAt defaults to 0.
 */
package com.privolia.app.models

data class GameVoucher(
    val id: String,
    val voucherId: String = id,
    val userId: String? = null,
    val game: String,
    val rewardCoins: Int,
    val label: String? = null,
    val iconUrl: String? = null,
    val accentStart: String? = null,
    val accentEnd: String? = null,
    val source: String? = null,
    val status: String = "available",
    val requiresAd: Boolean = false,
    val claimedAt: Long? = null,
    val createdAt: Long = 0L,
    val expiresAt: Long? = null
)
