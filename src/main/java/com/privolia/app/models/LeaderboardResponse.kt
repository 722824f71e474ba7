package com.privolia.app.models

/**
 * Leaderboard response for a period.
 *
 * @param status         Response status
 * @param leaderboard    Ordered list of leaderboard entries
 * @param myRank         Current user's rank, or null if unavailable
 * @param myEntry        Current user's [LeaderboardEntry], or null if not ranked
 * @param period         Leaderboard period
 * @param message        Optional message from the server
 */
data class LeaderboardResponse(
    val status     : String,
    val message    : String? = null,
    val leaderboard: List<LeaderboardEntry>,
    val myRank     : Int?,
    val myEntry    : LeaderboardEntry?,
    val period     : String
)
