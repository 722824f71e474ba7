/*
 * Immutable value holding task counts, reward totals and a completion percentage.
 */
package com.privolia.app.models

data class EarnTaskStats(
    val totalTasks: Int,
    val completedTasks: Int,
    val pendingTasks: Int,
    val earnedRewards: Int,
    val remainingRewards: Int,
    val completionPercentage: Int
)
