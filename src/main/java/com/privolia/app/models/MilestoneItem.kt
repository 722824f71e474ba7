/*
 * Holds one milestone: progress toward a target count, completion and claim flags, its reward, and
 * display values such as icon and gradient colors.
 */
package com.privolia.app.models

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class MilestoneItem(
        val id: String = "",
        val title: String = "",
        val description: String = "",
        val type: String = "daily_tasks",
        val targetCount: Int = 1,
        val currentCount: Int = 0,
        val progressPercent: Int = 0,
        val isCompleted: Boolean = false,
        val isClaimed: Boolean = false,
        val rewardType: String = "coins",
        val rewardAmount: Int = 50,
        val icon: String = "🎯",
        val badgeText: String? = null,
        val colorStart: String = "#4E65FF",
        val colorEnd: String = "#92EFFD",
        val periodKey: String = ""
)
