package remote

import com.privolia.app.models.Transaction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The user's coin balance shared by the view models (they call it BalanceManager), with the latest
 * withdrawal and a pending message for the home screen.
 */
class Store {
    private val mutableBalance = MutableStateFlow(0L)
    val balance: StateFlow<Long> = mutableBalance.asStateFlow()
    val updates: StateFlow<Long> get() = balance
    val coins: Long get() = balance.value
    val coinsValue: Long get() = balance.value
    val lastBalance: Long get() = balance.value
    val lastWithdrawal = MutableStateFlow<Transaction?>(null)
    val messages = MutableStateFlow<String?>(null)

    fun updateBalance(coins: Long) {
        mutableBalance.value = coins
    }

    fun setCoins(coins: Long) = updateBalance(coins)
}
