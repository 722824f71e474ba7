/*
 * Converts loosely shaped backend JSON into app model objects and adds derived views of those
 * models. The to* converters read each field from several alternative key spellings through
 * optFirstNonBlank and the opt*Any helpers, and nullIfBlank treats placeholder text such as "null"
 * or "{}" as missing. Action values are split into an in-app action and a web action by whether
 * they start with "http". The resolvedAction and resolvedWebAction extensions later read those
 * fields back in a fixed priority. Other helpers filter and order banners, merge offers that share
 * a normalized title, screen tasks against store listing rules and pick an icon URL for
 * transactions.
 */
package com.privolia.app.models

import java.util.Locale
import org.json.JSONObject

/**
 * Groups offers by normalizeOfferTitle. In each group with more than one offer, it prefers offers
 * that look already started (a listed status, or any progress, completed goal or claimed reward)
 * and keeps the highest reward among them. Example: "Game X [Android]" pending with reward 50 and
 * "game x - iOS" untouched with reward 100 both become "gamex", so the pending 50 wins. Output
 * order is the order in which each group's first offer appears.
 */
fun deduplicateOffersByHighestReward(offers: List<Offer>?): List<Offer> {
    // A null list yields an empty list. A single offer comes back as the same list without
    // grouping.
    if (offers.isNullOrEmpty() || offers.size <= 1) return offers ?: emptyList()

    return offers.groupBy { offer ->
        val normalized = normalizeOfferTitle(offer.title)
        // Titles that normalize to nothing are keyed by id, so such offers never merge with each
        // other.
        if (normalized.isBlank()) "_id_${offer.id}" else normalized
    }.values.map { sameTitleOffers ->
        if (sameTitleOffers.size == 1) {
            sameTitleOffers.first()
        } else {
            val activePreferred = sameTitleOffers.filter { offer ->
                offer.status.equals("started", ignoreCase = true) ||
                    offer.status.equals("in_progress", ignoreCase = true) ||
                    offer.status.equals("in-progress", ignoreCase = true) ||
                    offer.status.equals("in progress", ignoreCase = true) ||
                    offer.status.equals("pending", ignoreCase = true) ||
                    offer.status.equals("ongoing", ignoreCase = true) ||
                    offer.progressPercentage > 0 ||
                    offer.completedGoals > 0 ||
                    offer.claimedReward > 0
            }

            // If no offer in the group looks started, every offer in the group competes on reward
            // alone.
            val candidates = activePreferred.ifEmpty { sameTitleOffers }
            // maxByOrNull keeps the first of several equal rewards, so list order breaks ties.
            candidates.maxByOrNull { it.reward } ?: candidates.first()
        }
    }
}

/** True if task is safe for Play/Amazon listing (no rate-for-stars). */
val OneStepTask.isCompliantWithStorePolicy: Boolean
    get() {
        // Both checks are plain substring tests on lowercased text, so a listed word anywhere in
        // the title, even inside a longer word, rejects the task.
        val t = title.lowercase()
        val url = actionUrl.lowercase()
        if (t.contains("rate") || t.contains("review") || t.contains("rating") ||
            t.contains("5 star") || t.contains("5-star")
        ) return false
        // Action links that open a store listing page or use the market: scheme also reject the
        // task.
        if (url.contains("play.google.com/store/apps") || url.contains("amazon.com/gp/mas") ||
            url.contains("market://")
        ) return false
        return true
    }

/**
 * Looks only at the highest-priority action from resolvedAction. A banner with an in-app action
 * and a separate web action is therefore not external.
 */
val BannerItem.isExternalAction: Boolean
    get() {
        val action = resolvedAction()
        return action?.startsWith("http") == true
    }

/**
 * A non-null enabled flag overrides isActive. A banner with no image URL is never visible,
 * whatever its flags.
 */
val BannerItem.isVisibleBanner: Boolean
    get() = (enabled ?: isActive) && !imageUrl.isNullOrBlank()

/**
 * Prefix test that decides whether an action value goes to the web slot or the in-app slot.
 */
private fun isWebUrl(value: String?): Boolean {
    return value?.startsWith("http") == true
}

