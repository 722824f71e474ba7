package app.state

/**
 * Only isLoading has no default, so every construction must pass it. Other fields start empty,
 * zero, null or false, except dailyTarget at 1000.
 */
data class WalletSuccess(
    val userName: String = "",
    val coins: Long = 0,
    val photo: String? = null,
    val banners: List<String> = emptyList(),
    val adminFeatures: List<AdminFeature> = emptyList(),
    val quickActions: List<QuickAction> = emptyList(),
    val leaderboard: List<LeaderboardUser> = emptyList(),
    val stats: Map<String, Any> = mapOf(),
    val dailyProgress: Float = 0f,
    val dailyTarget: Int = 1000,
    val streak: Int = 0,
    val canClaimDailyBonus: Boolean = false,
    val claimingBonus: Boolean = false,
    val oneStepTasks: List<OneStepTaskItem> = emptyList(),
    val notifications: List<NotificationItem> = emptyList(),
    val notificationUnreadCount: Int = 0,
    val isRefreshing: Boolean = false,
    val isLoading: Boolean,
    val gameVouchers: List<GameVoucherResponseDto.DataContent> = emptyList(),
    val milestones: List<MilestoneItemDto> = emptyList(),
    val countryCode: String? = null,
    val offerwallProviders: List<OfferwallProviderItemDto> = emptyList(),
    val isOfferwallsLoading: Boolean = false,
    val registerTime: String? = null,
) : HomeUiState() {
    /**
     * Prints as "Success(...)" rather than the class name. Each field is listed by hand, so a new
     * property stays out of this string until added here.
     */
    override fun toString(): String =
        "Success(userName=$userName, coins=$coins, photo=$photo, banners=$banners, adminFeatures=$adminFeatures, quickActions=$quickActions, leaderboard=$leaderboard, stats=$stats, dailyProgress=$dailyProgress, dailyTarget=$dailyTarget, streak=$streak, canClaimDailyBonus=$canClaimDailyBonus, claimingBonus=$claimingBonus, oneStepTasks=$oneStepTasks, notifications=$notifications, notificationUnreadCount=$notificationUnreadCount, isRefreshing=$isRefreshing, isLoading=$isLoading, gameVouchers=$gameVouchers, milestones=$milestones, countryCode=$countryCode, offerwallProviders=$offerwallProviders, isOfferwallsLoading=$isOfferwallsLoading, registerTime=$registerTime)"
}
