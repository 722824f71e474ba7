/*
 * Fills a lazy list with the leaderboard: a sparkle header always comes first, then either
 * placeholder rows or one LeaderboardEntryItem row per entry, given the density and the current
 * user's rank.
 */
package app.compose.leaderboard

import androidx.compose.foundation.lazy.LazyListScope
import app.compose.earn.EarnKeyLambda
import app.compose.earn.GridItemTypeLambda
import app.compose.earn.IndexedCallbackLambda

class LeaderboardItemsLambda(private val isLoading: Boolean, private val sparkleEntries: List<Any?>, private val entries: List<Any?>, private val density: Float, private val currentUserRank: Int?) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item("leaderboard_sparkle_header", "header", SparkleItemLambdas.header)
        // Five placeholder rows while there is nothing to show yet
        if ((isLoading || sparkleEntries.isEmpty()) && entries.isEmpty()) scope.items(5, itemContent = SparkleItemLambdas.placeholderItem)
        else scope.items(entries.size, key = IndexedCallbackLambda(2, EarnKeyLambda(6), entries), contentType = GridItemTypeLambda(entries, 1), itemContent = LeaderboardEntryItem(entries = entries, density = density, currentUserRank = currentUserRank))
    }
}
