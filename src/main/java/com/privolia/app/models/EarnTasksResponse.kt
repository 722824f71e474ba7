/*
 * Bundles status, optional message, a task list and aggregate statistics.
 */
package com.privolia.app.models

data class EarnTasksResponse(
    val status: String,
    val message: String? = null,
    val earnTasks: List<EarnTask>,
    val stats: EarnTaskStats
)
