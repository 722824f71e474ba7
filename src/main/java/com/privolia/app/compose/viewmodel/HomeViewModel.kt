/*
 * Holds the home screen's state and runs its loading and ads. loadHomeData first paints from the
 * in-memory cache or a persisted dashboard JSON, then fetches a fresh dashboard on the IO
 * dispatcher, and every source goes through applyHomeState into one WalletSuccess. Collectors
 * started in init copy the balance and unread notification count into that state, and they trigger
 * a forced reload when connectivity returns after a load error. Rewarded and interstitial ads each
 * keep a loaded ad object and a state flow, and the screen is asked to show them through one-shot
 * HomeVMEvent emissions. Daily bonus claims and one-step task completions wait for the ad config
 * job, then either run directly or park their day or task id in pending fields until a rewarded
 * view settles them.
 */
package com.privolia.app.compose.viewmodel

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import app.ads.AdCooldownGate
import app.ads.AdPolicy
import app.ads.ConnectivityObserver
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import cache.CacheEntry
import app.cache.CacheStore
import app.cache.HomeScreenCache
import cachepolicy.CacheFreshness
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.privolia.app.models.AndroidAdsConfig
import com.privolia.app.models.AnimationEffectsConfig
import com.privolia.app.models.AppGson
import com.privolia.app.models.HomeResponse
import com.privolia.app.models.LeaderboardResponse
import com.privolia.app.models.MilestoneItem
import com.privolia.app.models.MilestonesResponse
import com.privolia.app.models.OfferwallProvider
import com.privolia.app.models.OneStepTasksResponse
import com.privolia.app.models.UserProfileResponse
import com.privolia.app.models.isCompliantWithStorePolicy
import com.privolia.app.models.visibleSortedBanners
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import app.config.SecurePrefsProvider
import app.state.AdLoadState as AdState
import app.state.HomeUiState
import app.state.LoadErrorState
import app.state.WalletSuccess
import common.workutils
import workutils.WorkUtils
import wallet.BalanceManager

