/*
 * Decides whether an ad may be shown and which ad unit to use. It relies on an ads config fetched
 * from the backend and held in a shared in-memory cache, plus per-placement and per-session
 * counters stored in SharedPreferences. The lookups take a passed config or fall back to the
 * cache. shouldShowAd gates a display by session cap, cooldown and action count, and recordAdShown
 * must follow an actual display so those gates see it. The count formatters are separate from ads
 * and use Indian digit grouping for country IN.
 */
package app.ads

import app.api.ApiClient
import app.api.PrivoliaApi
import com.privolia.app.models.AndroidAdPlacement
import com.privolia.app.models.AndroidAdsConfig
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * Server-driven ad policy that mirrors backend mobile ads config.
 * Handles sessions, frequency capping, placement mapping, and ad unit fallbacks.
 */
object AdPolicy {
    /**
     * Every helper below reads this when its config argument is null. It is volatile so a value
     * stored by a fetch on one thread is seen on others.
     */
    @Volatile
    var cachedAdsConfig: AndroidAdsConfig? = null

    /**
     * This is set only when a fetch returns a non-null ads block, so failed or empty fetches don't
     * extend the 30-second cache window.
     */
    @Volatile
    var lastFetchMillis: Long = 0L

    suspend fun fetchAdsConfig(
        context: android.content.Context,
        api: ApiClient,
        platform: String,
        countryCode: String?,
        deferAdsUntilInteractive: Boolean,
        highRamDevice: Boolean,
        forceRefresh: Boolean = false,
        _appVersion: String = ""
    ): AndroidAdsConfig? {
        val now = System.currentTimeMillis()
        // The cache is served for 30 seconds after the last successful fetch unless forceRefresh
        // is set. With nothing cached, every call goes to the network.
        if (!forceRefresh && cachedAdsConfig != null && now - lastFetchMillis < 30_000L) {
            return cachedAdsConfig
        }

        return try {
            // Throws ClassCastException if api is not a PrivoliaApi; the catch below turns that
            // into the cached value.
            val data = api.gson.fromJson((api as PrivoliaApi).getSystemConfig(context, _appVersion, platform, countryCode, deferAdsUntilInteractive, highRamDevice, forceRefresh).toString(), com.privolia.app.models.SystemConfigResponse::class.java)
            val ads = data.data?.config?.ads
            // A response without an ads block leaves the previous cache and timestamp in place, so
            // the old config is returned.
            if (ads != null) {
                cachedAdsConfig = ads
                lastFetchMillis = now
            }
            cachedAdsConfig
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine stops instead of getting the
            // cached value like other failures.
            throw e
        } catch (e: Exception) {
            cachedAdsConfig
        }
    }

    fun isPlacementReady(config: AndroidAdsConfig?, placementKey: String): Boolean {
        val ads = config ?: cachedAdsConfig ?: return false
        if (!ads.enabled) return false
        val placement = findPlacement(ads, placementKey) ?: return false
        if (!placement.enabled) return false
        // A blank fallback is passed, so interstitial and rewarded placements get the built-in
        // units and count as ready whenever enabled. Banner and app_open placements need a unit in
        // the config.
        val adUnit = resolveAdUnitId(ads, placement, "")
        return adUnit.isNotBlank()
    }

    fun formatCount(value: Long, countryCode: String?): String {
        // The country match trims and ignores case. Null or other codes use US grouping, e.g.
        // 1234567 becomes 1,234,567.
        val isIndia = countryCode?.trim()?.equals("IN", ignoreCase = true) == true
        return if (isIndia) formatWithCommas(value) else String.format(Locale.US, "%,d", value)
    }

    fun formatCompactCount(value: Long, countryCode: String?): String {
        val isIndia = countryCode?.trim()?.equals("IN", ignoreCase = true) == true
        // Values under 100,000 are not shortened, e.g. 99999 for IN gives 99,999.
        if (value < 100_000L) {
            return if (isIndia) formatWithCommas(value) else String.format(Locale.US, "%,d", value)
        }

        // Below one billion the value is scaled to thousands, so 250000 becomes 250.0 with suffix
        // k. From one billion up it is scaled to billions.
        val (scaled, suffix) = if (value < 1_000_000_000L) {
            (value / 1_000.0) to "k"
        } else {
            (value / 1_000_000_000.0) to "b"
        }

        // 150.0 gives 150k. 12.0 (twelve billion) gives 12b with the .0 dropped. 1.23456789
        // becomes 1.23, and then 1.23b after trailing zeros and the dot are trimmed.
        val compact = when {
            scaled >= 100 -> String.format(Locale.US, "%.0f", scaled)
            scaled >= 10 -> {
                val text = String.format(Locale.US, "%.1f", scaled)
                if (text.endsWith(".0")) text.substringBefore(".") else text
            }
            else -> String.format(Locale.US, "%.2f", scaled).trimEnd('0').trimEnd('.')
        }

        return compact + suffix
    }

