/*
 * A withdrawal state that carries the message of a requested withdrawal.
 */
package app.state

data class WithdrawalRequested(val message: String) : WithdrawalState()
