/*
 * Wraps a list of topics with equality that ignores order.
 */
package app.topics

import java.util.Objects

class TopicsResult(val topics: List<TopicData>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsResult) return false

        // Sizes and distinct elements must both match, so [a,a,b] equals [a,b,b].
        if (topics.size != other.topics.size) return false
        return topics.toHashSet() == other.topics.toHashSet()
    }

    override fun hashCode(): Int {
        return Objects.hash(topics.toHashSet())
    }

    override fun toString(): String {
        return "Topics=$topics"
    }
}
