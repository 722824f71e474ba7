/*
 * Groups home and profile data with optional leaderboard, tasks, streak and daily-bonus values;
 * `fetchHomeDashboard` caches it and reuses its home and profile parts.
 */
package app.cache

import com.privolia.app.models.HomeResponse
import com.privolia.app.models.LeaderboardResponse
import com.privolia.app.models.OneStepTasksResponse
import com.privolia.app.models.UserProfileResponse

data class HomeScreenCache(
    val homeResponse: HomeResponse,
    val userProfileResponse: UserProfileResponse,
    val leaderboardResponse: LeaderboardResponse?,
    val tasksResponse: OneStepTasksResponse?,
    val streak: Int?,
    val canClaimDailyBonus: Boolean?,
    val offerwallProviders: List<Any>
)
