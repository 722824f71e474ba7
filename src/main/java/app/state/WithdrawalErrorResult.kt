package app.state

/**
 * No toString override, so it prints under its own class name.
 */
data class WithdrawalError(val message: String) : RedeemEvent
