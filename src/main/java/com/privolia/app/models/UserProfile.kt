/*
 * Holds one user's account data, namely identity, coin balance, referral details, earnings and
 * withdrawal totals, login times, country and deletion-request state.
 */
package com.privolia.app.models

/**
 * Only name and coins lack defaults, so every construction must supply them, and hasRated is a
 * nullable Boolean defaulting to false, so null stays distinct from false.
 */
data class UserProfile(
    val uid: String = "",
    val name: String,
    val email: String? = null,
    val photo: String? = null,
    val coins: Long,
    val profileLottieUrl: String? = null,
    val referralCount: Int = 0,
    val personalReferralCode: String? = null,
    val referralLink: String? = null,
    val registerTime: String? = null,
    val lastLoginTime: String? = null,
    val totalEarnings: Int = 0,
    val totalWithdrawals: Int = 0,
    val countryCode: String? = null,
    val detectedCountry: String? = null,
    val hasRated: Boolean? = false,
    val accountStatus: String? = null,
    val deletionRequested: Boolean = false,
    val deletionRequestedAt: String? = null,
    val deleteReason: String? = null
)
