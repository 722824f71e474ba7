package app.state

import android.app.Application
import app.cache.CacheEntry
import app.cache.EarnDataCache
import app.config.DeviceIdentity as DeviceConfig
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.models.AppGson
import com.privolia.app.models.BannerItem
import com.privolia.app.models.HomeResponse
import com.privolia.app.models.OfferStats
import com.privolia.app.models.deduplicateOffersByHighestReward
import com.privolia.app.models.toBannerItem
import com.privolia.app.models.visibleSortedBanners
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import workutils.WorkUtils as ActivityUtils
import common.workutils as UiHelpers

/**
 * Holds no state of its own. Everything `load` reads and writes belongs to the view model passed
 * in, so two loads that overlap race on the same StateFlows, cache and prefs.
 */
object EarnLoadCoroutine {

    // Removes the offerwall provider prefixes from an offer id.
    private fun String.stripPrefixes(): String =
        removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")

    /**
     * Loads the offerwall and the banners in parallel, merges the server's started and
     * completed offers into the local state, caches the result and publishes the earn UI state.
     */
    suspend fun CoroutineScope.load(
        viewModel: EarnViewModel,
        category: String,
        showLoader: Boolean,
        errorTarget: OfferwallState?
    ) {
        // Inside this block, unqualified names such as prefs, api, repository, mutableSubFilter
        // and loadJob resolve on the view model first, because it is the innermost implicit
        // receiver.
        with(viewModel) {
            try {
                val app = getApplication<Application>()
                // A missing token becomes an empty string instead of aborting. Whatever the server
                // does with it shows up only in the response status.
                val idToken = viewModel.loadInBackground().orEmpty()
                val deviceId = readStoredValue().orEmpty()
                val storedDeviceKey = DeviceConfig.headerName
                // The same token and network flags go to both requests, so the offerwall and
                // banner calls identify the device the same way.
                val requestDeviceId = DeviceConfig.getOrCreateDeviceToken(prefs)
                val requestIsVpn = prefs.getBoolean("isVpn", false)
                val requestIsSslProxy = prefs.getBoolean("isSslProxy", false)
                // coroutineScope waits for both children. If either request throws, the other is
                // cancelled and the exception reaches the outer catch, so a half-finished pair is
                // never used.
                val (response, bannerResponse) = coroutineScope {
                val offerwallDeferred = async {
                    api.getOfferwallData(
                        context = app,
                        idToken = idToken,
                        deviceId = deviceId,
                        deviceToken = requestDeviceId,
                        isVpn = requestIsVpn,
                        isSslProxy = requestIsSslProxy,
                        category = category,
                        forceRefresh = showLoader
                    )
                }
                val bannersDeferred = async {
                    api.fetchTopBanners(
                        context = app,
                        idToken = idToken,
                        deviceId = deviceId,
                        deviceToken = requestDeviceId,
                        isVpn = requestIsVpn,
                        isSslProxy = requestIsSslProxy
                    )
                }
                // Both requests are already running when the first await starts, so awaiting the
                // offerwall first does not serialize them. The pair is destructured into response
                // and bannerResponse.
                offerwallDeferred.await() to bannersDeferred.await()
                }
                // A non-success status returns before any state, cache or prefs are touched, and
                // the fetched banners are discarded. The finally block below still runs.
                if (response.status != "success") {
                    showLoadError(errorTarget, response.message ?: "Failed to load earn data")
                    return
                }

                val banners = ArrayList<BannerItem>()
                // A missing "banners" key gives an empty list. A wrongly typed entry makes
                // getJSONArray or getJSONObject throw, and the whole load then ends in the catch
                // with an error.
                if (bannerResponse.has("banners")) {
                    val arr = bannerResponse.getJSONArray("banners")
                    for (i in 0 until arr.length()) {
                        banners.add(arr.getJSONObject(i).toBannerItem())
                    }
                }
                val visibleBanners = banners.visibleSortedBanners()

                val currentSubFilter = mutableSubFilter.value
                // A sub-filter the server no longer offers falls back to "all". For example,
                // current "video" with safeFilters lacking it gives "all", while "all" itself is
                // always kept.
                val nextSubFilter = if (currentSubFilter != "all" && currentSubFilter !in response.safeFilters) {
                    "all"
                } else {
                    currentSubFilter
                }

                // The quick, multi, top and featured filters (compared in lowercase) stay selected
                // even when absent from safeFilters. nextSubFilter, which feeds selectedFilter in
                // the UI state below, does not get this exemption.
                if (currentSubFilter.lowercase() !in setOf("quick", "multi", "top", "featured")) {
                    mutableSubFilter.value = nextSubFilter
                } else {
                    mutableSubFilter.value = currentSubFilter
                }

                // Country: offerwall → cached home profile → cached user profile → device.
                val resolvedCountryCode = response.countryCode
                    ?: repository.getHomeScreen()?.userProfileResponse?.user?.countryCode
                    ?: repository.getUserProfile()?.user?.countryCode
                    ?: UiHelpers.detectCountry(getApplication<Application>())
                // The currency values are passed through exactly as the offerwall returned them,
                // with none of the fallback chain used for the country.
                val resolvedCurrencySymbol = response.currencySymbol
                val resolvedCurrencyCode = response.currencyCode
                val resolvedRatePer100 = response.ratePer100Coins
                val loadedOffers = response.safeOffers

                // Started offers reported by the server (ids, timestamps and active offer statuses)
                // are merged into the StateFlows and the persisted SharedPrefs.
                val startedIds = response.startedOfferIds ?: emptyList()
                val startedTimestamps = response.startedOfferTimestamps ?: emptyMap()
                // Expands one id into all the forms it may be stored under. For example, "
                // trovewall_ab12 " yields "trovewall_ab12", "ab12" and the three prefixed forms;
                // distinct() later drops the repeated trovewall_ form. A blank id yields nothing.
                val startedVariants: (String) -> List<String> = { raw ->
                    val t = raw.trim()
                    val s = t.stripPrefixes()
                    listOfNotNull(
                        t.takeIf { it.isNotBlank() },
                        s.takeIf { it.isNotBlank() },
                        s.takeIf { it.isNotBlank() }?.let { "trovewall_$it" },
                        s.takeIf { it.isNotBlank() }?.let { "offerwallgg_$it" },
                        s.takeIf { it.isNotBlank() }?.let { "offerwallme_$it" }
                    )
                }
                // buildSet keeps insertion order, which the timestamp stamping below depends on.
                // The set joins the server's explicit started ids with offers that look active.
                val serverStarted = buildSet {
                    // The status is matched ignoring case. Any progress, completed goal or claimed
                    // reward also marks an offer active, whatever its status says.
                    val activeStatuses = listOf("started", "in_progress", "in-progress", "in progress", "pending", "ongoing")
                    val activeOfferIds = response.safeOffers
                        .filter { offer ->
                            activeStatuses.any { offer.status.equals(it, ignoreCase = true) } ||
                                offer.progressPercentage > 0 || offer.completedGoals > 0 || offer.claimedReward > 0
                        }
                        .map { it.id }
                    startedIds
                        .plus(activeOfferIds)
                        .flatMap { raw -> startedVariants(raw) }
                        .filter { it.isNotBlank() }
                        .filterNot { id ->
                            val stripped = id.stripPrefixes()
                            // Drops ids whose unprefixed form is at most four digits. For example,
                            // "42" and "offerwallgg_42" are removed while "12345" stays; a bare
                            // "trovewall_" strips to an empty string and is removed too.
                            stripped.length <= 4 && stripped.all { it.isDigit() }
                        }
                        .distinct()
                        .forEach { add(it) }
                }
                // The persisted keys are scoped to this user id. With a blank id, no merge or save
                // happens at all.
                val suffix = resolveUserId()
                if (suffix.isNotBlank() && (serverStarted.isNotEmpty() || startedTimestamps.isNotEmpty())) {
                    // A union with the local ids, so this merge can only add started offers and
                    // never removes one.
                    val mergedStarted = (mutableStartedOfferIds.value + serverStarted)
                        .toSet()
                    // Server timestamps are stored under every id variant; started ids without one
                    // are stamped relative to now, one second apart. Local timestamps win.
                    val mergedTimestamps = LinkedHashMap<String, Long>().apply {
                        // Each server timestamp is written under the raw trimmed id and, when the
                        // stripped id is not blank, under the four other forms, so later lookups
                        // match any variant.
                        startedTimestamps.forEach { (rawId, ms) ->
                            val trimmed = rawId.trim()
                            val stripped = trimmed.stripPrefixes()
                            put(trimmed, ms)
                            if (stripped.isNotBlank()) {
                                put(stripped, ms)
                                put("trovewall_$stripped", ms)
                                put("offerwallgg_$stripped", ms)
                                put("offerwallme_$stripped", ms)
                            }
                        }
                        val now = System.currentTimeMillis()
                        // Follows serverStarted's insertion order. Index 0 gets now and index 2
                        // gets now minus 2000 ms, so earlier ids look more recent.
                        serverStarted.forEachIndexed { index, rawId ->
                            if (!containsKey(rawId)) {
                                put(rawId, now - index * 1000L)
                            }
                        }
                        // Applied last, so a local timestamp overwrites any server or generated
                        // value for the same id.
                        putAll(mutableOfferTimestamps.value)
                    }
                    // The StateFlows are updated before persisting, so the UI sees the merge even
                    // if writing below fails.
                    mutableStartedOfferIds.value = mergedStarted
                    mutableOfferTimestamps.value = mergedTimestamps
                    try {
                        val json = JSONObject()
                        mergedTimestamps.forEach { (id, ms) -> json.put(id, ms) }
                        // Writes the user-scoped keys and removes the unsuffixed ones, so only
                        // per-user copies remain.
                        prefs.edit()
                            .putStringSet("started_affiliate_offers_$suffix", mergedStarted)
                            .remove("started_affiliate_offers")
                            .putString("started_affiliate_timestamps_$suffix", json.toString())
                            .remove("started_affiliate_timestamps")
                            .apply()
                        try {
                            // Nested so that a failure here does not undo the prefs edit already
                            // applied. Both catch blocks swallow errors silently and the load
                            // continues.
                            writeStartedOffers(suffix, mergedStarted, mergedTimestamps)
                        } catch (_: Exception) {
                        }
                    } catch (_: Exception) {
                    }
                }

                // Completed offers from server
                val completedFromServer = response.completedOfferIds ?: emptyList()
                // Built from the same five id forms as the started set, so a completed id matches
                // whether or not the offer's own id carries a provider prefix.
                val completedIdsSet = completedFromServer.map { it.trim() }.flatMap { id ->
                    val stripped = id.stripPrefixes()
                    listOfNotNull(id, stripped.takeIf { it.isNotBlank() }, stripped.takeIf { it.isNotBlank() }?.let { "trovewall_$it" }, stripped.takeIf { it.isNotBlank() }?.let { "offerwallgg_$it" }, stripped.takeIf { it.isNotBlank() }?.let { "offerwallme_$it" })
                }.toHashSet()


                // Offers with a reward of zero or less are dropped before deduplication and never
                // reach the cache or UI.
                val filteredNonZeroOffers = loadedOffers.filter { it.reward > 0 }

                val combinedOffers = deduplicateOffersByHighestReward(filteredNonZeroOffers).map { o ->
                    // Check both API completed status AND server completedIds
                    val offerIdTrimmed = o.id.trim()
                    val offerIdNoPrefix = offerIdTrimmed.stripPrefixes()
                    val isCompletedFromList =
                        (o.completed ||
                            o.status.equals("completed", ignoreCase = true) ||
                            o.status.equals("claimed", ignoreCase = true) ||
                            completedIdsSet.contains(offerIdTrimmed) || (!offerIdNoPrefix.isNullOrBlank() && completedIdsSet.contains(offerIdNoPrefix)))
                    // A local completed or claimed copy keeps the offer completed even when the
                    // server reports it as open, so completion cannot be undone by a refresh.
                    val local = findOfferById(o.id)
                    val completed =
                        isCompletedFromList ||
                            local?.let { it.completed || it.status.equals("completed", ignoreCase = true) || it.status.equals("claimed", ignoreCase = true) } == true

                    if (!completed) {
                        // Keep the higher progress and the local goals/steps when the local offer has progress.
                        // Progress only moves forward. For example, server 40% against local 60%
                        // keeps 60%, and local goals and steps replace the server's when
                        // non-empty.
                        if (local != null && (local.completedGoals > 0 || local.progressPercentage > 0)) {
                            val preservedCompleted = maxOf(o.completedGoals, local.completedGoals)
                            val preservedPct = maxOf(o.progressPercentage, local.progressPercentage)
                            o.copy(
                                goals = local.goals?.takeIf { it.isNotEmpty() } ?: o.goals,
                                steps = local.steps?.takeIf { it.isNotEmpty() } ?: o.steps,
                                completedGoals = preservedCompleted,
                                progressPercentage = preservedPct
                            )
                        } else {
                            o
                        }
                    } else {
                        // Completed offers are marked fully done, keeping local goals and steps when present
                        val preservedSteps = local?.goals?.takeIf { it.isNotEmpty() } ?: o.goals
                        val preservedAllFinishers = local?.steps?.takeIf { it.isNotEmpty() } ?: o.steps
                        val preservedCompleted = local?.completedGoals ?: 0
                        // Makes completedGoals at least 1 for offers without goals. For example,
                        // totalGoals 5, server 3 and local 2 give max(3, max(2, 5)) = 5.
                        val totalG = if (o.totalGoals > 0) o.totalGoals else 1
                        o.copy(
                            goals = preservedSteps,
                            steps = preservedAllFinishers,
                            completed = true,
                            completedGoals = maxOf(o.completedGoals, maxOf(preservedCompleted, totalG)),
                                progressPercentage = 100,
                            status = "completed" // Explicitly set status
                        )
                    }
                }

                val authoritativeProviders = response.safeProviders

                // Missing stats become all zeros. The cached offers are the merged ones, not the
                // raw server list.
                val finalResponse = EarnDataCache(
                    offers = combinedOffers,
                    providers = response.safeProviders,
                    stats = response.stats ?: OfferStats(0, 0, 0, 0),
                    categories = response.safeCategories,
                    filters = response.safeFilters,
                    banners = visibleBanners,
                    countryCode = resolvedCountryCode
                )

                // A copy is edited and assigned back. The entry for this category replaces any
                // earlier one while the other categories keep theirs.
                val currentCache = repository.categoryCache.toMutableMap()
                currentCache[category] = CacheEntry(finalResponse)
                repository.categoryCache = currentCache

                // A serialization or prefs failure here is ignored, so the UI state is still
                // published.
                if (category == "all") {
                    // The "all" category is also persisted to disk.
                    try {
                        prefs.edit()
                            .putString(
                                "persisted_earn_dashboard_cache",
                                AppGson.instance.toJson(finalResponse)
                            )
                            .apply()
                    } catch (_: Throwable) {
                    }
                }

                // Published last, after the cache and prefs, so observers never see a state that
                // the cache does not hold.
                mutableUiState.value = OfferwallSuccess(
                    selectedCategory = category,
                    selectedFilter = nextSubFilter,
                    offers = combinedOffers,
                    providers = authoritativeProviders,
                    stats = finalResponse.stats,
                    categories = finalResponse.categories,
                    filters = finalResponse.filters,
                    banners = visibleBanners,
                    selectedBatch = mutableSort.value,
                    coins = (repository.getHomeScreen()?.userProfileResponse?.user?.coins
                        ?: (repository.homeEntry?.value as HomeResponse?)?.user?.optLong("coins", 0L)
                        ?: 0L).toInt(),
                    countryCode = resolvedCountryCode,
                    currencySymbol = resolvedCurrencySymbol,
                    currencyCode   = resolvedCurrencyCode,
                    ratePer100Coins = resolvedRatePer100
                )
            } catch (e: Throwable) {
                // When ActivityUtils.isCancellation accepts the throwable, the load ends quietly
                // without an error state.
                if (ActivityUtils.isCancellation(e)) return
                showLoadError(errorTarget, e.message ?: "Unknown error loading earn data")
            } finally {
                // Clears loadJob only while it still points at this coroutine's job, so a newer
                // load that already replaced it is not forgotten. This runs after success, the
                // early return and errors.
                if (loadJob == this@load.coroutineContext[Job]) {
                    loadJob = null
                }
            }
        }
    }

}
