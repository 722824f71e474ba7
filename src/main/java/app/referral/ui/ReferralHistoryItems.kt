/*
 * Builds the referral history list by adding items to a LazyListScope. The order of the calls sets
 * the on-screen order: a tier header, the tier section, a row of two metric cards, the friends
 * header, and a search and filter slot. After those comes either one empty-state item or one row
 * per friend. Two MutableState holders are shared with the rest of the screen: searchQuery goes to
 * both the search slot and the empty state, and selectedUser is written when a friend row is
 * tapped. Every fixed item has its own string key, so Compose can keep each item's state across
 * recompositions.
 */
package app.referral.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambdas.SectionContentLambda
import app.compose.lambdas2.ComposeContentLambda
import app.compose.screens.ScreenSlotLambda
import app.config.StringBundle
import app.earn.buttons.UiLambdaDispatcher
import com.privolia.app.models.ReferralTierConfig
import com.privolia.app.models.ReferredUser

/**
 * All inputs are fixed when the object is built, so invoke always emits the same items for this
 * instance. A new instance is needed to show changed data, except for the two MutableState fields.
 * Implementing (LazyListScope) -> Unit lets the object be used as a list-content lambda.
 */
class ReferralHistoryItems(
    private val friends: List<ReferredUser>,
    private val tierConfig: ReferralTierConfig?,
    private val stats: StringBundle,
    private val referralCount: Int,
    private val rewardCount: Int,
    private val searchQuery: MutableState<String>,
    private val tierLevel: Int,
    private val selectedUser: MutableState<ReferredUser?>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(
                    key = "active_tier_header",
                    contentType = null,
                    content = ReferralHistoryHeaders.activeTierHeader
                )
                
                scope.item(
                    key = "active_tier_section",
                    contentType = null,
                    content = ComposeContentLambda(tierConfig, 7)
                )

                // Both cards use weight(1f), so they split the width left after padding and the
                // 12.dp gap evenly. The counts are shown as plain decimal text: referralCount 5
                // becomes "5". Only the reward card passes isPositive = true.
                scope.item(
                    key = "kpi_metrics_section",
                    contentType = null,
                    content = {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = ReferralDimens.horizontalPadding),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            invitesMetricCard(
                                label = stats.referralCountLabel,
                                value = referralCount.toString(),
                                isPositive = false,
                                modifier = Modifier.weight(1f)
                            )
                            invitesMetricCard(
                                label = stats.rewardCountLabel,
                                value = rewardCount.toString(),
                                isPositive = true,
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                )

                scope.item(
                    key = "friends_list_header",
                    contentType = null,
                    content = SectionContentLambda(8, stats, friends)
                )

                scope.item(
                    key = "search_and_filters",
                    contentType = null,
                    content = ScreenSlotLambda(searchQuery, 1)
                )

                // The empty state replaces the per-friend rows, and it gets the same searchQuery
                // state as the search slot. The header and search slot above are emitted in both
                // cases, so the filter controls stay visible when nothing matches.
                if (friends.isEmpty()) {
                    scope.item(
                        key = "empty_friends_state",
                        contentType = null,
                        content = ScreenSlotLambda(searchQuery, 2)
                    )
                } else {
                    // Row keys come from the UiLambdaDispatcher(22) key function. Compose requires
                    // these keys to be unique across the list, so two friends mapping to the same
                    // key would fail at layout time.
                    scope.items(
                        items = friends,
                        key = UiLambdaDispatcher(22),
                        itemContent = { friend ->
                            // Keep the click handler stable for the same friend across recompositions
                            val onClick = remember(friend) {
                                {
                                    // The list never reads selectedUser itself. The write only
                                    // triggers whatever elsewhere observes that state, and each
                                    // row receives the same tierLevel.
                                    selectedUser.value = friend
                                }
                            }
                            friendItem(
                                friend,
                                userTierLevel = tierLevel,
                                onClick = onClick,
                                null
                            )
                        }
                    )
                }
    }
}
