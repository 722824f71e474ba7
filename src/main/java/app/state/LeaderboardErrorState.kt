/*
 * Error variant of the leaderboard UI state, with a shorter string form.
 */
package app.state

data class LeaderboardErrorState(val message: String) : LeaderboardUiState() {
    override fun toString(): String = "Error(message=$message)"
}
