/*
 * Milestones UI event carrying the milestone for which a rewarded ad is requested.
 */
package app.state

import com.privolia.app.models.MilestoneItem

data class ShowRewardedAd(
    val milestone: MilestoneItem
) : MilestonesUiEvent
