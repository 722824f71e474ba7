/*
 * Loads milestones with a positive reward into a StateFlow, showing the in-memory cache or a JSON
 * copy in preferences before a server refresh replaces them. Construction restores cached
 * milestones, starts ad loading and runs a non-forced refresh. Each successful refresh updates the
 * list, the cache and the persisted copy. A claim may first ask eventsFlow observers to show a
 * rewarded ad when its placement is server-rewarded. A show request made while no interstitial is
 * loaded is kept in pendingPlacement and served when the load finishes.
 */
package com.privolia.app.compose.viewmodel

import app.ads.AdPolicy
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api.AppApi
import balance.BalanceManager
import app.cache.CacheStore
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.auth.FirebaseAuth
import com.privolia.app.models.AndroidAdsConfig
import com.privolia.app.models.AppGson
import com.privolia.app.models.MilestoneItem
import com.privolia.app.models.MilestonesResponse
import com.privolia.app.models.OneStepTask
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
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.state.ClaimState
import app.state.ClaimStateIdle
import app.state.claimMilestone
import app.state.loadMilestonesAds
import app.state.ShowInterstitialAdEvent
import app.state.ShowRewardedAd

@HiltViewModel
class MilestonesViewModel @Inject constructor(
    application: Application,
    internal val balanceManager: BalanceManager,
    internal val dataRepository: CacheStore,
    val api: AppApi
) : AndroidViewModel(application) {

    /**
     * No assignment happens in this class; while it is null, both ad loaders treat ads as enabled.
     */
    var adsConfig: AndroidAdsConfig? = null
    var interstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null
    /**
     * Placement key of an interstitial requested before one was loaded; cleared when it is served
     * or the ad fails to show.
     */
    var pendingPlacement: String? = null
    /**
     * Held so refreshMilestones can skip or cancel a refresh already under way.
     */
    private var refreshJob: Job? = null

    internal val milestones = MutableStateFlow<List<MilestoneItem>>(emptyList())
    val milestonesFlow:  StateFlow<List<MilestoneItem>> = milestones.asStateFlow()

    // The one-step (quick) tasks beside the milestones.
    internal val milestonesList = MutableStateFlow<List<OneStepTask>>(emptyList())
    val milestonesListFlow: StateFlow<List<OneStepTask>> = milestonesList.asStateFlow()

    /**
     * Starts true and is cleared once cached or fetched milestones are available or a fetch fails.
     */
    private val loading = MutableStateFlow(true)
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()

    private val refreshing = MutableStateFlow(false)
    val refreshingFlow: StateFlow<Boolean> = refreshing.asStateFlow()

    val claimState = MutableStateFlow<ClaimState>(ClaimStateIdle)
    val claimStateFlow: StateFlow<ClaimState> = claimState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every collector takes the event, and an event
     * emitted while nobody collects is dropped.
     */
    val events = MutableSharedFlow<Any>()
    val eventsFlow: SharedFlow<Any> = events.asSharedFlow()

    private val prefs by lazy {
        application.getSharedPreferences("zroyal_prefs", Context.MODE_PRIVATE)
    }

    init {

        run {
            // Example: cached items with rewards 50 and 0 give a one-item list and clear loading;
            // if no item has a reward, the persisted JSON is tried.
            val cached = dataRepository.getMilestones()?.milestones
                ?.filter { it.rewardAmount > 0 }
                .orEmpty()
            if (cached.isNotEmpty()) {
                milestones.value = cached
                loading.value = false
            } else {

                // Read or parse errors are swallowed, leaving loading true until the refresh ends.
                runCatching {
                    val raw = preferences().getString("persisted_milestones_cache", null)
                    if (!raw.isNullOrBlank()) {
                        val restored = AppGson.instance
                            .fromJson(raw, MilestonesResponse::class.java)
                        val restoredMilestones = restored?.milestones
                            ?.filter { it.rewardAmount > 0 }
                            .orEmpty()
                        if (restoredMilestones.isNotEmpty()) {
                            milestones.value = restoredMilestones
                            loading.value = false
                            // Keep the restored data in the in-memory cache.
                            dataRepository.setMilestones(restored)
                        }
                    }
                }
            }
        }

        viewModelScope.launch { loadMilestonesAds(this@MilestonesViewModel, null) }

        viewModelScope.launch { loadInterstitialAd() }

        refreshMilestones(false)
    }

    // Ids of the one-step tasks whose completion is under way (completeOneStepTask).
    internal val handledMilestoneIds = LinkedHashSet<String>()

    /**
     * Null when no user is signed in; getIdToken(false) reuses an unexpired token.
     */
    suspend fun fetchIdToken(): String? = withContext(Dispatchers.IO) {
        FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.await()?.token
    }

    fun refreshMilestones(force: Boolean) {
        // A non-forced call while a refresh runs is dropped; a forced one cancels it and starts
        // anew.
        if (refreshJob?.isActive == true) {
            if (!force) return
            refreshJob?.cancel()
        }
        refreshJob = viewModelScope.launch {
            // On failure the current list stays and loading is cleared.
            runCatching { api.getMilestones(getApplication(), fetchIdToken(), prefs.getString("deviceID", null), prefs.getString("deviceToken", null), prefs.getBoolean("isVpn", false), prefs.getBoolean("isSslProxy", false), force) }
                .onSuccess { response ->
                    val filtered = response.milestones
                        .orEmpty()
                        .filter { it.rewardAmount > 0 }

                    milestones.value = filtered
                    // The cache and the persisted copy keep the unfiltered response, so readers
                    // filter again when restoring.
                    dataRepository.setMilestones(response)
                    loading.value = false
                    runCatching {
                        prefs.edit(commit = false) {
                            putString("persisted_milestones_cache", AppGson.instance.toJson(response))
                        }
                    }
                }
                .onFailure { if (it !is CancellationException) loading.value = false }
        }
    }

    fun claimMilestone(milestone: MilestoneItem, googleAdToken: String?) {
        // Only a completed, unclaimed milestone may be claimed; anything else returns silently.
        if (milestone.isClaimed || !milestone.isCompleted) return

        val milestoneId = milestone.id
        val milestoneClaimPlacement = AdPolicy.findPlacement(adsConfig, "milestoneClaim")
        val serverRewarded = AdPolicy.isServerRewarded(adsConfig, "milestoneClaim")
        // With no ad token yet, a server-rewarded placement and a loaded rewarded ad, nothing is
        // claimed here; observers are asked to show the ad. Without a loaded rewarded ad, the
        // claim goes ahead with a null token.
        if (googleAdToken == null && serverRewarded && rewardedAd != null) {
            viewModelScope.launch { events.emit(ShowRewardedAd(milestone)) }
            return
        }
        // Resolves to the imported claimMilestone, not this method, because the argument list
        // differs.
        viewModelScope.launch { claimMilestone(milestoneId, milestoneClaimPlacement, googleAdToken) }
    }

    fun loadInterstitialAd() {
        // Falls back to the milestoneClaim placement when no milestonesScreenOpen placement is
        // found.
        val placement = AdPolicy.findPlacement(adsConfig, "milestonesScreenOpen")
            ?: AdPolicy.findPlacement(adsConfig, "milestoneClaim")
        val adUnitId = AdPolicy.resolveAdUnitId(adsConfig, placement, "ca-app-pub-3940256099942544/1033173712")
        if (!adUnitId.isBlank()) {
            val config = adsConfig
            // A blank ad unit id or disabled ads fall through to clearing interstitialAd.
            if (config == null || config.enabled) {
                InterstitialAd.load(
                    getApplication(),
                    adUnitId,
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        // Installs a callback that drops the ad and loads the next one after it is
                        // dismissed or fails to show, then serves any show request made during
                        // loading.
                        override fun onAdLoaded(ad: InterstitialAd) {
                            interstitialAd = ad
                            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    interstitialAd = null
                                    loadInterstitialAd()
                                }
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    interstitialAd       = null
                                    pendingPlacement     = null
                                    loadInterstitialAd()
                                }
                            }
                            pendingPlacement?.let { key ->
                                pendingPlacement = null
                                // showInterstitialAd repeats its placement and policy checks; with
                                // interstitialAd now set, it emits ShowInterstitialAdEvent.
                                showInterstitialAd(key)
                            }
                        }
                        // pendingPlacement is kept, so a later successful load still serves it.
                        override fun onAdFailedToLoad(adError: LoadAdError) { interstitialAd = null }
                    }
                )
                return
            }
        }
        interstitialAd = null
    }

    /**
     * Gated like loadInterstitialAd but with the milestoneClaim placement only; the loaded
     * rewarded ad gets no show callbacks here.
     */
    fun loadRewardedAd() {
        val placement = AdPolicy.findPlacement(adsConfig, "milestoneClaim")
        val adUnitId = AdPolicy.resolveAdUnitId(adsConfig, placement, "ca-app-pub-3940256099942544/5224354917")
        if (!adUnitId.isBlank()) {
            val config = adsConfig
            if (config == null || config.enabled) {
                RewardedAd.load(
                    getApplication(),
                    adUnitId,
                    AdRequest.Builder().build(),
                    object : RewardedAdLoadCallback() {
                        override fun onAdLoaded(ad: RewardedAd) { rewardedAd = ad }
                        override fun onAdFailedToLoad(adError: LoadAdError) { rewardedAd = null }
                    }
                )
                return
            }
        }
        rewardedAd = null
    }

    fun showInterstitialAd(placementKey: String) {
        val context   = getApplication<Application>()
        // Returns without showing unless a placement exists for the key, its adType is
        // interstitial in any letter case and AdPolicy.shouldShowAd allows it.
        val placement = AdPolicy.findPlacement(adsConfig, placementKey) ?: return
        if (!placement.adType.equals("interstitial", ignoreCase = true)) return
        if (!AdPolicy.shouldShowAd(context, placementKey, placement)) return

        // A loaded ad is shown by eventsFlow observers; otherwise the key is remembered and a load
        // started, which serves it on completion.
        if (interstitialAd != null) {
            viewModelScope.launch { events.emit(ShowInterstitialAdEvent) }
            return
        }
        pendingPlacement = placementKey
        loadInterstitialAd()
    }

    internal fun preferences(): SharedPreferences = prefs
}
