/*
 * Redeem event variant that carries a single error message string.
 */
package app.state

data class ShowError(val message: String) : RedeemEvent
