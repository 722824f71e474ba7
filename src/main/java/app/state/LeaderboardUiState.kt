package app.state

/**
 * Parent of the leaderboard screen states.
 */
sealed class LeaderboardUiState

