/*
 * Wallet screen success state: coin balance, pending withdrawal count, transactions, withdrawal
 * methods, user profile, banners and an optional message, plus flags for loading, refreshing and
 * stale data. Every field has a default, so an empty instance starts with zero coins, empty lists
 * and all flags false.
 */
package app.state

import com.privolia.app.models.BannerItem
import com.privolia.app.models.Transaction
import com.privolia.app.models.UserProfile
import com.privolia.app.models.WithdrawalMethod

data class WalletSuccessState(
    val coins: Long = 0,
    val pendingWithdrawals: Int = 0,
    val transactions: List<Transaction> = emptyList(),
    val withdrawalMethods: List<WithdrawalMethod> = emptyList(),
    val user: UserProfile? = null,
    val banners: List<BannerItem> = emptyList(),
    val message: String? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isStale: Boolean = false
) : WalletState() {
    override fun toString(): String =
        "Success(coins=$coins, pendingWithdrawals=$pendingWithdrawals, transactions=$transactions, withdrawalMethods=$withdrawalMethods, user=$user, banners=$banners, message=$message, isLoading=$isLoading, isRefreshing=$isRefreshing, isStale=$isStale)"
}
