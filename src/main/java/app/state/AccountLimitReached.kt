/*
 * Action result carrying a message, the account cap and existing accounts.
 */
package app.state

data class AccountLimitReached(
    val message: String,
    val maxAccounts: Int,
    val existingAccounts: ArrayList<ExistingAccountInfo>
) : ActionResult()
