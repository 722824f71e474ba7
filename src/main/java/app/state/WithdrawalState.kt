package app.state

/**
 * Parent of the withdrawal request states.
 */
sealed class WithdrawalState