/**
 * Builds a comparison key: lowercase, drop [..] and (..) tags, cut off a ":" or " -" suffix that
 * starts with a platform or region word or a call-to-action word, then keep only a-z and 0-9.
 * Example: "Coin Quest: Install and reach level 10" becomes "coinquest".
 */
fun normalizeOfferTitle(title: String?): String {
    // A null or blank title gives "", which deduplicateOffersByHighestReward treats as having no
    // title.
    val raw = title?.trim()?.ifBlank { null } ?: return ""
    // If stripping removes everything, as with ": Android", the key falls back to the whole title
    // reduced to letters and digits ("android").
    return raw
        .lowercase()
        .replace(Regex("\\[[a-z0-9_\\-\\s]+\\]|\\([a-z0-9_\\-\\s]+\\)"), " ")
        .replace(Regex("(?::|\\s+-)\\s*(?:android|ios|apk|mobile|in|us|uk|global|all)\\b.*$"), " ")
        .replace(Regex("(?::|\\s+-)\\s*(?:play|install|download|reach|open|sign\\s*up|register|complete|earn|win|cash|rewards?).*$"), " ")
        .replace(Regex("[^a-z0-9]"), "")
        .ifBlank { raw.lowercase().replace(Regex("[^a-z0-9]"), "") }
}

/**
 * Trims, then returns null for empty text or placeholder values. "null", "undefined", "none" and
 * "[object Object]" are matched ignoring case, "{}" and "[]" exactly. Any other value comes back
 * trimmed.
 */
private fun String?.nullIfBlank(): String? = this?.trim()?.takeIf { value ->
    value.isNotEmpty() &&
        !value.equals("null", ignoreCase = true) &&
        !value.equals("undefined", ignoreCase = true) &&
        !value.equals("none", ignoreCase = true) &&
        !value.equals("[object Object]", ignoreCase = true) &&
        value != "{}" &&
        value != "[]"
}

/**
 * The first key that is present and not JSON null decides the result, even if optBoolean cannot
 * read it. Example: {"enabled":"yes","isActive":false} returns defaultValue, and isActive is never
 * consulted.
 */
private fun JSONObject.optBooleanAny(defaultValue: Boolean, vararg keys: String): Boolean {
    for (key in keys) {
        if (has(key) && !isNull(key)) return optBoolean(key, defaultValue)
    }
    return defaultValue
}

/**
 * Non-string values come back in their string form. Keys holding blank or placeholder text are
 * skipped, and the next key is tried.
 */
internal fun JSONObject.optFirstNonBlank(vararg keys: String): String? {
    for (key in keys) {
        val value = optString(key, "").nullIfBlank()
        if (value != null) return value
    }
    return null
}

/**
 * Unlike the Int, Long and Boolean helpers, a present value that is neither a number nor a
 * parsable string is skipped, and later keys are still tried. Example: {"a":"x","b":0.5} with keys
 * a, b gives 0.5.
 */
private fun JSONObject.optFloatAny(defaultValue: Float = 0f, vararg keys: String): Float {
    for (key in keys) {
        if (has(key) && !isNull(key)) {
            val raw = opt(key)
            val value = when (raw) {
                is Number -> raw.toFloat()
                is String -> raw.toFloatOrNull()
                else -> null
            }
            if (value != null) return value
        }
    }
    return defaultValue
}

/**
 * Stops at the first present, non-null key, as optBooleanAny does; an unreadable value there
 * yields defaultValue.
 */
private fun JSONObject.optIntAny(defaultValue: Int = 0, vararg keys: String): Int {
    for (key in keys) {
        if (has(key) && !isNull(key)) return optInt(key, defaultValue)
    }
    return defaultValue
}

/**
 * Same first-present-key rule as optIntAny, with a Long result.
 */
private fun JSONObject.optLongAny(defaultValue: Long = 0L, vararg keys: String): Long {
    for (key in keys) {
        if (has(key) && !isNull(key)) return optLong(key, defaultValue)
    }
    return defaultValue
}

/**
 * Priority: platform action, then click action, then deep link, then web action. Each field must
 * pass nullIfBlank to count.
 */
