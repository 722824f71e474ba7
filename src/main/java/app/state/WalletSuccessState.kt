package app.state

import com.privolia.app.models.Transaction
import com.privolia.app.models.UserProfile
import com.privolia.app.models.WithdrawalMethod

data class WalletSuccessState(
    val currentBalance: Long = 0,
    val pendingWithdrawals: Int = 0,
    val transactions: List<Transaction> = emptyList(),
    val withdrawalMethods: List<WithdrawalMethod> = emptyList(),
    val userProfile: UserProfile? = null,
    val banners: List<Map<String, Any>> = emptyList(),
    val message: String? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false
) : WalletState() {
    /**
     * Prints as "Success(...)", the same label InboxSuccess uses, so log text alone doesn't tell
     * the two apart.
     */
    override fun toString(): String =
        "Success(currentBalance=$currentBalance, pendingWithdrawals=$pendingWithdrawals, transactions=$transactions, withdrawalMethods=$withdrawalMethods, userProfile=$userProfile, banners=$banners, message=$message, isLoading=$isLoading, isRefreshing=$isRefreshing)"
}
