/*
 * Immutable leaderboard state whose instances start as loading with a weekly period and change
 * only through copies.
 */
package app.state

import com.privolia.app.models.LeaderboardEntry

// Loaded leaderboard state
data class LeaderboardState(
    val leaderboard: List<LeaderboardEntry> = emptyList(),
    val myRank: Int? = null,
    val myEntry: LeaderboardEntry? = null,
    val period: String = "weekly",
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
) : LeaderboardUiState() {
    /**
     * Keeps rows and rank, switches period, clears isLoading and sets isRefreshing.
     */
    fun withPeriod(p: String, refreshing: Boolean) =
        copy(period = p, isLoading = false, isRefreshing = refreshing)

    /**
     * Prints under the name Success.
     */
    override fun toString(): String =
        "Success(leaderboard=$leaderboard, myRank=$myRank, myEntry=$myEntry, period=$period, " +
            "isLoading=$isLoading, isRefreshing=$isRefreshing)"
}
