package com.privolia.app.models

// --- Referral Models ---
data class ReferredUser(
    val name: String,
    val timestamp: String,
    val email: String? = null,
    val photo: String? = null,
    val status: String? = "active",
    val earnedFromUser: Int = 0,
    val accumulatedEarnings: Int = 0,
    val milestonesPaid: Int = 0,
    // Commission percent of the referrer's tier for this friend
    val tierPercentage: Int = 10
)
