package cachepolicy

import app.cache.CacheEntry

// Whether a cache entry is present and younger than maxAgeMs (five minutes unless given).
object CacheFreshness {
    fun isFresh(entry: CacheEntry<*>?, maxAgeMs: Long = 5 * 60_000L): Boolean =
        entry != null && System.currentTimeMillis() - entry.storedAtMs < maxAgeMs
}
