/*
 * Reports one cache key, whether it is available, and its optional age in milliseconds.
 */
package app.cache

data class CacheEntrySnapshot(
    val key: String,
    val available: Boolean,
    val ageMs: Long?
)
