/*
 * Action result for a permanent account deletion, with its message and account details.
 */
package app.state

data class AccountDeletedResult(
    val message: String,
    val account: ExistingAccountInfo
) : ActionResult() {
    override fun toString(): String = "AccountPermanentlyDeleted(message=$message, account=$account)"
}
