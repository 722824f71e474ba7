package util

import app.cache.CacheEntry

/** Age of a cache entry at now, or null when there is no entry. */
fun cacheAgeMillis(entry: CacheEntry<*>?, now: Long): Long? = entry?.let { now - it.storedAtMs }
