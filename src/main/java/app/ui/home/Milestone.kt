package app.ui.home

import com.privolia.app.models.MilestoneItem

/**
 * Wraps one MilestoneItem so it can be passed wherever a CardSurface is expected.
 */
data class Milestone(
    val milestone: MilestoneItem
) : CardSurface
