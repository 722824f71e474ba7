package com.privolia.app.models

/**
 * Represents a single entry in the coin-balance leaderboard.
 *
 * @param rank           Position in the leaderboard
 * @param uid            UID of the user
 * @param name           Display name of the user
 * @param photo          Profile photo URL, if any
 * @param coins          Coin balance for this user
 * @param isCurrentUser  true when this entry belongs to the currently signed-in user
 */
data class LeaderboardEntry(
    val rank        : Int,
    val uid         : String,
    val name        : String,
    val photo       : String?,
    val coins       : Long,
    val isCurrentUser: Boolean
)
