/*
 * Renders the list row at a given index inside a staggered entrance animation, passing the shared
 * progress value and the user's rank to each row.
 */
package app.compose.leaderboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.animation.EntranceAnimations
import com.privolia.app.models.LeaderboardEntry

private class LeaderboardEntryItem(
    private val entries: List<LeaderboardEntry>,
    private val progress: Float,
    private val userRank: Int?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // The index must lie within entries, or this lookup throws.
            val entry = entries[index]
            // Rows enter after the header items, so their stagger index is shifted by 5
            EntranceAnimations.StaggeredItem(index + 5) {
                LeaderboardEntryRow(entry, progress, userRank)
            }
        }
    }
}
