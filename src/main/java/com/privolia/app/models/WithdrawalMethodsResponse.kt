/*
 * Carries a withdrawal-methods reply: only status is required, while the methods list defaults to
 * empty and every other field to null.
 */
package com.privolia.app.models

data class WithdrawalMethodsResponse(
    val status: String,
    val message: String? = null,
    val methods: List<WithdrawalMethod> = emptyList(),
    val countryCode: String? = null,
    val detectedCountry: String? = null,
    val lockedCountry: String? = null,
    val autoPayout: WithdrawalAutoPayoutPolicy? = null,
    val dailyLimit: WithdrawalDailyLimit? = null,
    val successPopup: WithdrawalSuccessPopup? = null,
)
