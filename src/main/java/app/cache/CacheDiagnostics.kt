/*
 * Holds a point-in-time view of cache entries and per-collection sizes.
 */
package app.cache

data class CacheDiagnostics(
    val generatedAtMs: Long,
    val entries: List<CacheEntrySnapshot>,
    val collectionSizes: Map<String, Int>
)
