/*
 * Turns each emitted value into a forced refresh on one view model, chosen by kind from 0 to 5:
 * leaderboard, milestones, notifications, offerwall, redeem and referral. Kinds 0, 1, 4 and 5 act
 * only on their own cache topic or ALL, and milestones also act on HOME. Kinds 2 and 3 act on any
 * topic.
 */
package app.state

import cache.CacheScope as CacheTopic
import com.privolia.app.compose.viewmodel.LeaderboardViewModel
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.compose.viewmodel.NotificationCenterViewModel
import com.privolia.app.compose.viewmodel.OfferwallViewModel
import com.privolia.app.compose.viewmodel.RedeemViewModel
import com.privolia.app.compose.viewmodel.ReferralViewModel
import com.privolia.app.util.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector

/**
 * target must be the view model that matches kind, or a FlowCollector for any other kind;
 * otherwise emit fails with a ClassCastException.
 */
class RefreshCollector(
    private val target: Any,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { // LeaderboardViewModel
                // This cast throws for a value that is not a topic, whereas kinds 1, 4 and 5 only
                // compare and ignore such values.
                if (value as CacheTopic == CacheTopic.LEADERBOARD || value == CacheTopic.ALL) {
                    target as LeaderboardViewModel
                    target.loadLeaderboard(target.filterFlow.value, force = true)
                }
            }
            1 -> { // MilestonesViewModel
                if (value == CacheTopic.MILESTONES || value == CacheTopic.HOME || value == CacheTopic.ALL) {
                    (target as MilestonesViewModel).refreshMilestones(force = true)
                }
            }
            2 -> { // NotificationCenterViewModel
                // This is only a type check, and the refresh runs whatever topic arrives.
                value as CacheTopic
                (target as NotificationCenterViewModel).refresh(forceRefresh = true)
            }
            3 -> { // OfferwallViewModel
                value as CacheTopic
                (target as OfferwallViewModel).refreshOffers(forceRefresh = true, trigger = 11)
            }
            4 -> { // RedeemViewModel
                if (value == CacheTopic.WALLET || value == CacheTopic.ALL) {
                    (target as RedeemViewModel).refreshState(forceNetwork = true)
                }
            }
            5 -> { // ReferralViewModel
                if (value == CacheTopic.REFERRAL || value == CacheTopic.ALL) {
                    (target as ReferralViewModel).refreshStats(forceNetwork = true)
                }
            }
            else -> {
                // For other kinds, two subtypes have their alpha thrown, y0.beta_2 forwards alpha
                // to target, y0.x raises IllegalStateException, and anything else only calls
                // ErrorReporter.report().
                value as y0.w
                when(value) {
                    is y0.c_2 -> throw value.alpha
                    is y0.b_2 -> throw value.alpha
                    is y0.beta_2 -> (target as FlowCollector<Any?>).emit(value.alpha)
                    else -> if (value is y0.x) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        return
                    } else ErrorReporter.report()
                }
            }
        }
    }
}