fun BannerItem.resolvedAction(): String? {
    return androidAction.nullIfBlank()
        ?: clickAction.nullIfBlank()
        ?: deepLink.nullIfBlank()
        ?: webAction.nullIfBlank()
}

/**
 * An explicit web action wins. Otherwise the resolved action is used only when it is an http link.
 */
fun BannerItem.resolvedWebAction(): String? {
    return webAction.nullIfBlank() ?: resolvedAction()?.takeIf { it.startsWith("http") }
}

/**
 * Tries direct icon fields, then URLs inside the metadata JSON, then the backend registry keyed by
 * descriptive text, then fixed keyword icons. Returns null when nothing matches.
 */
fun Transaction.resolvedIconUrl(): String? {
    // Fields are taken in this order, and only the first non-placeholder one is considered.
    val directUrl = mediaUrl?.trim().nullIfBlank()
        ?: imageUrl?.trim().nullIfBlank()
        ?: icon?.trim().nullIfBlank()
        ?: transactionIcon?.trim().nullIfBlank()
    // Only values that look like a link or path are returned here. A bare name such as an icon
    // keyword falls through to the text matching below.
    if (!directUrl.isNullOrBlank() && (directUrl.startsWith("http") || directUrl.contains("/"))) return directUrl

    // Check metadata
    val meta = metadata
    // Metadata is parsed as a JSON object. Malformed or non-object metadata is ignored, and the
    // search continues.
    if (!meta.isNullOrBlank()) {
        try {
            val obj = org.json.JSONObject(meta)
            // Among the non-blank metadata fields, the first one in this key order that looks like
            // a link or path is chosen.
            val metaUrl = listOfNotNull(
                obj.optString("taskIcon").takeIf { it.isNotBlank() },
                obj.optString("imageUrl").takeIf { it.isNotBlank() },
                obj.optString("iconUrl").takeIf { it.isNotBlank() },
                obj.optString("mediaUrl").takeIf { it.isNotBlank() },
                obj.optString("icon").takeIf { it.isNotBlank() },
                obj.optString("logoUrl").takeIf { it.isNotBlank() }
            ).firstOrNull { it.startsWith("http") || it.contains("/") }

            if (metaUrl != null) return metaUrl
        } catch (_: Exception) {}
    }

    // The descriptive fields are joined with spaces and lowercased with Locale.ROOT, so keyword
    // matching does not depend on the device language.
    val searchString = listOfNotNull(description, transactionIcon, icon, type, codeLabel, pinLabel, instructions)
        .joinToString(" ")
        .lowercase(Locale.ROOT)

    // 1. Check backend icon registry first
    BackendIconRegistry.findBackendIcon(searchString)?.let { return it }

    // 2. Built-in fallback icons by keyword
    return when {
        // Branches are tested top to bottom, and the first keyword hit wins. Example: "redeem
        // voucher via bank transfer" matches the voucher branch before the bank branch.
        searchString.contains("amazon") -> "https://upload.wikimedia.org/wikipedia/commons/d/de/Amazon_icon.png"
        searchString.contains("google play") || searchString.contains("play store") || searchString.contains("googleplay") || searchString.contains("play card") -> "https://cdn-icons-png.flaticon.com/512/300/300218.png"
        searchString.contains("upi") -> "https://cdn-icons-png.flaticon.com/512/10110/10110403.png"
        searchString.contains("paytm") -> "https://cdn-icons-png.flaticon.com/512/825/825454.png"
        searchString.contains("paypal") -> "https://cdn-icons-png.flaticon.com/512/174/174861.png"
        searchString.contains("crypto") || searchString.contains("usdt") || searchString.contains("binance") || searchString.contains("bitcoin") || searchString.contains("btc") -> "https://raw.githubusercontent.com/spothq/cryptocurrency-icons/master/128/color/usdt.png"
        searchString.contains("apple") || searchString.contains("itunes") -> "https://cdn-icons-png.flaticon.com/512/731/731985.png"
        searchString.contains("roblox") -> "https://cdn-icons-png.flaticon.com/512/5969/5969248.png"
        searchString.contains("steam") -> "https://cdn-icons-png.flaticon.com/512/3670/3670157.png"
        searchString.contains("spin") -> "https://cdn-icons-png.flaticon.com/512/8636/8636044.png"
        searchString.contains("scratch") -> "https://cdn-icons-png.flaticon.com/512/2822/2822683.png"
        searchString.contains("promo") || searchString.contains("voucher") || searchString.contains("coupon") -> "https://cdn-icons-png.flaticon.com/512/879/879757.png"
        searchString.contains("streak") || searchString.contains("daily_bonus") || searchString.contains("daily bonus") || searchString.contains("daily streak") -> "https://cdn-icons-png.flaticon.com/512/785/785116.png"
        searchString.contains("referral") || searchString.contains("invite") -> "https://cdn-icons-png.flaticon.com/512/1534/1534938.png"
        searchString.contains("milestone") || searchString.contains("tier") || searchString.contains("level") || searchString.contains("trophy") -> "https://cdn-icons-png.flaticon.com/512/3112/3112946.png"
        // These general words come after the more specific keywords, so a text like "daily streak
        // task" gets the streak icon.
        searchString.contains("task") || searchString.contains("offer") || searchString.contains("survey") -> "https://cdn-icons-png.flaticon.com/512/4300/4300059.png"
        searchString.contains("bank") || searchString.contains("transfer") -> "https://cdn-icons-png.flaticon.com/512/2830/2830284.png"
        else -> null
    }
}

