/*
 * Action result for a failed transaction, printed as Error with its message.
 */
package app.state

data class TransactionErrorResult(val message: String) : ActionResult() {
    override fun toString(): String = "Error(message=$message)"
}
