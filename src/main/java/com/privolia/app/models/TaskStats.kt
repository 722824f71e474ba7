/*
 * Holds task counts and reward totals as plain Ints; nothing here checks that the counts add up.
 */
package com.privolia.app.models

data class TaskStats(
    val totalTasks: Int,
    val completedTasks: Int,
    val pendingTasks: Int,
    val totalRewardsEarned: Int,
    val availableRewards: Int
)
