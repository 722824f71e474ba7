/*
 * Redeem event for a failed withdrawal, carrying its message.
 */
package app.state

data class WithdrawalErrorResult(val message: String) : RedeemEvent