    fun shouldShowAd(context: android.content.Context, placementKey: String, placement: AndroidAdPlacement?): Boolean {
        // Only the cached config is read, so this returns false until fetchAdsConfig has stored
        // one. The placement comes from the caller rather than being looked up by key.
        val ads = cachedAdsConfig ?: return false
        placement ?: return false
        if (!ads.enabled || !placement.enabled) return false

        val prefs = context.getSharedPreferences("server_ad_policy", android.content.Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        val actionCountKey = "${placementKey}_count"
        val lastShownKey = "${placementKey}_last"

        // Loading the session also stamps it active now, so every check, even one returning false,
        // keeps the session from expiring.
        val sessionState = loadSessionState(prefs, now, ads)
        val maxAdsPerSession = ads.maxAdsPerSession.coerceAtLeast(0)
        // A cap of zero or less means there is no session limit.
        if (maxAdsPerSession > 0 && sessionState.adsShown >= maxAdsPerSession) {
            return false
        }

        val cooldownMillis = placement.cooldownSeconds.coerceAtLeast(0) * 1000L
        val lastShownAt = prefs.getLong(lastShownKey, 0L)
        // A cooldown applies only once the placement has a recorded show. For example,
        // cooldownSeconds 60 blocks calls for 60,000 ms after recordAdShown.
        if (cooldownMillis > 0L && lastShownAt > 0L && now - lastShownAt < cooldownMillis) {
            return false
        }

        // Calls rejected by the cap or cooldown return before this line, so they don't advance the
        // action counter.
        val actionCount = prefs.getInt(actionCountKey, 0) + 1
        val showAfter = placement.showAfterActionCount.coerceAtLeast(1)
        // With showAfterActionCount 3, the first two calls store 1 and 2 and return false. The
        // third reaches 3, resets the counter and returns true. Values below 1 act as 1.
        if (actionCount < showAfter) {
            prefs.edit().putInt(actionCountKey, actionCount).apply()
            return false
        }

        prefs.edit().putInt(actionCountKey, 0).apply()
        return true
    }

    /**
     * This does nothing without a cached config. It stores the placement's last-shown time for the
     * cooldown and adds one to a session count, which loadSessionState has reset to zero if the
     * session expired.
     */
    fun recordAdShown(context: android.content.Context, placementKey: String) {
        val ads = cachedAdsConfig ?: return
        val prefs = context.getSharedPreferences("server_ad_policy", android.content.Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        val lastShownKey = "${placementKey}_last"
        val sessionState = loadSessionState(prefs, now, ads)
        prefs.edit()
            .putLong(lastShownKey, now)
            .putLong("global_last_shown", now)
            .putLong("session_last_active_at", now)
            .putInt("session_ads_shown", sessionState.adsShown + 1)
            .apply()
    }

    fun findPlacement(config: AndroidAdsConfig?, placementKey: String): com.privolia.app.models.AndroidAdPlacement? {
        val ads = config ?: cachedAdsConfig ?: return null
        if (!ads.enabled) return null
        val placements = ads.placements ?: return null
        // Any key not listed gives null. A disabled placement is still returned, so callers check
        // placement.enabled themselves.
        return when (placementKey) {
            "earnScreenOpen" -> placements.earnScreenOpen
            "homeScreenOpen" -> placements.homeScreenOpen
            "earnTaskComplete" -> placements.earnTaskComplete
            "offerComplete" -> placements.offerComplete
            "walletScreenOpen" -> placements.walletScreenOpen
            "withdrawRequest" -> placements.withdrawRequest
            "redeemScreenOpen" -> placements.redeemScreenOpen
            "scratchComplete" -> placements.scratchComplete
            "spinComplete" -> placements.spinComplete
            "dailyBonusClaim" -> placements.dailyBonusClaim
            "milestonesScreenOpen" -> placements.milestonesScreenOpen
            "milestoneClaim" -> placements.milestoneClaim
            "oneStepTaskComplete" -> placements.oneStepTaskComplete
            else -> null
        }
    }

    fun resolveAdUnitId(
        config: AndroidAdsConfig?,
        placement: com.privolia.app.models.AndroidAdPlacement?,
        fallbackAdUnitId: String
    ): String {
        // Returns an empty string when the config, the global switch or the placement rules out
        // ads.
        val ads = config ?: cachedAdsConfig ?: return ""
        if (!ads.enabled || placement == null || !placement.enabled) return ""

        val units = ads.units
        // The ad type matches case-insensitively, and a banner also needs bannerEnabled. An
        // unknown type or a missing units block resolves to empty and moves on to the fallback.
        val resolved = when (placement.adType.lowercase(Locale.ROOT)) {
            "banner" -> if (!ads.bannerEnabled) "" else units?.bannerAdUnitId
            "interstitial" -> units?.interstitialAdUnitId
            "rewarded" -> units?.rewardedAdUnitId
            "app_open" -> units?.appOpenAdUnitId
            else -> ""
        }?.trim().orEmpty()
        if (resolved.isNotBlank()) return resolved

        // A non-blank caller fallback wins. Otherwise interstitial and rewarded get a fixed
        // built-in unit, and other types end up empty.
        val fallback = fallbackAdUnitId.trim().ifBlank {
            when (placement.adType.lowercase(Locale.ROOT)) {
                "interstitial" -> "ca-app-pub-3940256099942544/1033173712"
                "rewarded" -> "ca-app-pub-3940256099942544/5224354917"
                else -> ""
            }
        }.trim()

        return fallback
    }

    fun isServerRewarded(config: AndroidAdsConfig?, placementKey: String): Boolean {
        val ads = config ?: cachedAdsConfig ?: return false
        // True only when the server enforces rewards and the key maps to an enabled rewarded
        // placement.
        if (!ads.enabled || !ads.serverEnforced) return false
        val placement = findPlacement(ads, placementKey) ?: return false
        return placement.enabled && placement.adType.equals("rewarded", ignoreCase = true)
    }

    private data class SessionState(
        val startedAt: Long,
        val adsShown: Int
    )

    /**
     * A session stays valid while both stored times are set and the last activity is within
     * sessionResetAfterMinutes, floored at 5. With 30 minutes, a gap of 1,800,000 ms or more
     * starts a new session at now with zero ads shown. Either way the state is written back with
     * last activity set to now.
     */
    private fun loadSessionState(
        prefs: android.content.SharedPreferences,
        now: Long,
        config: AndroidAdsConfig
    ): SessionState {
        val sessionResetMillis = config.sessionResetAfterMinutes.coerceAtLeast(5) * 60L * 1000L
        val sessionStartedAt = prefs.getLong("session_started_at", 0L)
        val sessionLastActive = prefs.getLong("session_last_active_at", 0L)
        /**
         * Requiring now to be no earlier than both stored times resets the session if the clock
         * moved backwards.
         */
        val hasValidSession = sessionStartedAt > 0L &&
            sessionLastActive > 0L &&
            now >= sessionStartedAt &&
            now >= sessionLastActive &&
            now - sessionLastActive < sessionResetMillis

        val nextStartedAt = if (!hasValidSession) now else sessionStartedAt
        val nextAdsShown = if (!hasValidSession) 0 else prefs.getInt("session_ads_shown", 0)

        prefs.edit()
            .putLong("session_started_at", nextStartedAt)
            .putLong("session_last_active_at", now)
            .putInt("session_ads_shown", nextAdsShown)
            .apply()

        return SessionState(startedAt = nextStartedAt, adsShown = nextAdsShown)
    }

    /**
     * The last three digits form one group and the rest go in pairs. For example, 12345678 gives
     * tail 678 and head 12345, producing 1,23,45,678.
     */
    private fun formatWithCommas(value: Long): String {
        // For negatives, the magnitude is formatted and a minus sign is prefixed.
        if (value < 0L) return "-${formatWithCommas(-value)}"
        val raw = value.toString()
        if (raw.length <= 3) return raw

        val tail = raw.substring(raw.length - 3)
        val head = raw.substring(0, raw.length - 3)
        val sb = StringBuilder()
        var counter = 0
        // The head is walked from its right end, adding a comma after every two digits unless the
        // first digit is reached. The builder is then reversed.
        for (i in head.length - 1 downTo 0) {
            sb.append(head[i])
            counter++
            if (counter == 2 && i > 0) {
                sb.append(',')
                counter = 0
            }
        }
        return sb.reverse().toString() + ',' + tail
    }
}