/**
 * Same rule as the banner version: an explicit web action first, then an http resolved action.
 */
fun NotificationButton.resolvedWebAction(): String? {
    return webAction.nullIfBlank() ?: resolvedAction()?.takeIf { it.startsWith("http") }
}

/**
 * Same web-action rule as for buttons and banners.
 */
fun AppNotification.resolvedWebAction(): String? {
    return webAction.nullIfBlank() ?: resolvedAction()?.takeIf { it.startsWith("http") }
}

/**
 * Same priority order as BannerItem.resolvedAction.
 */
fun NotificationButton.resolvedAction(): String? {
    return androidAction.nullIfBlank()
        ?: clickAction.nullIfBlank()
        ?: deepLink.nullIfBlank()
        ?: webAction.nullIfBlank()
}

/**
 * Same priority order as the banner and button versions.
 */
fun AppNotification.resolvedAction(): String? {
    return androidAction.nullIfBlank()
        ?: clickAction.nullIfBlank()
        ?: deepLink.nullIfBlank()
        ?: webAction.nullIfBlank()
}

/**
 * Same priority order; inbox items have no web-action variant here.
 */
fun NotificationInboxItem.resolvedAction(): String? {
    return androidAction.nullIfBlank()
        ?: clickAction.nullIfBlank()
        ?: deepLink.nullIfBlank()
        ?: webAction.nullIfBlank()
}

/**
 * Fields are read from the top level first and from the optional "config" object second. Title,
 * image and action fall back to values derived from the feature id.
 */
