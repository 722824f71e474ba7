/*
 * Wraps a list of milestones with a status, an optional message and a total.
 */
package com.privolia.app.models

data class MilestonesResponse(
        val status: String = "",
        val message: String? = null,
        val milestones: List<MilestoneItem> = emptyList(),
        val total: Int = 0
)
