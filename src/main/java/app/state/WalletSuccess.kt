/*
 * Holds the full home-screen snapshot of a loaded wallet: user profile, coin balance, daily bonus
 * progress, tasks, notifications, vouchers, milestones and offerwall lists. It extends
 * HomeUiState. Every property except isLoading has a default, so a caller can build a state by
 * naming only what it knows. Updates come from copy, which keeps every field that is not named.
 */
package app.state

import com.privolia.app.models.AdminFeatureItem
import com.privolia.app.models.AppNotification
import com.privolia.app.models.GameVoucher
import com.privolia.app.models.LeaderboardEntry
import com.privolia.app.models.MilestoneItem
import com.privolia.app.models.OfferwallProvider
import com.privolia.app.models.OneStepTask

/**
 * isLoading has no default and must always be passed. For example, WalletSuccess(isLoading = true)
 * gives coins 0, dailyProgress 0f, dailyTarget 1000, streak 0, null photo and countryCode, and
 * empty lists and stats.
 */
data class WalletSuccess(
    val userName: String = "",
    val coins: Long = 0,
    val photo: String? = null,
    val banners: List<com.privolia.app.models.BannerItem> = emptyList(),
    val adminFeatures: List<AdminFeatureItem> = emptyList(),
    val quickActions: List<AdminFeatureItem> = emptyList(),
    val leaderboard: List<LeaderboardEntry> = emptyList(),
    val stats: Map<String, Any> = mapOf(),
    val dailyProgress: Float = 0f,
    val dailyTarget: Int = 1000,
    val streak: Int = 0,
    val canClaimDailyBonus: Boolean = false,
    val claimingBonus: Boolean = false,
    val oneStepTasks: List<OneStepTask> = emptyList(),
    val notifications: List<AppNotification> = emptyList(),
    val notificationUnreadCount: Int = 0,
    val isRefreshing: Boolean = false,
    val isLoading: Boolean,
    val gameVouchers: List<GameVoucher> = emptyList(),
    val milestones: List<MilestoneItem> = emptyList(),
    val countryCode: String? = null,
    val offerwallProviders: List<OfferwallProvider> = emptyList(),
    val isOfferwallsLoading: Boolean = false,
    val registerTime: String? = null,
    val offerwalls: List<OfferwallProvider> = emptyList(),
    val isRewardPending: Boolean = false,
    val lastClaimedAt: Long = 0L,
) : HomeUiState() {
    /**
     * Prints under the name Success and leaves out offerwalls, isRewardPending and lastClaimedAt.
     * The generated equals, hashCode and copy still include those three fields.
     */
    override fun toString(): String =
        "Success(userName=$userName, coins=$coins, photo=$photo, banners=$banners, adminFeatures=$adminFeatures, quickActions=$quickActions, leaderboard=$leaderboard, stats=$stats, dailyProgress=$dailyProgress, dailyTarget=$dailyTarget, streak=$streak, canClaimDailyBonus=$canClaimDailyBonus, claimingBonus=$claimingBonus, oneStepTasks=$oneStepTasks, notifications=$notifications, notificationUnreadCount=$notificationUnreadCount, isRefreshing=$isRefreshing, isLoading=$isLoading, gameVouchers=$gameVouchers, milestones=$milestones, countryCode=$countryCode, offerwallProviders=$offerwallProviders, isOfferwallsLoading=$isOfferwallsLoading, registerTime=$registerTime)"
}
