/*
 * Immutable snapshot of a user's referral standing, covering earnings, tier progress, commission,
 * tier and help lists and referred users; every field has a default, so an empty constructor call
 * works.
 */
package com.privolia.app.models

/**
 * commissionPercent 10 and commissionRate 0.10 default to the same rate, but nothing here keeps
 * them in step when only one is set.
 */
data class ReferralStats(
    val referralCode: String? = null,

    val totalEarned: Int = 0,
    val totalReferrals: Int = 0,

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
    val shareLink: String? = null,

    val referredUsers: List<ReferredUser> = emptyList()
)
