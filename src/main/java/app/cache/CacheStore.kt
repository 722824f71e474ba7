/*
 * Keeps server responses in memory and offers fetch helpers that call `api`, parse or store the
 * result, and return it. `api` must be assigned before any fetch, or the lateinit access throws.
 * `notificationSummary` comes from the cached inbox when there is one; otherwise home and
 * home-screen updates feed it, guarded so a known unread count is not zeroed. `clearAll` empties
 * the cached entries and maps and resets the summary, ads config and diagnostics, but leaves
 * `api`, the event flow and `shouldRefreshProfile` as they are.
 */
package app.cache

import com.privolia.app.models.AccountSettingsResponse
import com.privolia.app.models.HomeResponse
import com.privolia.app.models.MilestonesResponse
import com.privolia.app.models.NotificationInboxResponse
import com.privolia.app.models.NotificationInboxSummary
import com.privolia.app.models.OfferwallDataResponse
import com.privolia.app.models.OneStepTasksResponse
import com.privolia.app.models.SystemConfigResponse
import com.privolia.app.models.UserProfileResponse
import com.privolia.app.models.WithdrawalMethodsResponse
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.notifications.NotificationSummaries
import api.ApiService
import app.ads.AdPolicy
import com.privolia.app.models.AndroidAdsConfig
import org.json.JSONObject

class CacheStore {
    /**
     * Each nullable entry stays null until it is set, and goes back to null when cleared.
     */
    var homeEntry: CacheEntry<HomeResponse>? = null
    var homeScreenEntry: CacheEntry<HomeScreenCache>? = null
    var userProfileEntry: CacheEntry<UserProfileResponse>? = null
    var milestonesEntry: CacheEntry<MilestonesResponse>? = null
    var systemConfigEntry: CacheEntry<SystemConfigResponse>? = null
    var tasksEntry: CacheEntry<OneStepTasksResponse>? = null
    var withdrawalMethodsEntry: CacheEntry<WithdrawalMethodsResponse>? = null
    var walletEntry: CacheEntry<Any>? = null
    var profileSettingsEntry: CacheEntry<AccountSettingsResponse>? = null
    var redeemEntry: CacheEntry<RedeemCache>? = null
    var notificationInboxEntry: CacheEntry<NotificationInboxResponse>? = null
    var supportCenterEntry: CacheEntry<com.privolia.app.models.SupportCenterResponse>? = null
    var referralStatsEntry: CacheEntry<com.privolia.app.models.ReferralStats>? = null
    /**
     * The map is never mutated in place; `putOfferwall` swaps in a new copy, so a reader keeps a
     * consistent map.
     */
    var offerwallEntries: Map<String, CacheEntry<OfferwallDataResponse>> = emptyMap()
    /**
     * Unlike the read-only maps, this one and `offerDetailCache` are mutated in place, and
     * `clearAll` empties them with `clear()`.
     */
    val concurrentEntries = ConcurrentHashMap<String, CacheEntry<Any>>()
    var collectionEntries: Map<String, List<CacheEntry<Any?>>> = emptyMap()
    var categoryEntries: Map<String, CacheEntry<Any>> = emptyMap()
    var categoryCache: Map<String, CacheEntry<EarnDataCache>> = emptyMap()
    val offerDetailCache = ConcurrentHashMap<String, CacheEntry<com.privolia.app.models.Offer>>()
    var networkDiagnostics = NetworkDiagnosticsSnapshot()
    /**
     * Starts as an empty summary, and `clearAll` resets it to one.
     */
    val notificationSummary = MutableStateFlow(NotificationInboxSummary())
    /**
     * With no replay, an emission while nobody collects is dropped; the one extra slot lets a
     * single emission wait for a slow collector.
     */
    val mutableEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    /** The service the fetch calls go through; ApiService registers itself here when built with this store. */
    lateinit var api: ApiService
    /**
     * Null until `fetchAdsConfig` runs, and null again after `clearAll`.
     */
    val adsConfig = MutableStateFlow<AndroidAdsConfig?>(null)

    /**
     * A blank idToken is sent as null. The raw result is turned into a string and parsed again
     * with gson, and the entry is replaced only after parsing succeeds, so a failure keeps the old
     * entry.
     */
    suspend fun fetchSystemConfigEntry(): SystemConfigResponse {
        val s = api.session()
        val raw = api.getSystemConfig(s.context, s.idToken.ifBlank { null }, s.deviceId, s.deviceToken, s.isVpn, s.isSslProxy, false)
        val response = api.gson.fromJson(raw.toString(), SystemConfigResponse::class.java)
        systemConfigEntry = CacheEntry(response)
        return response
    }

    /**
     * The result, including null, always replaces `adsConfig.value`. The idToken is passed as it
     * is, unlike the blank-to-null step in `fetchSystemConfigEntry`.
     */
    suspend fun fetchAdsConfig(forceRefresh: Boolean): AndroidAdsConfig? {
        val s = api.session()
        val ads = AdPolicy.fetchAdsConfig(s.context, api, s.deviceId, s.deviceToken, s.isVpn, s.isSslProxy, forceRefresh, s.idToken)
        adsConfig.value = ads
        return ads
    }