fun JSONObject.toAdminFeatureItem(): AdminFeatureItem {
    val config = optJSONObject("config")
    // Removes one "FEATURE#" or "FEATURE_" prefix. Example: "FEATURE#daily_bonus" becomes
    // "daily_bonus". A missing id becomes "".
    val featureId = optFirstNonBlank("id", "uid", "featureId", "feature_id")
        .orEmpty()
        .removePrefix("FEATURE#")
        .removePrefix("FEATURE_")
        .trim()
    val rawTitle = optFirstNonBlank("title", "name", "label")
    // "referral_program" is checked before "referral", so it gets its own label. Unknown ids
    // become words: "weekly_quiz" becomes "Weekly quiz".
    val safeTitle = rawTitle ?: when {
        featureId.contains("daily_bonus") -> "Daily Bonus"
        featureId.contains("spin_wheel") -> "Spin & Win"
        featureId.contains("scratch_card") -> "Scratch Card"
        featureId.contains("referral_program") -> "Referral Program"
        featureId.contains("referral") -> "Refer & Earn"
        featureId.contains("leaderboard") -> "Leaderboard"
        featureId.contains("offerwall") -> "Offerwalls"
        featureId.contains("earn_tasks") -> "Earn Tasks"
        else -> featureId.replace("_", " ").replaceFirstChar { it.uppercase() }
    }
    
    // Primary image extraction directly on top level using all fallbacks
    val imgRaw = optFirstNonBlank(
        "imageUrl", "image_url", "image", "img", 
        "iconUrl", "icon_url", "icon", 
        "bannerUrl", "banner_url", "banner", 
        "mediaUrl", "media_url", "artwork", 
        "thumbnail", "actionUrl", "action_url", 
        "pic", "photo", "cardImage", "card_image", "bgImage", "bg_image"
    ) ?: config?.optFirstNonBlank(
        "imageUrl", "image_url", "image", "img", 
        "iconUrl", "icon_url", "icon", 
        "bannerUrl", "banner_url", "banner", 
        "mediaUrl", "media_url", "artwork", 
        "thumbnail", "cardImage", "card_image", "animationUrl", "animation_url"
    ).orEmpty()
    
    // The integration id doubles as an image URL when it is a web link
    val rawIntegrationId = optFirstNonBlank("integrationId", "integration_id")
        ?: config?.optFirstNonBlank("integrationId", "integration_id").orEmpty()
    // The integration id is used as an image only when it starts with "http"; otherwise it is
    // dropped.
    val safeIntegrationId = if (rawIntegrationId.startsWith("http")) rawIntegrationId else ""
        
    // Priority: an explicit image, then an http integration id, then a fixed image chosen by id
    // keyword, else "".
    val finalImageUrl = when {
        imgRaw.isNotBlank() -> imgRaw
        safeIntegrationId.isNotBlank() -> safeIntegrationId
        featureId.contains("scratch_card") -> "https://assets.rewards-app.example/images/scratch.png"
        featureId.contains("spin_wheel") -> "https://assets.rewards-app.example/images/spin.png"
        featureId.contains("referral") -> "https://assets.rewards-app.example/images/refer.png"
        featureId.contains("offerwall") -> "https://assets.rewards-app.example/images/offerwall.png"
        featureId.contains("earn_tasks") -> "https://assets.rewards-app.example/images/tasks.png"
        featureId.contains("daily_bonus") -> "https://assets.rewards-app.example/images/daily_bonus.png"
        else -> ""
    }
    // The last fallback is the feature id, so the action is never null, though it is "" when the
    // id is empty.
    val safeAction = optFirstNonBlank("clickAction", "click_action", "action", "url", "target", "deepLink", "deep_link")
        ?: config?.optFirstNonBlank("clickAction", "click_action", "action", "url", "target")
        ?: featureId
    // A numeric "reward" is truncated to Int (12.9 gives 12). A string that does not parse as an
    // Int, such as "12.5", gives 0. An absent, null or other-typed reward falls back to coins,
    // amount or points.
    val rawReward = opt("reward")
    val safeReward = when (rawReward) {
        is Number -> rawReward.toInt()
        is String -> rawReward.toIntOrNull() ?: 0
        else -> optIntAny(0, "coins", "amount", "points")
    }
    // With no reward text, a positive reward is shown as "+25"-style text; otherwise the text
    // stays null.
    val safeRewardText = optFirstNonBlank("rewardText", "reward_text", "reward_label")
        ?.takeIf { it.isNotBlank() }
        ?: if (safeReward > 0) "+$safeReward" else null
    val safeSubtitle = optFirstNonBlank("subtitle", "desc", "description", "sublabel")
    // "color" and "background" are only fallbacks for the start color. The end color has one key
    // and a fixed default.
    val startColor = optFirstNonBlank("bgColorStart", "color", "background") ?: "#6366F1"
    val endColor = optFirstNonBlank("bgColorEnd") ?: "#4F46E5"
    val lottieUrl = optFirstNonBlank("lottieUrl", "lottie_url", "lottie").orEmpty()
    val viewType = optFirstNonBlank("view_type", "viewType", "type") ?: "card"

    // Layout values come from config via optInt, and 0 is turned into null, so an explicit 0 reads
    // as unset. Without config, all layout fields are null except isGlass, which is false.
    return AdminFeatureItem(
        id = featureId,
        title = safeTitle,
        imageUrl = finalImageUrl,
        bgColorStart = startColor,
        bgColorEnd = endColor,
        clickAction = safeAction,
        lottieUrl = lottieUrl,
        subtitle = safeSubtitle,
        rewardText = safeRewardText,
        reward = safeReward,
        viewType = viewType,
        width = config?.optInt("width")?.takeIf { it != 0 },
        height = config?.optInt("height")?.takeIf { it != 0 },
        borderRadius = config?.optInt("borderRadius")?.takeIf { it != 0 },
        isGlass = config?.optBoolean("isGlass", false) ?: false,
        iconSize = config?.optInt("iconSize")?.takeIf { it != 0 },
        contentScale = config?.optString("contentScale", "fit"),
        orientation = config?.optString("orientation", "vertical")
    )
}

