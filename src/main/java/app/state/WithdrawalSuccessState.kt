/*
 * Withdrawal screen state with coin balance, payout methods, banners, country, daily limit and an
 * optional success popup. Every field has a default except isLoading and hasLoadedOnce, which
 * callers must pass.
 */
package app.state

import com.privolia.app.models.BannerItem
import com.privolia.app.models.WithdrawalDailyLimit
import com.privolia.app.models.WithdrawalMethod
import com.privolia.app.models.WithdrawalSuccessPopup

// ---- withdrawal ----
data class WithdrawalSuccessState(
    val userCoins: Long = 0L,
    val methods: List<WithdrawalMethod> = emptyList(),
    val banners: List<BannerItem> = emptyList(),
    val countryCode: String? = null,
    val autoPayoutEnabled: Boolean = false,
    val dailyLimit: WithdrawalDailyLimit? = null,
    val successPopup: WithdrawalSuccessPopup? = null,
    val isLoading: Boolean,
    val isRefreshing: Boolean = false,
    val hasLoadedOnce: Boolean,
) : WithdrawalState() {
    /**
     * Uses the label Success, the same one HomeLoadedState uses, so logs alone don't tell these
     * two states apart.
     */
    override fun toString(): String =
        "Success(userCoins=$userCoins, methods=$methods, banners=$banners, countryCode=$countryCode, " +
            "autoPayoutEnabled=$autoPayoutEnabled, dailyLimit=$dailyLimit, successPopup=$successPopup, " +
            "isLoading=$isLoading, isRefreshing=$isRefreshing, hasLoadedOnce=$hasLoadedOnce)"
}
