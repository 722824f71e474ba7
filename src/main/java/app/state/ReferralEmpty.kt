/*
 * A data-less referral state; every use shares one instance.
 */
package app.state

object ReferralEmpty : ReferralUiState()
