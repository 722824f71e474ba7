/*
 * Keeps two concurrent maps from lowercased keys to icon URLs, filled by the register functions
 * and searched by findBackendIcon. Withdrawal-method IDs and names are searched before config or
 * plain icon keys, so a method match wins over an icon key. Registration only adds or overwrites
 * entries; nothing here removes them.
 */
package com.privolia.app.models

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Singleton that maps method IDs/names to backend-provided icon URLs.
 */
object BackendIconRegistry {
    private val backendMethods = ConcurrentHashMap<String, String>() // id -> iconUrl
    private val backendIcons = ConcurrentHashMap<String, String>()   // key -> imageUrl

    fun findBackendIcon(query: String?): String? {
        if (query.isNullOrBlank()) return null
        // Stored keys use the same root-locale lowercasing, keeping comparisons consistent.
        val cleanQuery = query.lowercase(Locale.ROOT)

        // Fast lookup — ConcurrentHashMap is thread-safe, no synchronized needed
        for ((methodId, iconUrl) in backendMethods) {
            // Matching is by substring in either direction, so query "paypal express" matches key
            // "paypal" and query "pay" matches it too; among several hits, the first in
            // ConcurrentHashMap iteration order wins.
            if (methodId.isNotBlank() && (cleanQuery.contains(methodId) || methodId.contains(cleanQuery))) {
                return iconUrl
            }
        }
        for ((key, url) in backendIcons) {
            if (key.isNotBlank() && (cleanQuery.contains(key) || key.contains(cleanQuery))) {
                return url
            }
        }
        return null
    }

    fun registerConfigIcons(iconsMap: Map<String, ConfigValue>?) {
        iconsMap?.forEach { (key, value) ->
            val url = value.value
            if (!url.isNullOrBlank() && url != "null") {
                // Empty URLs and the literal text "null" are skipped, leaving any earlier entry
                // for that key in place.
                backendIcons[key.lowercase(Locale.ROOT)] = url
            }
        }
    }

    fun registerIcons(iconsMap: Map<String, String>?) {
        iconsMap?.forEach { (key, url) ->
            if (url.isNotBlank() && url != "null") {
                backendIcons[key.lowercase(Locale.ROOT)] = url
            }
        }
    }

    fun registerMethods(methods: List<WithdrawalMethod>) {
        methods.forEach { method ->
            val url = method.iconUrl?.trim()
            if (!url.isNullOrBlank() && url != "null") {
                backendMethods[method.id.lowercase(Locale.ROOT)] = url
                // The name gets the same URL so lookups by display name also hit; a null name
                // stores only the ID entry.
                method.name?.lowercase(Locale.ROOT)?.let { backendMethods[it] = url }
            }
        }
    }
}
