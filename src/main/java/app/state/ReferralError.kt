/*
 * A referral state holding a message; two instances are equal when their messages match.
 */
package app.state

data class ReferralError(val message: String) : ReferralUiState()
