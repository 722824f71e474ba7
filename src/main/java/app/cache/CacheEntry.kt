/*
 * Wraps a cached value with the wall-clock millisecond time it was stored.
 */
package app.cache

data class CacheEntry<T>(
    val value: T,
    val storedAtMs: Long = System.currentTimeMillis()
)
