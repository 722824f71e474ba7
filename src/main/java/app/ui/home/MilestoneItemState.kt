package app.ui.home

import com.privolia.app.models.MilestoneItem

/**
 * Wraps one MilestoneItem so it can be passed wherever a HomeListItem is expected.
 */
data class MilestoneItemState(
    @JvmField val milestone: MilestoneItem
) : HomeListItem
