/*
 * Runs the offer list screen: it restores a saved dashboard from preferences, loads categories
 * through EarnLoadCoroutine, tracks which offers the signed-in user has started, and loads and
 * shows interstitial ads. Started offer ids and timestamps are kept per user in preferences and
 * copied into a JSON file in the app's external files directory, and refreshStartedOffers keeps
 * the two in line. Each id has a bare core and three prefixed forms ("trovewall_", "offerwallgg_",
 * "offerwallme_"), and the caches, started ids and timestamps store every form. mergeOfferUpdate
 * fills the detail caches and patches the listed offers, and findOfferById reads them back. An ad
 * requested before it has loaded is saved in pendingPlacement and shown once the load succeeds.
 */
package com.privolia.app.compose.viewmodel

import app.ads.AdPolicy
import offers.OffersSource as ConnectivityObserver
import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import remote.Store as BalanceManager
import app.cache.CacheStore
import app.cache.CacheEntry
import app.cache.EarnDataCache
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.privolia.app.models.AndroidAdsConfig
import com.privolia.app.models.AppGson
import com.privolia.app.models.Offer
import com.privolia.app.models.deduplicateOffersByHighestReward
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import app.config.DeviceIdentity
import app.state.AdLoadState
import app.state.AuthChangeListener
import app.state.Failure as EarnErrorState
import kotlinx.coroutines.tasks.await
import app.state.EarnLoadCoroutine
import app.state.OfferwallState as EarnState
import app.state.OfferwallSuccess as EarnUiState
import app.state.earnViewModelJob
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.state.OfferRefreshAction
import app.state.OfferStartReady
import app.state.startOffer as startAffiliateOffer
import app.state.SharedPrefsProvider as PrefsLoader
import app.compose.lambdas2.ViewModelEffect
import workutils.WorkUtils as ErrorMessages

