/*
 * A data-less singleton ReferralUiState; every reference is the same object.
 */
package app.state

object ReferralLoading : ReferralUiState()
