/*
 * Withdrawal failure state holding its message, printed as WithdrawalFailed(message=...).
 */
package app.state

data class WithdrawalFailedState(val message: String) : WithdrawalState() {
    override fun toString(): String = "WithdrawalFailed(message=$message)"
}