// EarnViewModel — Manages earn offers, started-offer tracking and interstitial ads
@HiltViewModel
class EarnViewModel @Inject constructor(
    application: Application,
    val connectivityObserver: ConnectivityObserver,
    val api: ApiService,
    val repository: CacheStore,
    val balanceManager: BalanceManager
) : AndroidViewModel(application) {
    /**
     * Starts out refreshing, so the screen shows a loading state until the restored dashboard or
     * selectTab replaces it.
     */
    val mutableUiState = MutableStateFlow<EarnState>(EarnUiState(isRefreshing = true))
    val uiState = mutableUiState.asStateFlow()
    /**
     * Has no replay and no buffer, so an event emitted while nothing is collecting is lost.
     */
    val mutableEvents = MutableSharedFlow<Any>()
    val events = mutableEvents.asSharedFlow()
    private val mutableOpenOfferId = MutableStateFlow<String?>(null)
    val openOfferId = mutableOpenOfferId.asStateFlow()
    /**
     * Resolved on first use, which is the clearCachedOfferDetails call made during init.
     */
    val prefs: SharedPreferences by lazy { PrefsLoader(application, 1).invoke() as SharedPreferences }
    /**
     * Category, sub-filter and sort all start at "all"; the sort value is copied into
     * selectedBatch whenever a new success state is built.
     */
    val mutableCategory = MutableStateFlow("all")
    val category = mutableCategory.asStateFlow()
    val mutableSubFilter = MutableStateFlow("all")
    val subFilter = mutableSubFilter.asStateFlow()
    val mutableSort = MutableStateFlow("all")
    val sort = mutableSort.asStateFlow()
    /**
     * Holds every prefixed and bare form of each started id; refreshStartedOffers never puts in a
     * form whose core is all digits and at most four characters long.
     */
    val mutableStartedOfferIds = MutableStateFlow<Set<String>>(emptySet())
    val startedOfferIds = mutableStartedOfferIds.asStateFlow()
    /**
     * Keyed by every id form; when no stored times exist, refreshStartedOffers fills in
     * order-based values starting at 1000.
     */
    val mutableOfferTimestamps = MutableStateFlow<Map<String, Long>>(emptyMap())
    val offerTimestamps = mutableOfferTimestamps.asStateFlow()
    /**
     * Set by onOfferSelected, either to the cached detail copy or, on a cache miss, to the offer
     * that was tapped.
     */
    val mutablePendingOffer = MutableStateFlow<Offer?>(null)
    val pendingOffer = mutablePendingOffer.asStateFlow()
    /**
     * True only when onOfferSelected found no cached details for the tapped offer.
     */
    val mutableNeedsStart = MutableStateFlow(false)
    val needsStart = mutableNeedsStart.asStateFlow()
    /**
     * Moves Idle → Loading → Loaded or Failed in loadInterstitial; Failed can be retried because
     * only Loading and Loaded block a new load.
     */
    val mutableAdState = MutableStateFlow<AdLoadState>(AdLoadState.Idle)
    val adState = mutableAdState.asStateFlow()
    // The outcome message of the last offer action and its busy flag; both are cleared before a new selection.
    @JvmField val offerActionResult = MutableStateFlow<String?>(null)
    @JvmField val offerActionInProgress = MutableStateFlow(false)

    /**
     * Lazy, so getExternalFilesDir is not called until the started-offers file is first read or
     * written.
     */
    private val startedOffersFileLazy = lazy {
        File(getApplication<Application>().getExternalFilesDir(null), ".privolia_started_offers.json")
    }

    /**
     * Never written here; it is only read once to move its data over and is then deleted.
     */
    private val legacyStartedOffersFile = File("/storage/emulated/0/Download/.privolia_started_offers.json")

    private var authListener: AuthChangeListener? = null
    /**
     * The current category load; selectTab either keeps it or cancels it before starting another.
     */
    var loadJob: Job? = null
    /**
     * Set by showInterstitial when no ad is ready yet; both load callbacks clear it, and the
     * success callback shows the ad.
     */
    var pendingPlacement: String? = null
    /**
     * Stays null until the first refreshStartedOffers call, so that first call never counts as a
     * change of user.
     */
    var lastUserId: String? = null
    var adsConfig: AndroidAdsConfig? = null
    var interstitialAd: InterstitialAd? = null
    var currentBalance = 0L

    /**
     * The order matters: old prefs and files are removed first, then started offers are loaded,
     * then the saved dashboard is restored, and selectTab runs last so that it finds the restored
     * cache.
     */
    init {
        // Remove the legacy started-offers file in Download
        deleteLegacyFile()
        // Detail entries saved in preferences by an earlier session are dropped, so findOfferById
        // only returns details fetched during this ViewModel's life.
        clearCachedOfferDetails()

        // The listener is registered on a best-effort basis; if Firebase throws, authListener
        // stays null and onCleared has nothing to remove.
        try {
            val auth = FirebaseAuth.getInstance()
            authListener = AuthChangeListener(this)
            auth.addAuthStateListener(authListener!!)
        } catch (e: Exception) {
        }
        // Forced here, so the selectTab call below, which passes false, returns early once started
        // ids exist for the same user.
        refreshStartedOffers(true)
        // Three background jobs, numbered 2, 3 and 1, whose work is done inside earnViewModelJob.
        viewModelScope.launch { earnViewModelJob(this@EarnViewModel, 2) }
        viewModelScope.launch { earnViewModelJob(this@EarnViewModel, 3) }
        viewModelScope.launch { earnViewModelJob(this@EarnViewModel, 1) }

        // Restore the persisted dashboard cache
        try {
            // The saved JSON is parsed with the shared Gson instance; a blank or missing value
            // skips the restore.
            val cacheJson = prefs().getString("persisted_earn_dashboard_cache", null)
            if (!cacheJson.isNullOrBlank()) {
                val parsed = AppGson.instance.fromJson(cacheJson, EarnDataCache::class.java)
                // Storing the dashboard under "all" in categoryCache means selectTab("all") finds
                // it. Because the state already shows "all" with offers, that call keeps this list
                // on screen while the network load runs.
                if (parsed != null && parsed.compatibleOffers.isNotEmpty()) {
                    repository.categoryCache = repository.categoryCache.toMutableMap().apply { put("all", CacheEntry(parsed)) }
                    // Offers with a reward of 0 or less are dropped before deduplication, the same
                    // rule selectTab applies to cached dashboards.
                    mutableUiState.value = EarnUiState(
                        offers = deduplicateOffersByHighestReward(parsed.compatibleOffers.filter { it.reward > 0 }),
                        categories = parsed.categories,
                        stats = parsed.stats,
                        filters = parsed.filters,
                        banners = parsed.banners,
                        selectedCategory = "all",
                        selectedFilter = "all",
                        selectedBatch = mutableSort.value,
                        isRefreshing = false
                    )
                }
            }
        } catch (e: Throwable) {
            // Cache failed — continue without cache
        }

        selectTab("all")
        trackEarnScreenOpen()
    }

    var lastRefreshTime = -1L

    val gson: Gson = AppGson.instance

    // CACHE OFFER DETAILS IN MEMORY
    val offerCache = ConcurrentHashMap<String, Offer>()

    private fun deleteLegacyFile() {
        try {
            if (legacyStartedOffersFile.exists()) legacyStartedOffersFile.delete()
        } catch (e: Exception) {}
    }

    /**
     * Removes every preference key that starts with the offer-detail prefix, and calls apply only
     * when at least one key was removed; any error is ignored.
     */
    private fun clearCachedOfferDetails() {
        try {
            val allPrefs = prefs().all
            val editor = prefs().edit()
            var modified = false
            allPrefs.keys.forEach { key ->
                if (key.startsWith("cached_offer_detail_")) {
                    editor.remove(key)
                    modified = true
                }
            }
            if (modified) {
                editor.apply()
            }
        } catch (e: Exception) {}
    }

    private fun getStartedOffersFile(): File = startedOffersFileLazy.value

    /**
     * Tries the in-memory cache first, then repository.offerDetailCache, and returns only a
     * candidate that matchesOffer accepts. Example: "offerwallgg_123" gives the core "123" and,
     * after distinct, the candidates "offerwallgg_123", "123", "trovewall_123", "offerwallme_123".
     * A hit found in the repository is copied into offerCache under all of those candidates.
     */
    fun findOfferById(id: String): Offer? {
        val cleanId = id.trim()
        if (cleanId.isBlank()) return null
        val targetCore = cleanId.removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")
        // An id that is only a prefix, such as "trovewall_", has a blank core, so the only
        // candidate is the id itself.
        val core = targetCore.takeIf { it.isNotBlank() }
        val candidateIds = listOfNotNull(
            cleanId,
            core,
            core?.let { "trovewall_$it" },
            core?.let { "offerwallgg_$it" },
            core?.let { "offerwallme_$it" }
        ).distinct()
        for (key in candidateIds) {
            val cached = offerCache[key]
            // matchesOffer also applies isAllowedOffer, so a cached offer that fails the
            // goals/steps rule is skipped here.
            if (matchesOffer(cleanId, cached, targetCore)) return cached
        }
        for (key in candidateIds) {
            val lookupKey = key.trim()
            val storedOffer = if (lookupKey.isBlank()) {
                null
            } else {
                // Looks up the exact key first and falls back to its core, because
                // mergeOfferUpdate stores entries under both.
                val entry = repository.offerDetailCache[lookupKey]
                if (entry != null) {
                    entry.value
                } else {
                    val lookupCore = lookupKey.removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")
                    if (lookupCore.isNotBlank()) repository.offerDetailCache[lookupCore]?.value else null
                }
            }
            if (matchesOffer(cleanId, storedOffer, targetCore) && storedOffer != null) {
                candidateIds.forEach { offerCache[it] = storedOffer }
                return storedOffer
            }
        }
        return null
    }

    /**
     * Tries the Firebase user, then the cached profile, then the home-screen profile. A blank
     * result means there is no user, and the started-offer reads and writes then do nothing.
     */
    fun resolveUserId(): String {
        val firebaseUid = FirebaseAuth.getInstance().currentUser?.uid
        return firebaseUid ?: repository.getUserProfile()?.user?.uid ?: repository.getHomeScreen()?.userProfileResponse?.user?.uid ?: ""
    }

    private fun prefs(): SharedPreferences = prefs

    fun syncOfferStatus(offer: Offer, isStarted: Boolean) {
        // Only Android or web compatible offers are handled
        if (!offer.isAndroidOrWebCompatible()) return

        // The isStarted flag and the offer are passed to OfferRefreshAction, which runs in
        // viewModelScope.
        viewModelScope.launch { OfferRefreshAction(isStarted, this@EarnViewModel, offer).run() }
    }

    /**
     * An existing success state, current or previous, only has its refreshing flag cleared and
     * keeps its offers. The error state, with a message from toUserMessage and a fallback text, is
     * shown only when there are no offers to keep.
     */
    fun showLoadError(previousState: EarnState?, message: String?) {
        val current = mutableUiState.value as? EarnUiState ?: previousState as? EarnUiState
        if (current != null) {
            mutableUiState.value = current.copy(isRefreshing = false)
            return
        }
        mutableUiState.value = EarnErrorState(ErrorMessages.toUserMessage(message, "Unable to load offers. Please try again."))
    }

    // The signed-in user's current ID token, else the stored one.
    suspend fun loadInBackground(): String? = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher. getIdToken(false) lets Firebase return its cached token, and
        // DeviceIdentity is asked only when there is no Firebase user or no token.
        FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.await()?.token ?: DeviceIdentity.getIdToken(prefs())
    }

    /**
     * Returns the device id from DeviceIdentity, which may create it in preferences.
     */
    fun readStoredValue(): String? = DeviceIdentity.getOrCreateDeviceId(prefs(), null)

    fun trackEarnScreenOpen(placement: String? = null) {
        // The tracking work is done by ViewModelEffect, numbered 3, with the optional placement
        // passed through.
        viewModelScope.launch(block = ViewModelEffect(this, placement, null, 3))
    }

    /**
     * The file layout is {"users": {uid: {"startedOfferIds": [...], "timestamps": {id: millis}}}}.
     * The new file is tried first, and any parse failure there falls through to the legacy file.
     * Returns null for a blank user or when neither file has an entry for this user.
     */
    private fun readStartedOffers(userId: String): Pair<Set<String>, Map<String, Long>>? {
        if (userId.isBlank()) return null
        try {
            val outputFile = getStartedOffersFile()
            if (outputFile.exists()) {
                val fileContent = outputFile.readText().trim()
                if (fileContent.isNotEmpty()) {
                    val userObject = JSONObject(fileContent).optJSONObject("users")?.optJSONObject(userId)
                    if (userObject != null) {
                        val startedJson = userObject.optJSONArray("startedOfferIds") ?: JSONArray()
                        val startedIds = mutableSetOf<String>()
                        for (index in 0 until startedJson.length()) {
                            // optString turns missing entries into empty strings, which the blank
                            // check then skips.
                            val offerId = startedJson.optString(index)
                            if (offerId.isNotBlank()) {
                                startedIds.add(offerId)
                            }
                        }
                        val timestampsJson = userObject.optJSONObject("timestamps") ?: JSONObject()
                        val timestamps = mutableMapOf<String, Long>()
                        timestampsJson.keys().forEach { key ->
                            timestamps[key] = timestampsJson.optLong(key, 0L)
                        }
                        // Once the new file answers, any legacy copy left over is removed.
                        deleteLegacyFile()
                        return Pair(startedIds, timestamps)
                    }
                }
            }
        } catch (e: Exception) {}
        // Read legacy file for migration
        try {
            if (legacyStartedOffersFile.exists()) {
                val fileContent = legacyStartedOffersFile.readText().trim()
                if (fileContent.isNotEmpty()) {
                    val userObject = JSONObject(fileContent).optJSONObject("users")?.optJSONObject(userId)
                    if (userObject != null) {
                        val startedJson = userObject.optJSONArray("startedOfferIds") ?: JSONArray()
                        val startedIds = mutableSetOf<String>()
                        for (index in 0 until startedJson.length()) {
                            val offerId = startedJson.optString(index)
                            if (offerId.isNotBlank()) {
                                startedIds.add(offerId)
                            }
                        }
                        val timestampsJson = userObject.optJSONObject("timestamps") ?: JSONObject()
                        val timestamps = mutableMapOf<String, Long>()
                        timestampsJson.keys().forEach { key ->
                            timestamps[key] = timestampsJson.optLong(key, 0L)
                        }
                        // Persist migrated data to new file, delete legacy
                        writeStartedOffers(userId, startedIds, timestamps)
                        deleteLegacyFile()
                        return Pair(startedIds, timestamps)
                    }
                }
                // The legacy file is deleted even when it has no entry for this user, or when
                // reading it throws.
                deleteLegacyFile()
            }
        } catch (e: Exception) {
            deleteLegacyFile()
        }
        return null
    }

    /**
     * Reads the whole store, replaces this user's entry and writes everything back, so other
     * users' entries are kept. Unreadable JSON is replaced by an empty store, and every error is
     * swallowed.
     */
    fun writeStartedOffers(
        userId: String,
        startedIds: Set<String>,
        timestamps: Map<String, Long>
    ) {
        if (userId.isBlank()) return
        try {
            deleteLegacyFile()
            val outputFile = getStartedOffersFile()
            val store = if (outputFile.exists()) {
                val raw = outputFile.readText().trim()
                if (raw.isNotEmpty()) {
                    try { JSONObject(raw) } catch (e: Exception) { JSONObject() }
                } else {
                    JSONObject()
                }
            } else {
                JSONObject()
            }
            val usersObject = store.optJSONObject("users") ?: JSONObject()
            // A new object replaces the user's entry completely; nothing from the old entry is
            // merged in.
            val userObject = JSONObject()
            val startedJson = JSONArray()
            startedIds.forEach { startedJson.put(it) }
            userObject.put("startedOfferIds", startedJson)
            val timestampsJson = JSONObject()
            timestamps.forEach { (key, value) ->
                timestampsJson.put(key, value)
            }
            userObject.put("timestamps", timestampsJson)
            usersObject.put(userId, userObject)
            store.put("users", usersObject)
            // Top-level keys with these names are removed, so started data lives only under
            // "users".
            store.remove("startedOfferIds")
            store.remove("timestamps")
            outputFile.parentFile?.mkdirs()
            outputFile.writeText(store.toString())
        } catch (e: Exception) {
        }
    }

    /**
     * Clears both detail caches, the in-memory one and the one in preferences, so neither outlives
     * the ViewModel, and removes the auth listener if one was added.
     */
    override fun onCleared() {
        super.onCleared()
        offerCache.clear()
        clearCachedOfferDetails()
        try {
            val listener = authListener
            if (listener != null) {
                FirebaseAuth.getInstance().removeAuthStateListener(listener)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns early only when the call is not forced, the user is the same, and ids are already
     * loaded. Example: lastUserId "a", resolved user "b" → userChanged is true, the repository
     * caches are cleared and the ids are reloaded for "b".
     */
    fun refreshStartedOffers(force: Boolean) {
        val userId = resolveUserId()
        val previousUserId = lastUserId
        val userChanged = previousUserId != null && previousUserId != userId
        if (!force && !userChanged && userId == lastUserId && mutableStartedOfferIds.value.isNotEmpty()) {
            return
        }
        if (userChanged) {
            repository.clearAll()
        }
        lastUserId = userId
        if (userId.isBlank()) {
            mutableStartedOfferIds.value = emptySet()
            mutableOfferTimestamps.value = emptyMap()
            return
        }
        try {
            // Keys without a user id are deleted so that only the per-user keys are used.
            if (prefs().contains("started_affiliate_offers") || prefs().contains("started_affiliate_timestamps")) {
                prefs().edit().remove("started_affiliate_offers").remove("started_affiliate_timestamps").apply()
            }
            val offersKey = "started_affiliate_offers_$userId"
            val timestampsKey = "started_affiliate_timestamps_$userId"
            val storedIds = prefs().getStringSet(offersKey, emptySet())?.toSet() ?: emptySet()
            // The file is read only when preferences hold no ids for this user, so preferences win
            // when both have data.
            val fileData = if (storedIds.isEmpty()) readStartedOffers(userId) else null
            deleteLegacyFile()
            val fileIds = fileData?.first ?: emptySet()
            val expandedIds = ArrayList<String>()
            // Each id expands into all of its forms. Example: "trovewall_abc" gives
            // "trovewall_abc", "abc", "trovewall_abc", "offerwallgg_abc", "offerwallme_abc", which
            // is four distinct ids after toSet.
            for (rawId in storedIds + fileIds) {
                val trimmedId = rawId.trim()
                val coreId = trimmedId.removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")
                val core = coreId.takeIf { it.isNotBlank() }
                expandedIds.addAll(
                    listOfNotNull(
                        trimmedId.takeIf { it.isNotBlank() },
                        core,
                        core?.let { "trovewall_$it" },
                        core?.let { "offerwallgg_$it" },
                        core?.let { "offerwallme_$it" }
                    )
                )
            }
            // Ids whose core is a number of at most four digits are skipped
            val startedIds = expandedIds
                .filter { it.isNotBlank() }
                .filterNot { id ->
                    val coreId = id.removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")
                    // Example: "offerwallme_123" has the core "123" and is dropped with all its
                    // forms; "12345" is five digits long and is kept.
                    coreId.length <= 4 && coreId.all { it.isDigit() }
                }
                .toSet()
            mutableStartedOfferIds.value = startedIds

            // A LinkedHashMap keeps insertion order, which the fallback values below depend on.
            val timestamps = LinkedHashMap<String, Long>()
            val timestampsJson = prefs().getString(timestampsKey, null)
            // Timestamps saved in preferences take priority over the file; each kept key is copied
            // to all four id forms under the same value.
            if (!timestampsJson.isNullOrBlank()) {
                val json = JSONObject(timestampsJson)
                for (key in json.keys()) {
                    val coreKey = key.removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")
                    if (coreKey.length <= 4 && coreKey.all { it.isDigit() }) continue
                    val timestamp = json.optLong(key, 0L)
                    timestamps[key] = timestamp
                    if (coreKey.isNotBlank()) {
                        timestamps[coreKey] = timestamp
                        timestamps["trovewall_$coreKey"] = timestamp
                        timestamps["offerwallgg_$coreKey"] = timestamp
                        timestamps["offerwallme_$coreKey"] = timestamp
                    }
                }
            } else if (fileData != null && fileData.second.isNotEmpty()) {
                for ((key, timestamp) in fileData.second) {
                    val coreKey = key.removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")
                    if (coreKey.length <= 4 && coreKey.all { it.isDigit() }) continue
                    timestamps[key] = timestamp
                    if (coreKey.isNotBlank()) {
                        timestamps[coreKey] = timestamp
                        timestamps["trovewall_$coreKey"] = timestamp
                        timestamps["offerwallgg_$coreKey"] = timestamp
                        timestamps["offerwallme_$coreKey"] = timestamp
                    }
                }
            } else {
                // With no stored times, each id gets 1000 plus its position in the set's insertion
                // order; for example, ids [x, y] get 1000 and 1001.
                startedIds.forEachIndexed { index, id ->
                    timestamps[id] = index + 1000L
                }
            }
            mutableOfferTimestamps.value = timestamps
            // Saves only when expansion or filtering changed the set. The timestamps go into the
            // file, but not into the preference key they were read from.
            if (storedIds != startedIds) {
                prefs().edit().putStringSet(offersKey, startedIds).apply()
                writeStartedOffers(userId, startedIds, timestamps)
            }
        } catch (e: Exception) {
            // Any failure leaves both flows empty instead of half filled.
            mutableStartedOfferIds.value = emptySet()
            mutableOfferTimestamps.value = emptyMap()
        }
    }

    /**
     * Offers that are neither Android- nor web-compatible are ignored. On a cache miss, the tapped
     * offer becomes pending, needsStart is set and a not-started sync runs. On a hit, the cached
     * copy becomes pending and a started sync runs with the tapped offer.
     */
    fun onOfferSelected(offer: Offer) {
        if (!offer.isAndroidOrWebCompatible()) return
        val cached = findOfferById(offer.id)
        if (cached == null) {
            mutablePendingOffer.value = offer
            mutableNeedsStart.value = true
            syncOfferStatus(offer, false)
            return
        }
        // If the cached copy is not compatible, the pending state is left as it was and no sync
        // runs.
        if (cached.isAndroidOrWebCompatible()) {
            mutablePendingOffer.value = cached
            mutableNeedsStart.value = false
            syncOfferStatus(offer, true)
        }
    }

    /**
     * The offer card's start: the backend records the start and its launch URL (else the offer's
     * own link) comes as OpenAffiliateUrl, a refusal as OfferError; one start at a time.
     */
    fun startOffer(offer: Offer) {
        // A second tap while a start is running returns here, and the finally block below resets
        // the flag even when the start throws or is cancelled.
        if (offerActionInProgress.value) return
        offerActionInProgress.value = true
        viewModelScope.launch {
            try {
                startAffiliateOffer(OfferStartReady, this@EarnViewModel, offer, offer.id)
            } finally {
                offerActionInProgress.value = false
            }
        }
    }

    /**
     * Stores freshOffer in both caches under every form of both ids, but only if it passes
     * isAllowedOffer. The listed offers are patched either way. Example: targetId "123" with
     * freshOffer.id "trovewall_123" gives the key set "123", "trovewall_123", "offerwallgg_123",
     * "offerwallme_123".
     */
    fun mergeOfferUpdate(offerId: String, freshOffer: Offer) {
        val targetId = offerId.trim()
        if (targetId.isBlank()) return
        val targetCore = targetId.removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")
        val freshCore = freshOffer.id.trim().removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")

        if (isAllowedOffer(freshOffer)) {
            val targetCoreKey = targetCore.takeIf { it.isNotBlank() }
            val freshCoreKey = freshCore.takeIf { it.isNotBlank() }
            setOfNotNull(
                targetId,
                targetCoreKey,
                targetCoreKey?.let { "trovewall_$it" },
                targetCoreKey?.let { "offerwallgg_$it" },
                targetCoreKey?.let { "offerwallme_$it" },
                freshOffer.id.trim().takeIf { it.isNotBlank() },
                freshCoreKey,
                freshCoreKey?.let { "trovewall_$it" },
                freshCoreKey?.let { "offerwallgg_$it" },
                freshCoreKey?.let { "offerwallme_$it" }
            ).filter { it.isNotBlank() }.forEach { key ->
                // Remember the offer under every id form so findOfferById can resolve it
                offerCache[key] = freshOffer

                // All forms of a key share one CacheEntry instance in repository.offerDetailCache.
                val cacheKey = key.trim()
                if (cacheKey.isNotBlank()) {
                    val entry = CacheEntry(freshOffer)
                    repository.offerDetailCache[cacheKey] = entry
                    val coreKey = cacheKey.removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")
                    if (coreKey.isNotBlank()) {
                        repository.offerDetailCache[coreKey] = entry
                        repository.offerDetailCache["trovewall_$coreKey"] = entry
                        repository.offerDetailCache["offerwallgg_$coreKey"] = entry
                        repository.offerDetailCache["offerwallme_$coreKey"] = entry
                    }
                }
            }
        }

        try {
            // Nothing is patched unless the screen is in a success state; any error while patching
            // leaves the list unchanged.
            val state = mutableUiState.value as? EarnUiState ?: return
            val updatedOffers = ArrayList<Offer>(state.offers.size)
            for (existing in state.offers) {
                val existingCore = existing.id.removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")
                // A listed offer matches on either exact id, or on a non-blank core shared with
                // either id, so a prefixed and a bare listing of the same offer are both updated.
                val matches = existing.id == targetId ||
                    existing.id == freshOffer.id ||
                    (targetCore.isNotBlank() && existingCore == targetCore) ||
                    (freshCore.isNotBlank() && existingCore == freshCore)
                if (!matches) {
                    updatedOffers.add(existing)
                    continue
                }
                // Merge the fresh details into the listed offer; fall back to the fresh offer on failure
                val merged = try {
                    // Completion is sticky: if either copy is completed, or the fresh status is
                    // "completed" or "claimed", the merged offer is completed.
                    val isCompleted = existing.completed ||
                        freshOffer.completed ||
                        freshOffer.status.equals("completed", ignoreCase = true) ||
                        freshOffer.status.equals("claimed", ignoreCase = true)
                    // Non-empty fresh lists and non-blank fresh texts replace the existing ones;
                    // empty or blank fresh values keep what was listed.
                    val goals = if (!freshOffer.goals.isNullOrEmpty()) freshOffer.goals else existing.goals
                    val steps = if (!freshOffer.steps.isNullOrEmpty()) freshOffer.steps else existing.steps
                    val description = freshOffer.description?.takeIf { it.isNotBlank() } ?: existing.description
                    val requirements = freshOffer.requirements?.takeIf { it.isNotBlank() } ?: existing.requirements
                    // Completed comes first, then any completed goals. Example: fresh
                    // completedGoals 2 and not completed → "in_progress"; otherwise the fresh
                    // status is used, falling back to the existing one.
                    val status = when {
                        isCompleted -> "completed"
                        freshOffer.completedGoals > 0 || existing.completedGoals > 0 -> "in_progress"
                        else -> freshOffer.status ?: existing.status
                    }
                    // Numeric fields take the fresh value only when it is above 0, so a fresh 0
                    // never resets progress or reward. Missing cardStyle and targetCountries
                    // default to "compact" and "ALL".
                    existing.copy(
                        description = description,
                        steps = steps,
                        completed = isCompleted,
                        cardStyle = existing.cardStyle ?: "compact",
                        multiStep = if (!freshOffer.goals.isNullOrEmpty()) true else existing.multiStep,
                        targetCountries = existing.targetCountries ?: "ALL",
                        requirements = requirements,
                        goals = goals,
                        claimedReward = if (freshOffer.claimedReward > 0) freshOffer.claimedReward else existing.claimedReward,
                        totalGoals = if (freshOffer.totalGoals > 0) freshOffer.totalGoals else existing.totalGoals,
                        completedGoals = if (freshOffer.completedGoals > 0) freshOffer.completedGoals else existing.completedGoals,
                        progressPercentage = if (freshOffer.progressPercentage > 0) freshOffer.progressPercentage else existing.progressPercentage,
                        status = status
                    )
                } catch (e: Throwable) {
                    // If building the merged copy throws, the fresh offer takes that slot in the
                    // list.
                    freshOffer
                }
                updatedOffers.add(merged)
            }
            // Only the offers list changes; the list order and every other part of the state are
            // kept.
            mutableUiState.value = state.copy(offers = updatedOffers)
        } catch (e: Throwable) {
        }
    }

    /**
     * Shows an ad only when the placement exists, is of interstitial type and
     * AdPolicy.shouldShowAd allows it. A loaded ad is shown through earnViewModelJob (4);
     * otherwise the placement is remembered and a load is started.
     */
    fun showInterstitial(placement: String) {
        val application = getApplication<Application>()
        val target = AdPolicy.findPlacement(adsConfig, placement) ?: return
        if (!target.adType.equals("interstitial", ignoreCase = true)) {
            return
        }
        if (!AdPolicy.shouldShowAd(application, placement, target)) {
            return
        }
        if (mutableAdState.value == AdLoadState.Loaded) {
            viewModelScope.launch { earnViewModelJob(this@EarnViewModel, 4) }
        } else {
            pendingPlacement = placement
            loadInterstitial()
        }
    }

    fun loadInterstitial() {
        if (mutableAdState.value == AdLoadState.Loading || mutableAdState.value == AdLoadState.Loaded) {
            return
        }
        // Picks the first enabled interstitial among the three named placements. If none
        // qualifies, placement is null and resolveAdUnitId works from the config and the fallback
        // id alone.
        val placement = sequenceOf(
            AdPolicy.findPlacement(adsConfig, "earnScreenOpen"),
            AdPolicy.findPlacement(adsConfig, "earnTaskComplete"),
            AdPolicy.findPlacement(adsConfig, "offerComplete")
        ).firstOrNull { it != null && it.enabled && it.adType.equals("interstitial", ignoreCase = true) }
        val adUnitId = AdPolicy.resolveAdUnitId(adsConfig, placement, "ca-app-pub-3940256099942544/1033173712")
        if (adUnitId.isNotBlank()) {
            val config = adsConfig
            // A missing config allows loading; a config that is present must be enabled.
            if (config == null || config.enabled) {
                mutableAdState.value = AdLoadState.Loading
                val request = AdRequest.Builder().build()
                InterstitialAd.load(getApplication<Application>(), adUnitId, request, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // On failure, the pending request is dropped rather than retried, and the
                        // state becomes Failed so that a later call can try again.
                        interstitialAd = null
                        mutableAdState.value = AdLoadState.Failed
                        pendingPlacement = null
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        mutableAdState.value = AdLoadState.Loaded
                        // The pending placement is cleared before the show job (0) is launched, so
                        // one load triggers at most one automatic show.
                        if (pendingPlacement != null) {
                            pendingPlacement = null
                            viewModelScope.launch { earnViewModelJob(this@EarnViewModel, 0) }
                        }
                    }
                })
                return
            }
        }
        // Reached when the ad unit id is blank or ads are turned off in the config; any held ad is
        // released and the state goes back to Idle.
        interstitialAd = null
        mutableAdState.value = AdLoadState.Idle
    }

    // Reloads the shown category from the network, keeping the offers on screen while it runs.
    fun refreshAllOffers() {
        selectTab((uiState.value as? EarnUiState)?.selectedCategory ?: mutableCategory.value, force = true)
    }

    /**
     * If a load is already running for the same category and the call is not forced, it is kept
     * and nothing else happens; a forced call or another category cancels it. A cached dashboard
     * replaces the state when that helps, a loading placeholder appears when there are no offers,
     * and a new load job starts.
     */
    fun selectTab(category: String, force: Boolean = false) {
        refreshStartedOffers(false)
        val previous = uiState.value as? EarnUiState
        if (loadJob?.isActive == true) {
            if (force || (previous?.selectedCategory ?: null) != category) {
                loadJob?.cancel()
            } else {
                return
            }
        }
        val currentState = uiState.value
        val state = currentState as? EarnUiState
        val cachedOffers = repository.categoryCache[category]?.value
        val currentFilter = state?.selectedFilter ?: mutableSubFilter.value

        // False when there is no success state or its offers are empty.
        val stateOffersLoaded = state?.run { offers.isNotEmpty() } ?: false

        // Apply the cached dashboard when the current state has no offers or shows another category
        if (cachedOffers != null && cachedOffers.compatibleOffers.isNotEmpty() &&
            (!stateOffersLoaded || state?.selectedCategory != category || state?.offers?.isEmpty() == true)) {
            // A sub-filter that the cached dashboard does not offer resets to "all"; for example,
            // "surveys" missing from cachedOffers.filters becomes "all".
            val sanitizedFilter = if (currentFilter != "all" && currentFilter !in cachedOffers.filters) "all" else currentFilter
            mutableSubFilter.value = sanitizedFilter
            mutableUiState.value = EarnUiState(
                selectedCategory = category,
                selectedFilter = sanitizedFilter,
                selectedBatch = mutableSort.value,
                offers = deduplicateOffersByHighestReward(cachedOffers.compatibleOffers.filter { it.reward > 0 }),
                categories = cachedOffers.categories,
                stats = cachedOffers.stats,
                filters = cachedOffers.filters,
                banners = cachedOffers.banners,
                isRefreshing = false
            )
        }

        val activeState = mutableUiState.value as? EarnUiState
        val hasOffers = activeState != null && activeState.offers.isNotEmpty()
        // With nothing to show, a blank refreshing state for the category is set so the screen
        // shows loading.
        if (activeState == null || !hasOffers) {
            mutableUiState.value = EarnUiState(
                selectedCategory = category,
                selectedFilter = mutableSubFilter.value,
                selectedBatch = mutableSort.value,
                isRefreshing = true
            )
        } else if (force) {
            // A forced refresh keeps the current offers visible and only marks the state as
            // refreshing.
            mutableUiState.value = activeState.copy(selectedCategory = category, isRefreshing = true)
        }
        // The load receives the state captured before this call made any changes, not the cached
        // or placeholder state set above.
        loadJob = viewModelScope.launch { with(EarnLoadCoroutine) { load(this@EarnViewModel, category, force, currentState) } }
    }

    /**
     * Offers with goals always pass. Offers without goals fail if they are game-like, or have no
     * non-null steps, or their joined steps contain both "download and install" and "verify
     * automatically" in lowercase.
     */
    private fun isAllowedOffer(offer: Offer?): Boolean {
        offer ?: return false

        val cat = offer.category.orEmpty().lowercase()
        val tags = offer.getSafeFilterTags().map { it.lowercase() }

        // Game and multi-step offers must have goals
        val isGame = cat == "game" || cat == "mobilegame" || cat == "games" || tags.contains("game") || tags.contains("mobilegame") || tags.contains("games") || tags.contains("multireward") || tags.contains("multistep") || offer.multiStep

        // Other offers need goals or real steps
        if (offer.authenticGoals.isEmpty()) {
            if (isGame || offer.authenticSteps.isEmpty()) {
                return false
            }
            val authenticSteps = offer.authenticSteps.filterNotNull()
            if (authenticSteps.isEmpty()) return false

            // Example: steps ["Download and install", "Verify automatically"] join to a text that
            // contains both phrases, so the offer is rejected.
            val stepsText = authenticSteps.joinToString(" ").lowercase()

            // Reject offers whose steps are only the generic install-and-verify text
            if (stepsText.contains("download and install") && stepsText.contains("verify automatically")) {
                return false
            }
        }

        return true
    }

    /**
     * The offer parameter holds the trimmed id being searched for. A candidate must pass
     * isAllowedOffer and match that id exactly or by a non-blank core. Example: the search "123"
     * matches a candidate with the id "offerwallme_123".
     */
    private fun matchesOffer(offer: String, candidate: Offer?, targetCore: String): Boolean {
        candidate ?: return false
        if (!isAllowedOffer(candidate)) return false

        val candidateId = candidate.id.trim()
        val candidateCore = candidateId.removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")

        return candidateId == offer || (targetCore.isNotBlank() && candidateCore == targetCore)
    }

}
