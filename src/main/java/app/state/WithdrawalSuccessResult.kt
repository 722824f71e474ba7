/*
 * Redeem event for a successful withdrawal, with a message and an optional title.
 */
package app.state

data class WithdrawalSuccessResult(
    val message: String,
    val title: String? = null
) : RedeemEvent