/**
 * Hilt supplies the constructor. The Application is kept by AndroidViewModel and is used for
 * SharedPreferences, ad loads, session-free context calls and device country detection.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    application: Application,
    private val connectivityObserver: ConnectivityObserver,
    private val balanceManager: BalanceManager,
    val api: ApiService,
    val repository: CacheStore
) : AndroidViewModel(application) {
    // ── UI State ──────────────────────────────────────────────────────────────

    var retryAttempts = 0

    /**
     * Starts as a loading WalletSuccess so the first collector sees a spinner rather than an
     * error. Most updates in this class copy the current WalletSuccess and do nothing while the
     * state is LoadErrorState.
     */
    internal val _uiState = MutableStateFlow<HomeUiState>(
        WalletSuccess(
            isLoading = true
        )
    )
    /**
     * Read-only view for the screen. Writes go through _uiState only.
     */
    val uiStateFlow: StateFlow<HomeUiState> = _uiState.asStateFlow()
    /**
     * Within the module this hands out the mutable flow itself, so other state helpers can write
     * the same state the screen observes.
     */
    internal val uiState get() = _uiState

    /** Ids of the one-step tasks whose completion is running. */
    val seenItems: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    /**
     * True only when the repository held no milestones at construction. loadMilestones,
     * onHomeLoadError and onHomeLoadFailed set it back to false.
     */
    private val _milestonesLoading = MutableStateFlow(repository.getMilestones() == null)
    val milestonesLoadingFlow: StateFlow<Boolean> = _milestonesLoading.asStateFlow()

    /**
     * Holds the latest message from balanceManager.messages, and each new message replaces the one
     * before. Null means there is nothing to show.
     */
    private val _pendingMessage = MutableStateFlow<String?>(null)
    val pendingMessageFlow: StateFlow<String?> = _pendingMessage.asStateFlow()
    internal val pendingMessage get() = _pendingMessage

    /** The day whose daily bonus, and the one-step task whose completion, waits for a rewarded view. */
    var pendingBonusAmount: Int? = null
    /**
     * Set through askRewardedAd's setPending callback and cleared by clearPendingRewards.
     * retryPendingClaim checks pendingBonusAmount before this, so a pending bonus wins when both
     * are set.
     */
    var pendingTaskId: String? = null

    /**
     * Only one waiting placement is remembered, and a later request overwrites an earlier one. The
     * load callbacks clear it before calling requestAdForPlacement again, which may store it once
     * more if that ad type is still not loaded.
     */
    private var pendingAdPlacement: String? = null

    // ── Ad State ──────────────────────────────────────────────────────────────

    private val _rewardedAdState = MutableStateFlow<AdState>(AdState.Idle)
    /**
     * Moves from Idle to Loading to Loaded. It returns to Idle on a load failure and on any show
     * outcome, and it becomes Disabled when no usable placement or unit id exists. Disabled is not
     * Loading or Loaded, so a later loadRewardedAd call tries again.
     */
    val rewardedAdStateFlow: StateFlow<AdState> = _rewardedAdState.asStateFlow()

    /**
     * Follows the same Idle, Loading, Loaded and Disabled cycle as the rewarded state.
     * showInterstitial and the load callbacks write it.
     */
    val _interstitialAdState = MutableStateFlow<AdState>(AdState.Idle)
    val interstitialAdStateFlow: StateFlow<AdState> = _interstitialAdState.asStateFlow()

    /**
     * Set only by onAdLoaded. Every show callback and the dismissal null it, so a loaded ad object
     * is shown at most once.
     */
    private var rewardedAd: RewardedAd? = null
    var interstitialAd: InterstitialAd? = null

    /**
     * Null until refreshAdConfig's job assigns it, and null again after a failed fetch. The
     * AdPolicy helpers receive it as is, and loadInterstitialAd treats null as enabled.
     */
    internal var adConfig: AndroidAdsConfig? = null

    /**
     * Counts recordAdShown calls per placement for the lifetime of this ViewModel only. Nothing
     * here persists it.
     */
    private val shownCounts = mutableMapOf<String, Int>()
    private val handledPlacements = LinkedHashSet<String>()

    /**
     * Has no replay and no extra buffer. An emit with no collector is dropped, and with collectors
     * the emit suspends until each one takes the event. This is why every emit here runs inside a
     * launched coroutine.
     */
    val _events = MutableSharedFlow<HomeVMEvent>()
    val eventsFlow: SharedFlow<HomeVMEvent> = _events.asSharedFlow()

    /** Messages and completed claims for the home screens (HomeEvent). */
    val events = MutableSharedFlow<app.state.HomeEvent>()

    /** Coins the last daily bonus claim credited. */
    var balanceRequestId: Int? = null

    // ── Home data ──────────────────────────────────────────────────────────────

    var homeLoadJob: Job? = null
    /**
     * completeOneStepTask and claimDailyBonus join this job, so their server-rewarded check sees
     * the fetched config rather than the initial null. A cancelled job also ends the join.
     */
    var adConfigJob: Job? = null
    /**
     * Tracks the running milestone fetch so loadMilestones can skip duplicate calls or cancel on a
     * forced refresh.
     */
    private var milestonesJob: Job? = null
    /**
     * One shared Gson instance, used to parse the profile, leaderboard, tasks and milestones out
     * of persisted JSON.
     */
    val gson = AppGson.instance
    /**
     * SecurePrefsProvider.get runs on first access to prefs, and later reads reuse the same
     * instance.
     */
    val prefs: SharedPreferences by lazy { SecurePrefsProvider.get(application) }
    /**
     * True when milestones are already in memory or a non-blank persisted milestone JSON exists at
     * construction. It reads the provider directly instead of the lazy prefs. Later code only sets
     * it to true.
     */
    private val _hasMilestoneCache = MutableStateFlow(
        repository.getMilestones() != null ||
                !SecurePrefsProvider.get(application).getString(
                    "persisted_milestones_cache",
                    null
                ).isNullOrBlank()
    )

    // ── Milestones ────────────────────────────────────────────────────────────
    val hasMilestoneCacheFlow: StateFlow<Boolean> = _hasMilestoneCache.asStateFlow()

    // ── init ──────────────────────────────────────────────────────────────────

    init {
        // Reloads only when the state is LoadErrorState, so regaining connectivity while data is
        // shown changes nothing.
        viewModelScope.launch {
            connectivityObserver.observe().collect { isOnline ->
                if (isOnline == app.ads.ConnectivityState.Available && _uiState.value is LoadErrorState) {
                    loadHomeData(forceRefresh = true)
                }
            }
        }
        // A balance change arriving during a load error is not kept. applyHomeState sets coins
        // again from the profile on the next successful load.
        viewModelScope.launch {
            balanceManager.balance.collect { coins ->
                val current = _uiState.value
                if (current is WalletSuccess) {
                    _uiState.value = current.copy(coins = coins)
                }
            }
        }
        // Keeps the unread badge in step with the repository's notification summary between
        // dashboard loads.
        viewModelScope.launch {
            repository.notificationSummary.collect { summary ->
                val current = _uiState.value
                if (current is WalletSuccess) {
                    _uiState.value = current.copy(notificationUnreadCount = summary.unread)
                }
            }
        }
        // Any message the balance manager publishes becomes the pending message for the screen.
        viewModelScope.launch {
            balanceManager.messages.collect { message ->
                _pendingMessage.value = message
            }
        }

        // The signup bonus check runs first. loadHomeData then paints any cached dashboard
        // synchronously before it launches the fetch, so cached data is in _uiState before the
        // constructor returns.
        consumePendingSignupBonus()
        loadHomeData(forceRefresh = false)
        // The ad config fetch runs alongside the home fetch. When it finishes it may start loading
        // a rewarded ad.
        refreshAdConfig(forceRefresh = false)
        logHomeScreenOpen()
    }

    /**
     * Drops both the pending bonus day and the pending task id. The isRewardPending flag is reset
     * only while the state is a WalletSuccess.
     */
    fun clearPendingRewards() {
        pendingBonusAmount = null
        pendingTaskId = null
        val current = _uiState.value
        if (current is WalletSuccess) {
            _uiState.value = current.copy(isRewardPending = false)
        }
    }

    /**
     * Each setting falls back on its own to the default AnimationEffectsConfig. For example, a
     * config holding only confettiEnabled false yields that value with every other field at its
     * default, and a blank particleIntensity counts as missing.
     */
    fun loadAnimationEffects(): AnimationEffectsConfig {

        val systemConfig = repository.systemConfigEntry
            ?.value
            ?.data
            ?.config
            ?.animation
        val d = AnimationEffectsConfig()
        return AnimationEffectsConfig(
            enabled = systemConfig?.enabled?.value ?: d.enabled,
            confettiEnabled = systemConfig?.confettiEnabled?.value ?: d.confettiEnabled,
            screenShakeEnabled = systemConfig?.screenShakeEnabled?.value ?: d.screenShakeEnabled,
            hapticEnabled = systemConfig?.hapticEnabled?.value ?: d.hapticEnabled,
            rewardCountUpEnabled = systemConfig?.rewardCountUpEnabled?.value
                ?: d.rewardCountUpEnabled,
            particleIntensity = systemConfig?.particleIntensity?.value
                ?.takeIf { it.isNotBlank() }
                ?: d.particleIntensity
        )
    }

    /**
     * The prefs property already produces a JVM getter named getPrefs. Renaming this function's
     * JVM name avoids a signature clash while Kotlin callers still write getPrefs().
     */
    @JvmName("prefsOf")
    fun getPrefs(): SharedPreferences = prefs

    /**
     * A stored value of zero or less announces nothing. The key is removed before the event is
     * emitted, and any Throwable is swallowed, such as getInt failing because the key holds a
     * non-int value.
     */
    private fun consumePendingSignupBonus() {
        try {
            val bonus = getPrefs().getInt("pending_signup_bonus", 0)
            if (bonus > 0) {
                // Consume the flag once so the bonus is only announced a single time
                getPrefs().edit().remove("pending_signup_bonus").apply()
                viewModelScope.launch {
                    _events.emit(HomeVMEvent.SignupBonusAwarded(bonus))
                }
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * A non-forced call during an active load returns at once. A forced call cancels the running
     * job and starts over, repainting from cache first.
     */
    fun loadHomeData(forceRefresh: Boolean = false) {
        // Guard against duplicate calls — if already loading and not a forced refresh, skip
        if (homeLoadJob?.isActive == true) {
            if (!forceRefresh) return
            homeLoadJob?.cancel()
        }
        // A prefetched HomeScreenCache is preferred as one bundle. Otherwise the separate home
        // entry and user profile are used, and both must be present to paint.
        val prefetchedHome = repository.getHomeScreen()
        var cachedHome = if (prefetchedHome != null) prefetchedHome.homeResponse else repository.homeEntry?.value
        var cachedProfile = if (prefetchedHome != null) prefetchedHome.userProfileResponse else repository.getUserProfile()

        // Freshness checks; their results are not used.
        if (prefetchedHome != null) {
            CacheFreshness.isFresh(repository.homeScreenEntry)
        } else if (CacheFreshness.isFresh(repository.homeEntry)) {
            CacheFreshness.isFresh(repository.userProfileEntry)
        }

        val current = _uiState.value
        // Cached data is painted only when no user name is shown yet. This keeps a refresh from
        // replacing visible, newer data with older cache.
        if (cachedHome != null && cachedProfile != null) {
            val visible = current as? WalletSuccess
            if (visible == null || visible.userName.isBlank()) {
                if (prefetchedHome != null) {
                    // An empty provider list in the prefetched bundle falls back to the
                    // repository's "all" offerwall entry, which may itself be null.
                    val offerwalls = if (prefetchedHome.offerwallProviders.isEmpty()) {
                        repository.getOfferwall("all")?.safeProviders
                    } else {
                        prefetchedHome.offerwallProviders.filterIsInstance<OfferwallProvider>()
                    }
                    applyHomeState(
                        prefetchedHome.homeResponse, prefetchedHome.userProfileResponse, prefetchedHome.leaderboardResponse,
                        prefetchedHome.tasksResponse, prefetchedHome.streak, prefetchedHome.canClaimDailyBonus, null, offerwalls
                    )
                } else {
                    // Passing nulls lets applyHomeState keep the previous state's leaderboard,
                    // streak, bonus flag and offerwalls.
                    applyHomeState(cachedHome, cachedProfile, null, null, null, null, null, null)
                }
            }
        } else {
            // Fall back to the persisted dashboard JSON in SharedPrefs so users see their
            // last known data immediately instead of a blank Home screen.
            try {
                // The persisted JSON is read under the keys home, userProfile, leaderboard, tasks,
                // dailyStatus with streak and canClaim, countryCode and offerwalls. Any parse
                // failure lands in the catch below and leaves the state untouched.
                val raw = getPrefs()
                    .getString("persisted_home_dashboard_cache", null)
                if (!raw.isNullOrBlank()) {
                    val json = org.json.JSONObject(raw)
                    cachedHome = com.privolia.app.models.HomeResponse.fromJson(
                        json.optJSONObject("home")
                    )
                    cachedProfile = json.optJSONObject("userProfile")
                        ?.let { gson.fromJson(it.toString(), UserProfileResponse::class.java) }
                    // Back-fill memory cache so subsequent calls are instant
                    if (cachedHome != null && cachedProfile != null && cachedProfile.status == "success") {
                        // A missing leaderboard or tasks object becomes null, which applyHomeState
                        // replaces with the previous or home-level values.
                        val cl = json.optJSONObject("leaderboard")
                            ?.let { gson.fromJson(it.toString(), LeaderboardResponse::class.java) }
                        val tk = json.optJSONObject("tasks")
                            ?.let {
                                gson.fromJson(
                                    it.toString(),
                                    OneStepTasksResponse::class.java
                                )
                            }
                        // When dailyStatus is absent both values are null. When it is present but
                        // lacks a field, optInt gives 0 and optBoolean gives false.
                        val ds = json.optJSONObject("dailyStatus")?.optInt("streak")
                        val ds2 = json.optJSONObject("dailyStatus")?.optBoolean("canClaim")
                        // optString returns an empty string for a missing key and the text "null"
                        // for a JSON null, so both are rejected.
                        val cc = json.optString("countryCode")
                            .takeIf { it.isNotBlank() && it != "null" }
                        // Entries that are not objects are skipped. Missing fields default to type
                        // "web", status "active" and targetCountries "ALL", and blank optional
                        // strings become null. A missing array gives an empty list.
                        val ow = json.optJSONArray("offerwalls")?.let { arr ->
                            (0 until arr.length()).mapNotNull { i ->
                                val pu = arr.optJSONObject(i) ?: return@mapNotNull null
                                com.privolia.app.models.OfferwallProvider(
                                    id = pu.optString("id"),
                                    name = pu.optString("name"),
                                    nameColor = pu.optString("nameColor").takeIf { it.isNotBlank() },
                                    slug = pu.optString("slug").takeIf { it.isNotBlank() },
                                    logoUrl = pu.optString("logoUrl"),
                                    integrationId = pu.optString("integrationId"),
                                    type = pu.optString("type", "web"),
                                    description = pu.optString("description").takeIf { it.isNotBlank() },
                                    status = pu.optString("status", "active"),
                                    networkPreset = pu.optString("networkPreset").takeIf { it.isNotBlank() },
                                    callbackPath = pu.optString("callbackPath").takeIf { it.isNotBlank() },
                                    icon = pu.optString("icon").takeIf { it.isNotBlank() },
                                    iconUrl = pu.optString("iconUrl").takeIf { it.isNotBlank() },
                                    imageUrl = pu.optString("imageUrl").takeIf { it.isNotBlank() },
                                    targetCountries = pu.optString("targetCountries", "ALL")
                                )
                            }
                        }.orEmpty()
                        // Writing the parsed bundle back means the next loadHomeData finds it
                        // through getHomeScreen and takes the prefetched path.
                        repository.setHomeScreen(
                            HomeScreenCache(
                                cachedHome,
                                cachedProfile,
                                cl,
                                tk,
                                ds,
                                ds2,
                                ow
                            )
                        )
                        repository.setHome(cachedHome)
                        repository.userProfileEntry = CacheEntry(cachedProfile)
                        // This is the only path that passes an explicit country code into
                        // applyHomeState.
                        applyHomeState(cachedHome, cachedProfile, cl, tk, ds, ds2, cc, ow)
                    }
                }
            } catch (ignored: Exception) {
            }
        }

        // Avoid a destructive full-screen loading handoff when dashboard data is already visible.
        val shown = _uiState.value
        // With data visible, a non-forced load keeps the screen as is and a forced one shows only
        // the refresh indicator. Without data, the whole state is replaced by a fresh loading
        // WalletSuccess with the offerwalls marked as loading.
        if (shown is WalletSuccess && shown.userName.isNotBlank()) {
            if (forceRefresh) {
                // Show a lightweight pull-to-refresh indicator only when refreshing visible data.
                _uiState.value = shown.copy(isLoading = false, isRefreshing = true)
            }
        } else {
            _uiState.value = WalletSuccess(
                isLoading = true,
                isOfferwallsLoading = true
            )
        }

        // loadGameVouchers runs inside the same try block. A voucher failure therefore reaches
        // onHomeLoadError, which only clears the loading flags because the state is by then a
        // WalletSuccess.
        homeLoadJob = viewModelScope.launch {
            try {
                // A null dashboard is reported as a failure rather than an exception, and
                // onHomeLoadFailed handles it.
                val fresh = fetchHomeDataOnIo()
                if (fresh != null) {
                    applyHomeState(
                        fresh.homeResponse, fresh.userProfileResponse, fresh.leaderboardResponse, fresh.tasksResponse,
                        fresh.streak, fresh.canClaimDailyBonus, null, fresh.offerwallProviders.filterIsInstance<OfferwallProvider>()
                    )
                    loadGameVouchers()
                } else {
                    onHomeLoadFailed()
                }
            } catch (e: Exception) {
                onHomeLoadError(e)
            }
        }
    }

    /** The user's available game vouchers, fetched after the dashboard; a failed fetch lists none. */
    suspend fun loadGameVouchers() {
        val s = api.session()
        // Builds the fetcher from the current session's token, device and network flags, then
        // takes its voucher list.
        val vouchers = app.state.HomeDataFetcher(this, getApplication(), s.idToken, s.deviceId, s.deviceToken, s.isVpn, s.isSslProxy, true).fetchVouchers()
        val current = _uiState.value
        // Vouchers that arrive while the state is an error are not kept.
        if (current is WalletSuccess) _uiState.value = current.copy(gameVouchers = vouchers)
    }

    /**
     * Completes a one-step task once; the backend credits its reward. Where the completion is
     * server-rewarded, the task waits for the rewarded ad instead, whose verified view completes it.
     */
    fun completeOneStepTask(taskId: String) {
        // Joining the config job first means the server-rewarded check does not see the initial
        // null config. A false result runs the completion coroutine directly in this launched
        // scope.
        viewModelScope.launch {
            adConfigJob?.join()
            if (!askRewardedAd("oneStepTaskComplete", "Rewarded ad is loading. Try again shortly.") { pendingTaskId = taskId }) {
                app.state.CompleteTaskCoroutine(this@HomeViewModel, taskId, null).invoke(this)
            }
        }
    }

    /**
     * At a server-rewarded placement: with the rewarded ad loaded, sets what waits for it and asks
     * the screen to show it; else tells the user and loads one. False elsewhere.
     */
    private suspend fun askRewardedAd(placement: String, notReady: String, setPending: () -> Unit): Boolean {
        // A false return tells the caller to proceed without an ad. True means the caller must
        // stop, either because the ad is being loaded or because it is about to be shown.
        if (!AdPolicy.isServerRewarded(adConfig, placement)) return false
        // When the ad is not ready, nothing is made pending. The user gets the message and must
        // trigger the action again once the ad has loaded.
        if (_rewardedAdState.value != AdState.Loaded) {
            events.emit(app.state.ErrorMessageState(notReady))
            loadRewardedAd()
            return true
        }
        // The pending value is set before the event, so the screen's reward path already finds it
        // when it shows the ad.
        setPending()
        _events.emit(HomeVMEvent.OpenRewardedAd(placement))
        return true
    }

    /** A refused or failed ad verification drops the pending bonus and task. */
    fun onAdVerificationFailed() = clearPendingRewards()

    /** Adds a credited reward to the shown balance. */
    fun addReward(reward: Int) = balanceManager.updateBalance(balanceManager.coins + reward)

    /** Reports a home notification event (shown, action ...) and the button it came from. */
    suspend fun trackHomeNotificationEvent(notificationId: String, event: String, buttonId: String?) {
        // Failures are swallowed, so a tracking error never reaches the caller.
        try {
            val s = api.session()
            api.trackHomeNotificationEvent(getApplication(), s.idToken, s.deviceId, s.deviceToken, notificationId, event, buttonId, s.isVpn, s.isSslProxy)
        } catch (_: Exception) {
        }
    }

    /**
     * Errors that WorkUtils.isCancellation accepts, such as from a job cancelled by a forced
     * reload, leave the state unchanged. For other errors, visible data is kept with its flags
     * cleared. Otherwise the error screen appears only when no prefetched home screen is cached,
     * and if one is cached the current state stays.
     */
    private fun onHomeLoadError(e: Exception) {
        if (!WorkUtils.isCancellation(e)) {
            _milestonesLoading.value = false
            val currentState = _uiState.value
            // If the network fails but cached UI is showing, keep it.
            // Only show the Error screen if there's no data to fall back to.
            if (currentState is WalletSuccess) {
                _uiState.value = currentState.copy(isLoading = false, isRefreshing = false)
                return
            }
            if (repository.getHomeScreen() == null) {
                _uiState.value = LoadErrorState(
                    WorkUtils.toUserMessage(
                        e.message,
                        "Unable to load home data. Please check your internet connection."
                    )
                )
                return
            }
        }
    }

    /**
     * Unlike the exception path, a null dashboard shows the error screen whenever no WalletSuccess
     * is visible, whatever the cache holds.
     */
    private fun onHomeLoadFailed() {
        _milestonesLoading.value = false
        val currentState = _uiState.value
        if (currentState is WalletSuccess) {
            _uiState.value = currentState.copy(isLoading = false, isRefreshing = false)
            return
        }
        _uiState.value = LoadErrorState("Unable to load home data. Please try again.")
    }

    /** Returns milestones from in-memory cache, or from SharedPrefs JSON cache, if available. */
    fun loadCachedMilestones(): List<MilestoneItem>? {
        // An empty in-memory list counts as missing and falls through to the persisted JSON.
        repository.getMilestones()?.milestones.let {
            if (!it.isNullOrEmpty()) return it
        }
        // Try SharedPrefs for persisted milestone cache
        return try {
            val cached = getPrefs()
                .getString("persisted_milestones_cache", null)
            if (!cached.isNullOrBlank()) {
                // A non-empty parsed payload is written back to the repository and marks the cache
                // as present. An empty or unparsable one yields null.
                val parsed = gson.fromJson(cached, MilestonesResponse::class.java)
                if (parsed != null && parsed.milestones.isNotEmpty()) {
                    repository.setMilestones(parsed)
                    _hasMilestoneCache.value = true
                    parsed.milestones
                } else null
            } else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Moves the dashboard fetch onto the IO dispatcher. Its null result means failure to
     * loadHomeData.
     */
    suspend fun fetchHomeDataOnIo(): HomeScreenCache? = withContext(Dispatchers.IO) {
        repository.fetchHomeDashboard()
    }

    fun loadInterstitialAd() {
        // A load already running or an ad already loaded ends the call, so repeated requests never
        // start a second load.
        if (_interstitialAdState.value == AdState.Loading || _interstitialAdState.value == AdState.Loaded) return

        // The first placement found in the order homeScreenOpen, dailyBonusClaim,
        // oneStepTaskComplete supplies the unit id, whatever its ad type.
        val placement = AdPolicy.findPlacement(adConfig, "homeScreenOpen")
            ?: AdPolicy.findPlacement(adConfig, "dailyBonusClaim")
            ?: AdPolicy.findPlacement(adConfig, "oneStepTaskComplete")
        // A built-in fallback unit id is passed in for when the placement yields none.
        val adUnitId = AdPolicy.resolveAdUnitId(
            adConfig, placement,
            "ca-app-pub-3940256099942544/1033173712"
        )

        if (adUnitId.isNotBlank()) {
            val config = adConfig
            // A null config counts as enabled, so an interstitial can load before the config
            // arrives. A disabled config or a blank unit id falls through to Disabled.
            if (config == null || config.enabled) {
                _interstitialAdState.value = AdState.Loading
                val request = AdRequest.Builder().build()
                InterstitialAd.load(
                    getApplication<Application>(), adUnitId, request,
                    object : InterstitialAdLoadCallback() {
                        // A pending placement is cleared before it is re-requested. If that
                        // placement wants a rewarded ad, requestAdForPlacement stores it again and
                        // starts the rewarded load.
                        override fun onAdLoaded(ad: InterstitialAd) {
                            interstitialAd = ad
                            _interstitialAdState.value = AdState.Loaded
                            // The placement that asked while the ad loaded is served now.
                            pendingAdPlacement?.let { pendingAdPlacement = null; requestAdForPlacement(it) }
                        }

                        // A failure returns to Idle rather than Disabled, so a later request
                        // retries the load.
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            interstitialAd = null
                            _interstitialAdState.value = AdState.Idle
                        }
                    })
                // Returning here skips the Disabled fallback below.
                return
            }
        }
        interstitialAd = null
        _interstitialAdState.value = AdState.Disabled
    }

    fun loadRewardedAd() {
        // Loading or Loaded ends the call, which keeps a second load from replacing a loaded ad.
        if (_rewardedAdState.value == AdState.Loading || _rewardedAdState.value == AdState.Loaded) return

        // Picks the first of the three placements that exists, is enabled and has "rewarded" in
        // its adType. For example, with homeScreenOpen interstitial and dailyBonusClaim rewarded,
        // dailyBonusClaim is chosen.
        val placement = sequenceOf(
            AdPolicy.findPlacement(adConfig, "homeScreenOpen"),
            AdPolicy.findPlacement(adConfig, "dailyBonusClaim"),
            AdPolicy.findPlacement(adConfig, "oneStepTaskComplete")
        ).firstOrNull { it != null && it.enabled && it.adType.contains("rewarded") }

        if (placement != null && placement.enabled && placement.adType.contains("rewarded")) {
            val adUnitId = AdPolicy.resolveAdUnitId(
                adConfig, placement,
                "ca-app-pub-3940256099942544/5224354917"
            )
            // A blank resolved unit id disables rewarded ads until the next call.
            if (adUnitId.isBlank()) {
                rewardedAd = null
                _rewardedAdState.value = AdState.Disabled
                return
            }
            _rewardedAdState.value = AdState.Loading
            val request = AdRequest.Builder().build()
            RewardedAd.load(
                getApplication<Application>(), adUnitId, request,
                object : RewardedAdLoadCallback() {
                    // A placement that asked while the ad was loading is served right away through
                    // requestAdForPlacement.
                    override fun onAdLoaded(ad: RewardedAd) {
                        rewardedAd = ad
                        _rewardedAdState.value = AdState.Loaded
                        pendingAdPlacement?.let { pendingAdPlacement = null; requestAdForPlacement(it) }
                    }

                    // Idle lets the next request retry. No error event is sent for a failed load.
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        rewardedAd = null
                        _rewardedAdState.value = AdState.Idle
                    }
                })
            return
        }
        // No enabled rewarded placement means Disabled. A later call after a config refresh can
        // still load one.
        rewardedAd = null
        _rewardedAdState.value = AdState.Disabled
    }

    /** Days the daily bonus screen asked to claim; the screen collects them and calls claimDailyBonus. */
    val claimRequests = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /**
     * Claims the daily bonus of the given day, then reloads the dashboard for the new balance and
     * streak. Where the claim is server-rewarded, the day waits for the rewarded ad instead.
     */
    suspend fun claimDailyBonus(day: Int) {
        // Waits for the ad config so the server-rewarded decision uses fetched data.
        adConfigJob?.join()
        // On the rewarded path the day is parked or the user is told to wait, and no claim is made
        // here.
        if (askRewardedAd("dailyBonusClaim", "Rewarded ad not ready yet. Please try again in a moment.") { pendingBonusAmount = day }) return
        app.state.ClaimDailyBonusTask(this, day, "").execute()
        // The forced reload runs after the claim task's execute returns and brings in the new
        // balance and streak.
        loadHomeData(forceRefresh = true)
    }

    // ── Retry pending claims ──────────────────────────────────────────────────

    fun retryPendingClaim() {
        // The pending bonus is tried before the pending task. With nothing pending the call does
        // nothing, and it emits the open request without checking whether the ad is loaded.
        val placement = when {
            pendingBonusAmount != null -> "dailyBonusClaim"
            pendingTaskId != null -> "oneStepTaskComplete"
            else -> return
        }
        viewModelScope.launch {
            _events.emit(HomeVMEvent.OpenRewardedAd(placement))
        }
    }

    /**
     * Fire and forget: any failure to log is swallowed. init calls it with a null trigger.
     */
    fun logHomeScreenOpen(trigger: String? = null) {
        viewModelScope.launch {
            try {
                val s = api.session()
                api.logHomeScreenOpen(s.context, s.idToken, s.deviceId, s.deviceToken, trigger, s.isVpn, s.isSslProxy)
            } catch (_: Exception) {
            }
        }
    }

    // ── AD CONFIG ─────────────────────────────────────────────────────────────

    fun refreshAdConfig(forceRefresh: Boolean = false) {
        // An active fetch is kept unless forced. A forced call cancels it and starts a new one,
        // and cancel on a null job does nothing.
        if (adConfigJob?.isActive == true && !forceRefresh) return
        adConfigJob?.cancel()
        adConfigJob = viewModelScope.launch {
            try {
                adConfig = repository.fetchAdsConfig(forceRefresh)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                adConfig = null
            }
            // A claim that waits for a rewarded ad finds one loaded.
            if (AdPolicy.isPlacementReady(adConfig, "dailyBonusClaim") || AdPolicy.isPlacementReady(adConfig, "oneStepTaskComplete")) {
                loadRewardedAd()
            }
        }
    }

    // ── LOAD MILESTONES ───────────────────────────────────────────────────────

    fun loadMilestones(forceRefresh: Boolean = false) {
        // Same guard as the other jobs: skip while running unless forced, and cancel on a forced
        // call.
        if (milestonesJob?.isActive == true && !forceRefresh) return
        milestonesJob?.cancel()

        // The loading flag goes on only when neither memory nor persisted JSON holds any
        // milestones, so cached milestones show without a spinner.
        if (repository.getMilestones() == null) {
            val cached = loadCachedMilestones()
            if (cached == null || cached.isEmpty()) {
                _milestonesLoading.value = true
            }
        }

        // An empty or null result leaves the shown milestones unchanged. On failure, the persisted
        // payload only refills the repository and the cache flag, and the finally block always
        // clears the loading flag.
        milestonesJob = viewModelScope.launch {
            try {
                val result = repository.fetchMilestones(forceRefresh)
                if (result != null && result.milestones.isNotEmpty()) {
                    _hasMilestoneCache.value = true
                    val current = _uiState.value
                    if (current is WalletSuccess) {
                        _uiState.value = current.copy(milestones = result.milestones)
                    }
                }
            } catch (_: Exception) {
                // If milestone fetch fails, try a persisted cached milestones payload.
                loadCachedMilestones()
            } finally {
                _milestonesLoading.value = false
            }
        }
    }

    // ── AD PLACEMENTS ─────────────────────────────────────────────────────────

    fun requestAdForPlacement(placement: String) {
        // Placements with no config or refused by AdPolicy.shouldShowAd get nothing. An adType
        // containing neither "rewarded" nor "interstitial" also does nothing.
        val app = getApplication<Application>()
        // Resolve the cached config for this placement
        val cfg = AdPolicy.findPlacement(adConfig, placement)

        // Gateway: enabled status, state and frequency caps
        if (cfg == null || !AdPolicy.shouldShowAd(app, placement, cfg)) {
            return
        }

        // "rewarded" is checked first, so a type string containing both words takes the rewarded
        // branch.
        if (cfg.adType.contains("rewarded")) {
            if (_rewardedAdState.value == AdState.Loaded) {
                viewModelScope.launch {
                    _events.emit(HomeVMEvent.OpenRewardedAd(placement))
                }
                return
            }
            // Remember which placement asked so it can be served once loaded
            pendingAdPlacement = placement
            loadRewardedAd() // Start download
            return
        }
        if (cfg.adType.contains("interstitial")) {
            if (_interstitialAdState.value == AdState.Loaded) {
                viewModelScope.launch {
                    _events.emit(HomeVMEvent.OpenInterstitialAd(placement))
                }
                return
            }
            // The interstitial load callback serves this placement once the ad arrives.
            pendingAdPlacement = placement
            loadInterstitialAd() // Start download
        }
    }

    /**
     * Without a loaded ad the user sees an error, the state is reset and a reload begins.
     */
    fun showInterstitial(activity: Activity) {
        if (interstitialAd == null) {
            viewModelScope.launch {
                _events.emit(HomeVMEvent.ShowAdError("Interstitial ad is not ready."))
            }
            _interstitialAdState.value = AdState.Idle
            loadInterstitialAd()
            return
        }

        // The impression is recorded under homeScreenOpen for every interstitial shown here, and
        // the cooldown gate is told an overlay appeared.
        AdPolicy.recordAdShown(getApplication<Application>(), "homeScreenOpen")
        AdCooldownGate.onOverlayShown()

        // The callback is attached before show so that every outcome frees the ad object and
        // returns the state to Idle.
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                _interstitialAdState.value = AdState.Idle
                viewModelScope.launch {
                    _events.emit(HomeVMEvent.InterstitialDismissed)
                }
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                interstitialAd = null
                _interstitialAdState.value = AdState.Idle
                viewModelScope.launch {
                    _events.emit(
                        HomeVMEvent.InterstitialFailedToShow(error.message)
                    )
                }
            }

            // The ad is released as soon as it appears, so the state reads Idle while it is still
            // on screen.
            override fun onAdShowedFullScreenContent() {
                _interstitialAdState.value = AdState.Idle
                interstitialAd = null
            }
        }

        interstitialAd?.show(activity)
    }

    // ── SHOW REWARDED AD ─────────────────────────────────────────────────────

    fun showRewardedAd(
        activity: Activity,
        onRewardEarned: () -> Unit
    ) {
        // With no ad, the pending bonus and task are dropped because no view can verify them.
        if (rewardedAd == null) {
            viewModelScope.launch {
                _events.emit(HomeVMEvent.ShowAdError("Reward ad not ready"))
            }
            _rewardedAdState.value = AdState.Idle
            loadRewardedAd()
            clearPendingRewards()
            return
        }

        // Set by the reward listener, which runs before dismissal. The dismissal callback reads it
        // to choose which event to send.
        var rewardEarned = false
        AdCooldownGate.onOverlayShown()

        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                rewardedAd = null
                _rewardedAdState.value = AdState.Idle

                viewModelScope.launch {
                    if (rewardEarned) {
                        _events.emit(HomeVMEvent.RewardEarned)
                    } else {
                        _events.emit(HomeVMEvent.RewardNotEarned)
                    }
                }
                // After a reward the verification takes what is pending, and drops it if refused.
                if (!rewardEarned) clearPendingRewards()
            }

            // A show failure drops the pending bonus and task, as a dismissal without a reward
            // does.
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                rewardedAd = null
                _rewardedAdState.value = AdState.Idle
                viewModelScope.launch {
                    _events.emit(
                        HomeVMEvent.RewardedFailedToShow(error.message)
                    )
                }
                clearPendingRewards()
            }

            override fun onAdShowedFullScreenContent() {
                rewardedAd = null
                _rewardedAdState.value = AdState.Idle
            }
        }

        // The reward listener marks the reward as earned, then runs the caller's callback.
        rewardedAd?.show(activity) {
            rewardEarned = true
            onRewardEarned()
        }
    }

    // ── RECORD IMPRESSIONS / USAGE ───────────────────────────────────────────

    fun recordAdShown(placement: String) {
        // Blank placements are ignored. The count goes up in memory at once, while the "shown"
        // report runs in the background and swallows any failure.
        if (placement.isBlank()) return
        val count = shownCounts[placement] ?: 0
        shownCounts[placement] = count + 1
        if (placement.isBlank()) return
        viewModelScope.launch {
            try {
                val s = api.session()
                api.recordAdUsage(s.context, s.idToken, s.deviceId, s.deviceToken, placement, "shown", s.isVpn, s.isSslProxy)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Every load path funnels through here. It pushes the profile balance into balanceManager and
     * rebuilds WalletSuccess, falling back field by field to the previous state or the repository.
     */
    fun applyHomeState(
        home: HomeResponse,
        profile: UserProfileResponse,
        leaderboard: LeaderboardResponse?,
        oneStepTasks: OneStepTasksResponse?,
        dailyStreak: Int?,
        isStreakClaimed: Boolean?,
        countryCode: String?,
        offerwalls: List<OfferwallProvider>?
    ) {
        val user = profile.user
        // A profile without a user sets the balance to 0.
        val newBalance = user?.coins ?: 0L
        balanceManager.updateBalance(newBalance)

        val current = _uiState.value
        val visible = current as? WalletSuccess
        // A successful tasks response is used unfiltered. Otherwise home's tasks, or the previous
        // list, are kept only if enabled, not completed and store-compliant. For example, three
        // home tasks with one completed show two.
        val finalTasks = if (oneStepTasks != null && oneStepTasks.status == "success") {
            oneStepTasks.tasks
        } else {
            when {
                home.oneStepTasks.isNotEmpty() -> home.oneStepTasks
                else -> visible?.oneStepTasks ?: emptyList()
            }.filter { it.enabled && !it.completed && it.isCompliantWithStorePolicy }
        }
        // Only the visible banners, in their sorted order, reach the state.
        val finalBanners = home.banners.visibleSortedBanners()

        // Country priority: explicit value, profile and home fields, cached profile,
        // previous state, then the device.
        val finalCountry = countryCode?.takeIf { it.isNotBlank() && it != "null" }
            ?: user?.detectedCountry?.takeIf { it.isNotBlank() && it != "null" }
            ?: home.user?.optString("detectedCountry")?.takeIf { it.isNotBlank() && it != "null" }
            ?: user?.countryCode?.takeIf { it.isNotBlank() && it != "null" }
            ?: home.user?.optString("countryCode")?.takeIf { it.isNotBlank() && it != "null" }
            ?: repository.getUserProfile()?.user?.detectedCountry?.takeIf { it.isNotBlank() && it != "null" }
            ?: repository.getUserProfile()?.user?.countryCode?.takeIf { it.isNotBlank() && it != "null" }
            ?: visible?.countryCode
            ?: workutils.detectCountry(getApplication<Application>())

        // Handle null cached offerwalls and keep only real offerwalls
        val sourceOfferwalls = offerwalls
            ?: visible?.offerwallProviders
            ?: repository.getOfferwall("all")?.safeProviders
            ?: emptyList()
        // An explicit empty offerwall list is not null, so it wins over older lists. The
        // isRealOfferwall filter runs after the source is chosen.
        val finalOfferwalls = sourceOfferwalls.filter { it.isRealOfferwall }

        // Fields not passed here take WalletSuccess defaults, so flags such as isRefreshing are
        // not carried over. dailyProgress is simply the streak as a float, and isOfferwallsLoading
        // stays true only when the final list is empty and the repository has no "all" entry.
        _uiState.value = WalletSuccess(
            userName = user?.name ?: "User",
            coins = newBalance,
            photo = user?.photo,
            banners = finalBanners,
            adminFeatures = home.adminFeatures,
            quickActions = home.quickActions,
            leaderboard = leaderboard?.leaderboard
                ?: if (current is WalletSuccess) current.leaderboard else emptyList(),
            stats = mapOf(
                "earnings" to (user?.coins ?: 0L).toString(),
                "value" to AdPolicy.formatCount(newBalance, null)
            ),
            dailyProgress = dailyStreak?.toFloat() ?: visible?.dailyProgress ?: 0f,
            streak = dailyStreak ?: visible?.streak ?: 0,
            canClaimDailyBonus = isStreakClaimed ?: visible?.canClaimDailyBonus ?: false,
            oneStepTasks = finalTasks,
            notifications = home.notifications,
            notificationUnreadCount = repository.notificationSummary.value.unread,
            isLoading = false,
            gameVouchers = visible?.gameVouchers ?: emptyList(),
            offerwalls = visible?.offerwalls ?: emptyList(),
            milestones = visible?.milestones?.takeIf { it.isNotEmpty() }
                ?: loadCachedMilestones()
                ?: repository.getMilestones()?.milestones
                ?: emptyList(),
            countryCode = finalCountry,
            offerwallProviders = finalOfferwalls,
            isOfferwallsLoading = finalOfferwalls.isEmpty() && repository.getOfferwall("all") == null,
            registerTime = user?.registerTime
        )

        // Runs after every apply. The active-job guard keeps repeated calls from starting parallel
        // fetches.
        loadMilestones(false)
    }

    companion object {
        /**
         * Collects each digit run that may contain commas, strips the commas and keeps the
         * largest. For example, "Earn 1,500 coins + 20 bonus" gives 1500. Runs too large for Int
         * are skipped, and text with no digits gives 0.
         */
        fun parseRewardAmount(text: String): Int {
            return Regex("\\d[\\d,]*")
                .findAll(text)
                .mapNotNull { it.value.replace(",", "").toIntOrNull() }
                .maxOrNull() ?: 0
        }

        /**
         * Numbers are truncated to Int with negatives raised to 0, so 12.9 gives 12. Arrays give
         * their largest element, and an empty array gives 0. Null, booleans and other types give
         * 0.
         */
        fun extractRewardAmount(value: Any?): Int = when (value) {
            is Number -> value.toInt().coerceAtLeast(0)
            is String -> parseRewardAmount(value)
            is JSONArray -> (0 until value.length()).maxOfOrNull { extractRewardAmount(value.opt(it)) } ?: 0
            is JSONObject -> {
                // The first key in this order with a positive amount wins, and values nested
                // inside it are searched recursively. For example,
                // {"amount":0,"coins":50,"extra":900} gives 50. Only when no listed key is
                // positive is the maximum over all keys taken.
                val preferredKeys = listOf("reward", "amount", "coins", "bonus", "points", "rewardAmount", "value")
                preferredKeys.firstNotNullOfOrNull { key ->
                    extractRewardAmount(value.opt(key)).takeIf { it > 0 }
                } ?: value.keys().asSequence().maxOfOrNull { key ->
                    extractRewardAmount(value.opt(key))
                } ?: 0
            }
            else -> 0
        }
    }
}
