/*
 * Records one achievement's unlock and completion flags, progress count, target and reward, with
 * helpers that turn progress into a percentage or a "done / total" label.
 */
package com.privolia.app.models

data class Achievement(
    val id: String,
    val title: String,
    val description: String,
    val category: String,
    val icon: Int,
    val unlocked: Boolean,
    val progress: Int,
    val maxProgress: Int,
    val isCompleted: Boolean,
    val reward: Int
) {
    fun getProgressPercentage(): Int {
        // Integer division truncates, so 7 of 9 gives 700 / 9 = 77; a maxProgress of zero or below
        // returns 0 instead of dividing.
        return if (maxProgress > 0) (progress * 100) / maxProgress else 0
    }
    
    fun getProgressText(): String {
        return "$progress / $maxProgress"
    }
}
