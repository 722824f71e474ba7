package cache

/** The name some callers import for app.cache.CacheEntry. */
typealias CacheEntry<T> = app.cache.CacheEntry<T>
