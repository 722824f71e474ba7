package cache

/** One cache entry in the profile diagnostics: its name, whether it is held, and its age. */
data class CacheEntryInfo(val name: String, val present: Boolean, val ageMs: Long?)

/** The cache overview shown in the profile diagnostics. */
data class CacheSummary(
    val generatedAtMs: Long,
    val entries: List<CacheEntryInfo>,
    val counts: Map<String, Int>
)
