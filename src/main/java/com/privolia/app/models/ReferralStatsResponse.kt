/*
 * Holds a referral summary: code, totals, current tier and commission, next-tier progress, tier
 * table, help items and referred users; only status lacks a default.
 */
package com.privolia.app.models

data class ReferralStatsResponse(
    val status: String,
    val message: String? = null,
    val referralCode: String? = null,
    val totalReferrals: Int = 0,
    val totalEarned: Int = 0,
    val currentTier: Int = 1,
    val tierName: String? = "Tier 1",
    val commissionPercent: Int = 10,
    val commissionRate: Double = 0.10,
    val remainingToNextTier: Int = 0,
    val progressToNextTier: Float = 0f,
    val nextTier: Int? = null,
    val milestoneThreshold: Int = 1000,
    val tiers: List<ReferralTierConfig> = emptyList(),
    val instructions: List<ReferralFaqItem> = emptyList(),
    val referredUsers: List<ReferredUser> = emptyList(),
    val shareLink: String? = null
)
