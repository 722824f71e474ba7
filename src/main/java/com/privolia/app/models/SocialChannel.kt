package com.privolia.app.models

// --- Social Channels ---

data class SocialChannel(
    val id: String,
    val type: String,                     // "telegram" | "youtube" | "twitter" | "tiktok" | "instagram" | "discord" | "facebook" | "website" | "whatsapp" | free-form
    val name: String,
    val handle: String? = null,
    val description: String? = null,
    val logoUrl: String? = null,
    val joinUrl: String? = null,
    val viewUrl: String? = null,
    val enabled: Boolean = true,
    val sortOrder: Int = 0,
    val followerCount: Int? = null,       // optional display stat
    val ctaLabel: String? = null,         // override for button text
    val accentStart: String? = null,
    val accentEnd: String? = null
) {
    /** URL to open when the card is tapped. Prefers the join link over
     *  the view link. */
    val primaryUrl: String? get() = joinUrl ?: viewUrl

    /** User-facing CTA text. Falls back on a per-type default when
     *  `ctaLabel` is not set. */
    val resolvedCta: String get() = ctaLabel ?: when (type.lowercase()) {
        "telegram" -> "Join"
        "youtube" -> "Subscribe"
        "twitter" -> "Follow"
        "tiktok" -> "Follow"
        "instagram" -> "Follow"
        "facebook" -> "Like"
        "website" -> "Visit"
        "discord" -> "Join"
        "whatsapp" -> "Message"
        else -> "View"
    }
}
