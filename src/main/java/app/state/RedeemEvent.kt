package app.state

/**
 * One-off events of the redeem screen.
 */
interface RedeemEvent
