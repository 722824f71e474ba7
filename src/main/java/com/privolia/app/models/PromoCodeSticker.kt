/*
 * Describes one promo code with display colours, emoji, a badge and usage counts. Only id, code
 * and label lack defaults, so only these must be supplied.
 */
package com.privolia.app.models

data class PromoCodeSticker(
    val id: String,
    val code: String,
    val label: String,
    val icon: String = "gift",
    val accentStart: String = "#FFD700",
    val accentEnd: String = "#B8860B",
    val accentEmoji: String = "🎁",
    val badgeText: String = "GIFT",
    val channelId: String? = null,
    val reward: Int = 0,
    val usesLeft: Int? = null,
    val maxUses: Int? = null,
    val uses: Int = 0,
    val expiresAt: Long? = null
)