/**
 * Actions are split as in the banner parser. Sizes and opacity get presentation-dependent defaults
 * and are clamped to fixed ranges.
 */
fun JSONObject.toAppNotification(): AppNotification {
    val config = optJSONObject("config")
    val rawAction = optFirstNonBlank("clickAction", "click_action", "action", "actionUrl", "action_url")
    // Platform action: an explicit value, else the generic action if it is not a web link, else
    // the deep link.
    val androidAct = optFirstNonBlank("androidAction", "android_action")
        ?: rawAction?.takeIf { !isWebUrl(it) }
        ?: optFirstNonBlank("deepLink", "deep_link")
    // Web action: an explicit value, else the generic action only when it is an http link.
    val webAct = optFirstNonBlank("webAction", "web_action")
        ?: rawAction?.takeIf { isWebUrl(it) }
    
    // The click action keeps the generic action even when it is a web link, because rawAction
    // comes before webAct.
    val resolvedAct = androidAct 
        ?: rawAction
        ?: optFirstNonBlank("deepLink", "deep_link") 
        ?: webAct
    
    // Array entries that are not objects or have no text are skipped. Default button ids follow
    // array positions, so if entry 0 is skipped, the next button gets "btn_2".
    val parsedButtons = mutableListOf<NotificationButton>()
    optJSONArray("buttons")?.let { array ->
        for (i in 0 until array.length()) {
            array.optJSONObject(i)?.toNotificationButton(i)?.let { parsedButtons.add(it) }
        }
    }
    
    // presentation is used here only to pick defaults, and it is compared case-sensitively with
    // "bottom_sheet".
    val presentation = optFirstNonBlank("presentation") ?: "popup"
    val displayBehavior = optFirstNonBlank("displayBehavior") ?: "once"
    // Lowercased only for the count: "Once" gives 1, "twice" gives 2, and anything else gives 0.
    val safeDisplayBehavior = displayBehavior.lowercase(Locale.ROOT)
    val defaultShowCount = when (safeDisplayBehavior) {
        "once" -> 1
        "twice" -> 2
        else -> 0
    }
    val dismissible = optBoolean("isDismissible", true)
    val defaultOverlayOpacity = if (presentation == "bottom_sheet") 0.28f else 0.38f
    // Width: maxWidthDp, else maxWidth, else 460 or 360, clamped to 280..640. A value of 900
    // becomes 640; zero or negative values fall through.
    val safeMaxWidth = (config?.optInt("maxWidthDp")?.takeIf { it > 0 }
        ?: config?.optInt("maxWidth")?.takeIf { it > 0 }
        ?: if (presentation == "bottom_sheet") 460 else 360).coerceIn(280, 640)
    // Height falls back to the "imageHeight" key too, which also feeds safeImageHeight, so one
    // value can set both.
    val safeMaxHeight = (config?.optInt("heightDp")?.takeIf { it > 0 }
        ?: config?.optInt("imageHeight")?.takeIf { it > 0 }
        ?: if (presentation == "bottom_sheet") 320 else 420).coerceIn(220, 720)
    // Image height is clamped to 72..320. A bottom sheet defaults to 120, anything else to 180.
    val safeImageHeight = (config?.optInt("imageHeightDp")?.takeIf { it > 0 }
        ?: config?.optInt("imageHeight")?.takeIf { it > 0 }
        ?: if (presentation == "bottom_sheet") 120 else 180).coerceIn(72, 320)
    
    // maxShowCount: top-level keys win, then config, then the behavior default, and negative
    // values become 0. showCloseButton: top level, then config, then isDismissible. Opacity is
    // clamped to 0..0.75. deepLink falls back to the platform action when it contains the app
    // scheme.
    return AppNotification(
        id = optFirstNonBlank("id", "uid").orEmpty(),
        title = optFirstNonBlank("title").orEmpty(),
        message = optFirstNonBlank("message").orEmpty(),
        imageUrl = optFirstNonBlank("imageUrl", "image_url"),
        clickAction = resolvedAct,
        androidAction = androidAct,
        webAction = webAct,
        deepLink = optFirstNonBlank("deepLink", "deep_link")
            ?: androidAct?.takeIf { it.contains("privolia://") },
        buttons = parsedButtons,
        enabled = optBoolean("enabled", true),
        isDismissible = dismissible,
        showCloseButton = optBoolean("showCloseButton", config?.optBoolean("showCloseButton", dismissible) ?: dismissible),
        type = optFirstNonBlank("type") ?: "info",
        presentation = optFirstNonBlank("presentation") ?: "popup",
        displayBehavior = optFirstNonBlank("displayBehavior") ?: "once",
        maxShowCount = optIntAny(config?.optInt("maxShowCount", defaultShowCount) ?: defaultShowCount, "maxShowCount", "max_show_count").coerceAtLeast(0),
        backgroundColor = config?.optFirstNonBlank("backgroundColor", "bgColor") ?: "#0f172a",
        titleColor = config?.optFirstNonBlank("titleColor") ?: "#ffffff",
        bodyColor = config?.optFirstNonBlank("bodyColor") ?: "#cbd5e1",
        overlayOpacity = (config?.optFloatAny(defaultOverlayOpacity, "overlayOpacity") ?: defaultOverlayOpacity).coerceIn(0f, 0.75f),
        maxWidthDp = safeMaxWidth,
        heightDp = safeMaxHeight,
        imageHeightDp = safeImageHeight,
        isGlass = config?.optBoolean("isGlass", false) ?: false,
        sortOrder = this.optInt("sortOrder", 100)
    )
}

