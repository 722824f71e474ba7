/*
 * One referral tier: name, commission as percent and rate, range label, nullable bounds, hex badge
 * color.
 */
package com.privolia.app.models

data class ReferralTierConfig(
    val tier: Int = 1,
    val name: String = "Tier 1",
    val commissionPercent: Int = 10,
    val commissionRate: Double = 0.10,
    val range: String = "0-100 Referrals",
    val min: Int? = 0,
    val max: Int? = 100,
    val badgeColor: String = "#FBBF24"
)
