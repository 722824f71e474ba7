/*
 * Bundles everything the home screen shows into one value: the user's name, coin balance and
 * photo, the content lists, the unread notification count, the streak and bonus flag, the country
 * code, and flags for offerwall and milestone loading.
 */
package app.ui.home

import com.privolia.app.models.AdminFeatureItem
import com.privolia.app.models.AppNotification
import com.privolia.app.models.BannerItem
import com.privolia.app.models.GameVoucher
import com.privolia.app.models.LeaderboardEntry
import com.privolia.app.models.MilestoneItem
import com.privolia.app.models.OneStepTask

/**
 * As a data class it gets equals, hashCode and copy over all nineteen properties; photo and
 * countryCode may be null, and oneStepTasks is a mutable ArrayList while every other collection is
 * a read-only List.
 */
data class HomeData(
    val userName: String,
    val coins: Long,
    val photo: String?,
    val banners: List<BannerItem>,
    val adminFeatures: List<AdminFeatureItem>,
    val quickActions: List<AdminFeatureItem>,
    val oneStepTasks: ArrayList<OneStepTask>,
    val notifications: List<AppNotification>,
    val notificationUnreadCount: Int,
    val leaderboard: List<LeaderboardEntry>,
    val streak: Int,
    val canClaimBonus: Boolean,
    val gameVouchers: List<GameVoucher>,
    val milestones: List<MilestoneItem>,
    val countryCode: String?,
    val offerwallProviders: List<String>,
    val isOfferwallsLoading: Boolean,
    val isMilestonesLoading: Boolean,
    val hasMilestonesEverLoaded: Boolean
)