/**
 * Unlike the notification parser, this one reads "actionUrl" and "clickAction" keys separately. A
 * non-web actionUrl can still become the platform action after the deep link.
 */
fun JSONObject.toBannerItem(): BannerItem {
    val rawAction = optFirstNonBlank("actionUrl", "action_url", "url")
    val rawClickAction = optFirstNonBlank("clickAction", "click_action", "action")
    val androidAct = optFirstNonBlank("androidAction", "android_action")
        ?: rawClickAction?.takeIf { !isWebUrl(it) }
        ?: optFirstNonBlank("deepLink", "deep_link")
        ?: rawAction?.takeIf { !isWebUrl(it) }
    // Only actionUrl-style keys feed the web fallback. A web link given under clickAction stays
    // only in the click action.
    val webAct = optFirstNonBlank("webAction", "web_action")
        ?: rawAction?.takeIf { isWebUrl(it) }
    // rawAction is the last fallback, so a banner with only a web link still gets a click action.
    val resolvedClick = androidAct
        ?: rawClickAction
        ?: optFirstNonBlank("deepLink", "deep_link")
        ?: webAct
        ?: rawAction
    // The first present flag key decides, and the result fills both isActive and enabled, so the
    // two always agree.
    val enabledVal = optBooleanAny(
        true,
        "enabled", "isActive", "is_active", "active"
    )
    // Defaults: 5000 ms duration, priority 1, target countries "ALL". The deep link falls back to
    // an app-scheme platform action.
    return BannerItem(
        id = optFirstNonBlank("id", "uid", "bannerId", "banner_id").orEmpty(),
        imageUrl = optFirstNonBlank("imageUrl", "image_url", "image"),
        clickAction = resolvedClick,
        androidAction = androidAct,
        webAction = webAct,
        deepLink = optFirstNonBlank("deepLink", "deep_link") ?: androidAct?.takeIf { it.contains("privolia://") },
        title = optFirstNonBlank("title"),
        isActive = enabledVal,
        enabled = enabledVal,
        durationMs = optLongAny(5000L, "durationMs", "duration_ms", "displayDurationMs"),
        priority = optIntAny(1, "priority", "sortOrder", "sort_order", "order"),
        enableAnalytics = optBooleanAny(false, "enableAnalytics", "enable_analytics"),
        targetCountries = optFirstNonBlank("targetCountries", "target_countries") ?: "ALL"
    )
}

