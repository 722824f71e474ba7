package app.compose.earn

import com.privolia.app.models.LeaderboardEntry

/**
 * Content type of a lazy list row: an offer row (kind 0) or a leaderboard row (other kinds).
 */
class GridItemTypeLambda(val items: List<Any>, val kind: Int) : Function1<Any?, String?> {

    /**
     * Rows that return the same content type can reuse each other's composition in the lazy list.
     */
    public override fun invoke(p1: Any?): String? {
        // The cast on the item at this index fails if it is not of the type this kind expects.
        val i = (p1 as Int)
        when (this.kind) {
            0 -> { val row = (this.items[i] as List<*>)
                return "offer_row_2col" }
            else -> { val entry = this.items[i] as LeaderboardEntry
                return "rank_row" }
        }
    }

}
