/*
 * Supplies comparators over untyped elements, where kind fixes both the meaning of delegate and
 * the element type. Kind 0 treats delegate as a map from offer id to Long, and every other kind
 * chains a delegate comparator with a tie-breaker. For kinds 1 and 2, the delegate must itself be
 * an OfferSortComparator.
 */
package app.compose.earn

import com.privolia.app.models.AppNotification
import com.privolia.app.models.Offer
import com.privolia.app.models.OneStepTask
import kotlin.comparisons.compareValues

/**
 * Sort comparators selected by kind:
 * 0 orders offers by the value stored for their id (larger first), also trying the id without and with each wall prefix;
 * 1 and 2 break ties of the wrapped comparator by progress percentage or completed goals (larger first);
 * 3 breaks ties by putting popup notifications first; other kinds break ties by task id.
 */
class OfferSortComparator(val delegate: Any?, val kind: Int) : Comparator<Any> {

    /**
     * Elements must be of the type the kind expects (Offer, AppNotification or OneStepTask); any
     * other type throws ClassCastException.
     */
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> {
                val timestamps = this.delegate as Map<*, *>
                val javaClass = b as Offer
                // Removes at most one of each listed prefix, in the order shown; for example,
                // "offerwallgg_42" becomes "42".
                val queryId = javaClass.id.removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")
                // Lookup order is the exact id, then the bare id, then the bare id under each
                // prefix. The first non-null Long wins, and a miss everywhere gives 0. A blank
                // bare id skips all lookups after the exact id.
                val timestamp = (timestamps[javaClass.id] as Long?
                    ?: if (queryId.isBlank()) {
                        null
                    } else {
                        timestamps[queryId] as Long?
                            ?: timestamps["trovewall_$queryId"] as Long?
                            ?: (timestamps["offerwallgg_$queryId"] as Long?)
                            ?: (timestamps["offerwallme_$queryId"] as Long?)
                    }) ?: 0L
                val javaClass2 = a as Offer
                val queryId2 = javaClass2.id.removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")
                val timestamp2 = (timestamps[javaClass2.id] as Long?
                    ?: if (queryId2.isBlank()) {
                        null
                    } else {
                        timestamps[queryId2] as Long?
                            ?: timestamps["trovewall_$queryId2"] as Long?
                            ?: (timestamps["offerwallgg_$queryId2"] as Long?)
                            ?: (timestamps["offerwallme_$queryId2"] as Long?)
                    }) ?: 0L
                // b's value is compared against a's, so larger values sort first. For example, a =
                // 5 and b = 9 gives 9.compareTo(5) = 1, which places b ahead.
                timestamp.compareTo(timestamp2)
            }
            1 -> {
                val compare = (this.delegate as OfferSortComparator).compare(a, b)
                // The tie-breaker also swaps the arguments, so a higher progressPercentage comes
                // first.
                if (compare != 0) compare else (b as Offer).progressPercentage.compareTo((a as Offer).progressPercentage)
            }
            2 -> {
                val compare = (this.delegate as OfferSortComparator).compare(a, b)
                // The same reversal applies here, so offers with more completed goals sort
                // earlier.
                if (compare != 0) compare else (b as Offer).completedGoals.compareTo((a as Offer).completedGoals)
            }
            3 -> {
                val compare = (this.delegate as Comparator<Any>).compare(a, b)
                // "popup" maps to 0 and every other presentation to 1, so when the delegate ties,
                // popups come before the rest.
                if (compare != 0) compare else compareValues(
                    if ((a as AppNotification).presentation == "popup") 0 else 1,
                    if ((b as AppNotification).presentation == "popup") 0 else 1
                )
            }
            else -> {
                val compare = (this.delegate as Comparator<Any>).compare(a, b)
                // Tasks that tie sort by ascending id, which gives them a repeatable order.
                if (compare != 0) compare else compareValues((a as OneStepTask).id, (b as OneStepTask).id)
            }
        }
    }
}