/**
 * index is the entry's position in the "buttons" array and is used only for the default id.
 */
private fun JSONObject.toNotificationButton(index: Int): NotificationButton? {
    val rawAction = optFirstNonBlank("clickAction", "click_action", "action", "actionUrl", "action_url")
    val androidAct = optFirstNonBlank("androidAction", "android_action")
        ?: rawAction?.takeIf { !isWebUrl(it) }
        ?: optFirstNonBlank("deepLink", "deep_link")
    val webAct = optFirstNonBlank("webAction", "web_action")
        ?: rawAction?.takeIf { isWebUrl(it) }
    val resolvedClick = androidAct
        ?: rawAction
        ?: optFirstNonBlank("deepLink", "deep_link")
        ?: webAct
    // A button without visible text is dropped. The action work above is discarded in that case.
    val label = optFirstNonBlank("text") ?: return null
    // Defaults: the "primary" variant and dismissal after the action. The deep link falls back to
    // an app-scheme platform action.
    return NotificationButton(
        id = optFirstNonBlank("id") ?: "btn_${index + 1}",
        text = label,
        variant = optFirstNonBlank("variant", "type") ?: "primary",
        clickAction = resolvedClick,
        androidAction = androidAct,
        webAction = webAct,
        deepLink = optFirstNonBlank("deepLink", "deep_link") ?: androidAct?.takeIf { it.contains("privolia://") },
        bgColor = optFirstNonBlank("bgColor"),
        textColor = optFirstNonBlank("textColor"),
        dismissAfterAction = optBoolean("dismissAfterAction", true)
    )
}

/**
 * Missing text fields become "" rather than null. Icon sizes and radius of 0 or less become null,
 * meaning unset.
 */
fun JSONObject.toOneStepTask(): OneStepTask = OneStepTask(
    id = optFirstNonBlank("id", "taskId", "task_id", "uid").orEmpty(),
    title = optFirstNonBlank("title", "name").orEmpty(),
    icon = optFirstNonBlank("icon", "iconUrl", "icon_url").orEmpty(),
    reward = optIntAny(0, "reward", "amount", "coins"),
    actionUrl = optFirstNonBlank("actionUrl", "action_url", "url").orEmpty(),
    completed = optBooleanAny(false, "completed", "isCompleted", "is_completed"),
    enabled = optBooleanAny(true, "enabled", "isActive", "is_active"),
    privacyPolicyUrl = optFirstNonBlank("privacyPolicyUrl", "privacy_policy_url"),
    termsUrl = optFirstNonBlank("termsUrl", "terms_url"),
    transactionIcon = optFirstNonBlank("transactionIcon", "transaction_icon"),
    sortOrder = optIntAny(0, "sortOrder", "sort_order", "order"),
    iconWidth = optIntAny(0, "iconWidth", "icon_width").takeIf { it > 0 },
    iconHeight = optIntAny(0, "iconHeight", "icon_height").takeIf { it > 0 },
    borderRadius = optIntAny(0, "borderRadius", "border_radius").takeIf { it > 0 },
    isGlass = optBooleanAny(false, "isGlass", "is_glass")
)

/**
 * Keeps visible banners only and sorts by ascending priority number, then by id. A banner with
 * priority 1 comes before one with priority 2.
 */
fun Iterable<BannerItem>.visibleSortedBanners(): List<BannerItem> =
    filter { it.isVisibleBanner }
        .sortedWith(compareBy<BannerItem> { it.priority }.thenBy { it.id })