    /**
     * Stores the response through `setMilestones`, so it is cached before it is returned.
     */
    suspend fun fetchMilestones(forceRefresh: Boolean): MilestonesResponse {
        val s = api.session()
        val response = api.getMilestones(s.context, s.idToken, s.deviceId, s.deviceToken, s.isVpn, s.isSslProxy, forceRefresh)
        setMilestones(response)
        return response
    }

    /**
     * Builds the request body by hand, then fills three entries from one dashboard. The
     * home-screen and home entries and the user profile entry share the same parts of the
     * dashboard.
     */
    suspend fun fetchHomeDashboard(): HomeScreenCache? {
        val s = api.session()
        val request = JSONObject()
            .put("action", "getHomeDashboardData")
            .put("idToken", s.idToken)
            .put("deviceID", s.deviceId)
            .put("deviceToken", s.deviceToken)
            .put("isVpn", s.isVpn)
            .put("isSslProxy", s.isSslProxy)
        val dashboard = api.requestHomeDashboard(s.context, request, false)
        setHomeScreen(dashboard)
        setHome(dashboard.homeResponse)
        userProfileEntry = CacheEntry(dashboard.userProfileResponse)
        return dashboard
    }

    fun getHomeScreen() = homeScreenEntry?.value

    /**
     * `homeEntry` is replaced before the summary check, so the response is cached even when the
     * summary is kept.
     */
    fun setHome(response: HomeResponse) {
        homeEntry = CacheEntry(response)
        // A cached inbox wins; otherwise a nonzero unread count is not overwritten by a home response reporting none.
        val inboxSummary = notificationInboxEntry?.value?.let(NotificationSummaries::fromInbox)
        notificationSummary.value = inboxSummary ?: if (response.notificationCenterUnread > 0 || notificationSummary.value.unread == 0) {
            NotificationSummaries.fromHome(response)
        } else {
            // Leaves the method before the assignment. For example, with no inbox, a current
            // unread of 3 and a home unread of 0, the summary stays at 3; a home unread of 2 would
            // replace it.
            return
        }
    }

    /**
     * Follows the same summary rule as `setHome`, using the embedded home response.
     * `homeScreenEntry` is always replaced, and the early return only skips the summary.
     */
    fun setHomeScreen(cache: HomeScreenCache) {
        homeScreenEntry = CacheEntry(cache)
        val inboxSummary = notificationInboxEntry?.value?.let(NotificationSummaries::fromInbox)
        notificationSummary.value = inboxSummary
            ?: if (cache.homeResponse.notificationCenterUnread > 0 || notificationSummary.value.unread == 0) {
                NotificationSummaries.fromHome(cache.homeResponse)
            } else {
                return
            }
    }

    fun getMilestones() = milestonesEntry?.value

    fun setMilestones(response: MilestonesResponse) {
        milestonesEntry = CacheEntry(response)
    }

    fun getOfferwall(providerId: String): OfferwallDataResponse? = offerwallEntries[providerId]?.value

    /**
     * Writing the same providerId again replaces its entry and gives it a new stored time.
     */
    fun putOfferwall(providerId: String, response: OfferwallDataResponse) {
        offerwallEntries = offerwallEntries.toMutableMap().apply {
            put(providerId, CacheEntry(response))
        }
    }

    fun getUserProfile() = userProfileEntry?.value

    /**
     * The inbox summary always wins, with no unread check. Later `setHome` and `setHomeScreen`
     * calls defer to it until `clearAll` drops the inbox.
     */
    fun setNotificationInbox(response: NotificationInboxResponse) {
        notificationInboxEntry = CacheEntry(response)
        notificationSummary.value = NotificationSummaries.fromInbox(response)
    }

    /**
     * Leaves `userProfileEntry` and the summary alone, even though `fetchHomeDashboard` sets them
     * together with these entries.
     */
    fun clearHome() {
        homeEntry = null
        homeScreenEntry = null
    }

    fun clearSettings() {
        redeemEntry = null
        profileSettingsEntry = null
    }

    /**
     * The inbox entry is cleared before the summary is reset, so the next home update can set the
     * summary again.
     */
    fun clearAll() {
        clearHome()
        userProfileEntry = null
        milestonesEntry = null
        tasksEntry = null
        withdrawalMethodsEntry = null
        walletEntry = null
        clearSettings()
        notificationInboxEntry = null
        notificationSummary.value = NotificationInboxSummary()
        offerwallEntries = emptyMap()
        collectionEntries = emptyMap()
        concurrentEntries.clear()
        categoryEntries = emptyMap()
        categoryCache = emptyMap()
        offerDetailCache.clear()
        systemConfigEntry = null
        supportCenterEntry = null
        referralStatsEntry = null
        profileCache = null
        adsConfig.value = null
        networkDiagnostics = NetworkDiagnosticsSnapshot()
    }

    /**
     * Cleared only by `clearAll`.
     */
    var profileCache: CacheEntry<ProfileCache>? = null
    /** Set to true to ask the profile screen to reload. */
    val shouldRefreshProfile = MutableStateFlow(false)
}
