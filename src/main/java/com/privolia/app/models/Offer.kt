/*
 * Holds one offer as read by Gson, with custom adapters on its numeric fields, and derives display
 * and filtering values from its many nullable fields. Derived properties pick the first non-blank
 * of several image or URL fields, replace null or blank strings with defaults, drop placeholder
 * step and goal text, and renumber goal levels when they collide. The compatibility check combines
 * store URLs, declared device tags and title text to decide whether the offer is kept for Android
 * or web users.
 */
package com.privolia.app.models

import com.google.gson.annotations.JsonAdapter

data class Offer(
    val id: String,
    val title: String?,
    val description: String?,
    @JsonAdapter(FlexibleIntTypeAdapter::class)
    val reward: Int = 0,
    val imageUrl: String? = null,
    val logoUrl: String? = null,
    val icon: String? = null,
    val category: String?,
    val difficulty: String? = null,
    val estimatedTime: String? = null,
    val steps: List<String>? = emptyList(),
    val completed: Boolean = false,
    val featured: Boolean = false,
    @JsonAdapter(FlexibleDoubleTypeAdapter::class)
    val rating: Double? = null,
    val url: String? = null,
    val actionUrl: String? = "",
    val providerId: String? = null,
    val providerName: String? = null,
    val providerOfferId: String? = null,
    val trackingUrlTemplate: String? = null,
    val cardStyle: String? = "compact",
    val accentStart: String? = null,
    val accentEnd: String? = null,
    val badgeText: String? = null,
    val ctaText: String? = null,
    val filterTags: List<String>? = emptyList(),
    val smallPrint: String? = null,
    @JsonAdapter(FlexibleIntTypeAdapter::class)
    val sortOrder: Int = 0,
    val serverRewardOnly: Boolean = true,
    val requiresAdvertisingId: Boolean = true,
    @JsonAdapter(FlexibleLongTypeAdapter::class)
    val createdAt: Long = 0L,
    val trending: Boolean = false,
    val hot: Boolean = false,
    val new: Boolean = false,
    val quick: Boolean = false,
    val multiStep: Boolean = false,
    @JsonAdapter(FlexibleIntTypeAdapter::class)
    val estimatedMinutes: Int = 0,
    val targetCountries: String? = "ALL",
    val clickUrl: String? = null,
    val previewUrl: String? = null,
    val requirements: String? = null,
    val goals: List<OfferGoal>? = emptyList(),
    @JsonAdapter(FlexibleIntTypeAdapter::class)
    val claimedReward: Int = 0,
    @JsonAdapter(FlexibleIntTypeAdapter::class)
    val totalGoals: Int = 0,
    @JsonAdapter(FlexibleIntTypeAdapter::class)
    val completedGoals: Int = 0,
    @JsonAdapter(FlexibleIntTypeAdapter::class)
    val progressPercentage: Int = 0,
    val status: String? = null,
    val devices: List<String>? = emptyList()
) {
    
    // Null-safe accessors
    fun getSafeFilterTags(): List<String> = (filterTags ?: emptyList()).filterNotNull()
    // Drops null goals and goals with reward of zero or less. If the remaining levels are not all
    // positive and unique, every goal gets level index + 1 in list order, so levels [1, 1, 3]
    // become [1, 2, 3] and [0] becomes [1].
    fun getSafeGoals(): List<OfferGoal> = (goals ?: emptyList()).filterNotNull().filter { it.reward > 0 }.let { list ->
        val isDistinct = list.map { it.level }.distinct().size == list.size && list.all { it.level > 0 }
        if (isDistinct) list else list.mapIndexed { index, goal -> goal.copy(level = index + 1) }
    }

    // Filter out generic "Task 1", "Step 2" etc. when assigning sequential levels or in raw step lists
    val authenticSteps: List<String>
        get() {
            // Matches placeholder text such as "Task 1", "Complete step #2" or "Step 3: Task". The
            // regex is rebuilt on every read of this property.
            val regex = Regex("^(?:complete\\s+)?(?:task|step)\\s*#?\\s*\\d+(?:\\s*[:.-]*\\s*(?:complete\\s+)?(?:task|step)\\s*#?\\s*\\d*)?$", RegexOption.IGNORE_CASE)
            // The startsWith checks also drop text that the regex would let through, such as
            // "Steps to earn", and the length check removes anything of two characters or fewer.
            return safeSteps.filter { step ->
                val trimmed = step.trim()
                trimmed.isNotBlank() && 
                !regex.matches(trimmed) && 
                !trimmed.startsWith("task", ignoreCase = true) &&
                !trimmed.startsWith("step", ignoreCase = true) &&
                trimmed.length > 2 // Filter out very short noise like "T1"
            }
        }

    // Applies the same placeholder filter as authenticSteps, but to goal descriptions.
    val authenticGoals: List<OfferGoal>
        get() {
            val regex = Regex("^(?:complete\\s+)?(?:task|step)\\s*#?\\s*\\d+(?:\\s*[:.-]*\\s*(?:complete\\s+)?(?:task|step)\\s*#?\\s*\\d*)?$", RegexOption.IGNORE_CASE)
            // Works on the list getSafeGoals has already cleaned and renumbered, so dropping a
            // goal leaves a gap: levels 1, 2, 3 with goal 2 removed come back as 1, 3.
            val filtered = getSafeGoals().filter { goal ->
                val trimmed = goal.getSafeDescription().trim()
                trimmed.isNotBlank() && 
                !regex.matches(trimmed) && 
                !trimmed.startsWith("task", ignoreCase = true) &&
                !trimmed.startsWith("step", ignoreCase = true) &&
                trimmed.length > 2 && // Minimal length
                goal.reward > 0
            }
            
            // Re-assign levels if needed
            val isDistinct = filtered.map { it.level }.distinct().size == filtered.size && filtered.all { it.level > 0 }
            return if (isDistinct) filtered else filtered.mapIndexed { index, goal -> goal.copy(level = index + 1) }
        }

    // Null and blank both fall back to "ALL", the same value as the constructor default.
    val safeTargetCountries: String
        get() = targetCountries?.takeIf { it.isNotBlank() } ?: "ALL"

    val safeSteps: List<String>
        get() = (steps ?: emptyList()).filterNotNull()

    // Priority is imageUrl, then logoUrl, then icon; blank values are skipped, so an empty
    // imageUrl with a set logoUrl returns logoUrl.
    val effectiveIcon: String?
        get() {
            if (!imageUrl.isNullOrBlank()) return imageUrl
            if (!logoUrl.isNullOrBlank()) return logoUrl
            if (!icon.isNullOrBlank()) return icon
            return null
        }

    val safeCardStyle: String
        get() = cardStyle?.takeIf { it.isNotBlank() } ?: "compact"

    // Priority is clickUrl, actionUrl, url, with blanks skipped; previewUrl is never used here.
    val effectiveClickUrl: String?
        get() {
            if (!clickUrl.isNullOrBlank()) return clickUrl
            if (!actionUrl.isNullOrBlank()) return actionUrl
            if (!url.isNullOrBlank()) return url
            return null
        }

    fun isAndroidOrWebCompatible(): Boolean {
        // 1. Pull URLs to check for platform specificity
        val targetUrl = (previewUrl ?: url ?: actionUrl ?: clickUrl ?: "").lowercase()
        val isIosStore = targetUrl.contains("apps.apple.com") || targetUrl.contains("itunes.apple.com")
        val isKnownAndroidStore = targetUrl.contains("play.google.com")
        
        // 2. Normalize the devices list, dropping blank entries
        val declaredDevices = (devices ?: emptyList()).map { it.lowercase().trim() }.filter { it.isNotBlank() }

        // Without device tags, drop offers whose URL is an iOS App Store link.
        if (declaredDevices.isEmpty()) {
            // A URL that contains both an Apple store host and play.google.com is kept.
            if (isIosStore && !isKnownAndroidStore) return false
            // Also look for iOS-only text in the title
            val combinedText = (title ?: "").lowercase()
            // Only the title is searched; the description is not.
            if (combinedText.contains("ios only") || combinedText.contains("iphone only") || combinedText.contains("ipad only")) {
                return false
            }
            return true
        }

        // 3. Logic Matrix
        val hasAndroid = declaredDevices.any { it.contains("android") || it == "google" || it == "googleplay" }
        val hasIos = declaredDevices.any { it.contains("iphone") || it.contains("ipad") || it.contains("ios") || it == "apple" }
        val hasWeb = declaredDevices.any { 
            it == "web" || it.contains("web") || it == "desktop" || it == "browser" || it == "pc" || it == "windows" || it == "mac" || 
            it == "all" || it == "*" || it == "online"
        }
        val hasMobileGeneric = declaredDevices.any { it == "mobile" || it == "phone" || it == "tablet" }

        // Rule: an Apple store URL without a Play Store URL -> Drop
        if (isIosStore && !isKnownAndroidStore) {
            return false
        }

        // Rule: If it targets Android, Web, or Generic Mobile (without saying it's iOS)
        if (hasAndroid || hasWeb || (hasMobileGeneric && !hasIos) || isKnownAndroidStore || (!hasIos)) {
            return true
        }

        return false
    }
}
