/*
 * Drives the redeem screen: a first WithdrawalSuccessState is built synchronously from the
 * in-memory redeem cache, the persisted JSON cache or the cached profile, and RedeemDataLoader
 * then refreshes it, given this instance and the state seen before the refresh. Interstitial ads
 * move through adState (Idle, Loading, Loaded, Failed). requestInterstitial either emits a show
 * event at once or parks the placement in pendingPlacement until the load callback finds it.
 * submitWithdrawal turns the picked amount into coins and keeps a pending Transaction, which
 * markWithdrawalComplete later publishes to balanceManager.lastWithdrawal before offering the
 * withdraw-request interstitial. The shared fields are public vars, so the helper objects built
 * with this instance can reach them.
 */
package com.privolia.app.compose.viewmodel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdPolicy
import api.ApiService as ApiClient
import remote.Store as BalanceManager
import app.cache.CacheEntry
import app.cache.CacheStore
import app.cache.RedeemCache
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.privolia.app.models.AndroidAdsConfig
import com.privolia.app.models.AppGson
import com.privolia.app.models.WithdrawalAutoPayoutPolicy
import app.config.SecurePrefsProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import app.compose.lambdas2.ViewModelEffect
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.state.AdLoadState
import app.state.BaseMarker
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.state.RedeemDataLoader
import app.state.RedeemEventEmitter
import app.state.WithdrawalFailedState
import app.state.WithdrawalRequested
import app.state.WithdrawalSuccessState
import app.state.WithdrawRequestAction
import com.privolia.app.models.Transaction
import com.privolia.app.models.WithdrawalMethod
import helpers.calculateCoinsNeeded
import common.workutils as WorkUtils
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

@HiltViewModel
class RedeemViewModel @Inject constructor(
    application: Application,
    val balanceManager: BalanceManager,
    val api: ApiClient,
    val repository: CacheStore
) : AndroidViewModel(application) {
    // ── Ads ──────────────────────────────────────────────────────────────
    var adsConfig: AndroidAdsConfig? = null
    /**
     * The loaded interstitial. It is set to null when loading fails or when no ad unit can be
     * loaded.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * The running refresh. refreshState uses it to skip a non-forced request or to cancel the old
     * load before a forced one.
     */
    var refreshJob: Job? = null
    /**
     * A placement that asked for an interstitial while none was loaded. onAdLoaded consumes it,
     * and onAdFailedToLoad drops it.
     */
    var pendingPlacement: String? = null

    // Initial state: in-memory cache, then persisted cache, then the cached profile.
    val mutableUiState = MutableStateFlow<BaseMarker>(
        (repository.redeemEntry?.value ?: (try {
            // A missing or blank value means there is no persisted cache. Any exception while
            // reading or parsing also yields null, so construction falls through to the profile
            // branch.
            val json = SecurePrefsProvider.get(application).getString("persisted_redeem_cache", null)
            // A parsed cache is also stored in repository.redeemEntry, so init and
            // refreshState find it in memory. A failure while storing it is ignored.
            if (json.isNullOrBlank()) null else AppGson.instance.fromJson(json, RedeemCache::class.java)
        } catch (e: Throwable) { null })?.also { cached -> try { repository.redeemEntry = CacheEntry(cached) } catch (e: Throwable) {} })?.let { cache ->
            val methodsResponse = cache.methodsResponse; val user = cache.userProfileResponse.user
            // The literal string "null" counts as missing. For example, a methods countryCode of
            // "null" with a user countryCode of "DE" resolves to "DE".
            val rawCountry = methodsResponse.countryCode?.takeIf { it.isNotBlank() && it != "null" } ?: user?.countryCode?.takeIf { it.isNotBlank() && it != "null" } ?: user?.detectedCountry?.takeIf { it.isNotBlank() && it != "null" } ?: WorkUtils.detectCountry(application)
            // Keeps the shared balance in step with the cached profile before the UI shows its
            // coin count.
            user?.let { balanceManager.setCoins(it.coins) }
            WithdrawalSuccessState(userCoins = user?.coins ?: 0L, methods = methodsResponse.methods, countryCode = rawCountry, autoPayoutEnabled = isAutoPayoutEnabled(methodsResponse.autoPayout), dailyLimit = methodsResponse.dailyLimit, successPopup = methodsResponse.successPopup, isLoading = false, isRefreshing = false, hasLoadedOnce = true)
        } ?: repository.getUserProfile().let { home -> val user = home?.user ?: repository.getHomeScreen()?.userProfileResponse?.user; val coins = user?.coins ?: balanceManager.coinsValue; val rawCountry = user?.countryCode?.takeIf { it.isNotBlank() && it != "null" } ?: user?.detectedCountry?.takeIf { it.isNotBlank() && it != "null" } ?: WorkUtils.detectCountry(application); WithdrawalSuccessState(userCoins = coins, countryCode = rawCountry, isLoading = false, isRefreshing = true, hasLoadedOnce = true) })
    val uiState: StateFlow<BaseMarker> = mutableUiState.asStateFlow()
    /**
     * With the default settings (no replay, no buffer), an event emitted while nothing collects is
     * dropped.
     */
    val events = MutableSharedFlow<Any>(); val eventFlow: SharedFlow<Any> = events.asSharedFlow()
    /**
     * The prefs are opened lazily, on first use, because the constructor already reads the same
     * provider directly.
     */
    val prefs: SharedPreferences by lazy { SecurePrefsProvider.get(application) }
    fun authPrefs(): SharedPreferences = prefs
    val adState = MutableStateFlow<AdLoadState>(AdLoadState.Idle); val adStateFlow: StateFlow<AdLoadState> = adState.asStateFlow()

    /**
     * The in-memory cache is applied again, then a non-forced refresh starts. Ads load next, and
     * finally the event emitter with code 2 is launched.
     */
    init {
        val cached = repository.redeemEntry?.value
        if (cached != null) applyCachedState(cached)
        refreshState(false)
        loadAds()
        viewModelScope.launch(block = RedeemEventEmitter(this, 2))
    }

    fun loadAds(placementKey: String? = null) {
        viewModelScope.launch(block = ViewModelEffect(this, placementKey, null, 6))
    }

    /**
     * Returns without changing state when the cached profile has no user. The initializer, by
     * contrast, still builds a state with 0 coins in that case.
     */
    fun applyCachedState(cache: RedeemCache) {
        val profile = cache.userProfileResponse; val methods = cache.methodsResponse; val user = profile.user ?: return
        balanceManager.setCoins(user.coins)
        // Country resolution chain: methods response -> profile user -> detected country -> default
        val rawCountry = methods.countryCode?.takeIf { it.isNotBlank() && it != "null" }
            ?: user.countryCode?.takeIf { it.isNotBlank() && it != "null" }
            ?: user.detectedCountry?.takeIf { it.isNotBlank() && it != "null" }
            ?: WorkUtils.detectCountry(getApplication())
        mutableUiState.value = WithdrawalSuccessState(
            userCoins = user.coins,
            methods = methods.methods,
            countryCode = rawCountry,
            autoPayoutEnabled = isAutoPayoutEnabled(methods.autoPayout),
            dailyLimit = methods.dailyLimit,
            successPopup = methods.successPopup,
            isLoading = false,
            isRefreshing = false,
            hasLoadedOnce = true
        )
    }

    /**
     * Non-forced calls never interrupt a running load. Forced calls cancel it and start a new one.
     */
    fun refreshState(forceNetwork: Boolean) {
        // For example, the init refresh is still active and retryRefreshIfIdle calls
        // refreshState(false). Nothing happens, and the existing job keeps running.
        if (refreshJob?.isActive == true && forceNetwork.not()) { return }
        refreshJob?.cancel()
        // Captured before cached data or loading flags overwrite the state, so the loader sees
        // what the screen showed before this refresh.
        val currentState = mutableUiState.value
        // Cached methods are applied only when the screen has no methods yet. A populated success
        // state is never replaced by the cache here.
        if (mutableUiState.value !is WithdrawalSuccessState || (mutableUiState.value as WithdrawalSuccessState).methods.isEmpty()) {
            val cached = repository.redeemEntry?.value; if (cached != null) applyCachedState(cached)
        }
        // With methods on screen, only a forced refresh shows the refreshing flag. A silent
        // refresh keeps the view unchanged. Without methods, the screen falls back to a full
        // loading state.
        if (mutableUiState.value is WithdrawalSuccessState && (mutableUiState.value as WithdrawalSuccessState).methods.isNotEmpty()) {
            if (forceNetwork) mutableUiState.value = (mutableUiState.value as WithdrawalSuccessState).copy(isRefreshing = true)
        } else { mutableUiState.value = WithdrawalSuccessState(isLoading = true, hasLoadedOnce = false) }

        refreshJob = viewModelScope.launch { RedeemDataLoader(this@RedeemViewModel, forceNetwork, currentState).load(this) }
    }

    /**
     * Refreshes without forcing a network reload when the state is one of the redeem screen states.
     */
    fun retryRefreshIfIdle() {
        // Any other state is left alone, and no refresh is started.
        val currentState = mutableUiState.value
        val shouldRecover = when (currentState) {
            is WithdrawalSuccessState -> true
            is WithdrawalFailedState -> true
            is WithdrawalRequested -> true
            else -> false
        }
        if (shouldRecover) {
            refreshState(forceNetwork = false)
        }
    }

    fun loadInterstitialAd() {
        // Prevents a second load while one is in flight or an ad is already waiting to be shown.
        if (adState.value == AdLoadState.Loading || adState.value == AdLoadState.Loaded) return
        val screenPlacement = AdPolicy.findPlacement(adsConfig, "redeemScreenOpen")
        val actionPlacement = AdPolicy.findPlacement(adsConfig, "withdrawRequest")
        // The screen-open placement wins when both qualify. The result is null when neither is an
        // enabled interstitial.
        val interstitialPlacement = listOf(screenPlacement, actionPlacement).firstOrNull { it != null && it.enabled && it.adType.contains("interstitial") }
        val adUnit = AdPolicy.resolveAdUnitId(adsConfig, interstitialPlacement, "ca-app-pub-3940256099942544/1033173712")
        // A null adsConfig does not count as disabled, so loading goes ahead with whatever unit
        // resolveAdUnitId returned.
        if (adUnit.isBlank() || adsConfig?.enabled == false) {
            interstitialAd = null
            adState.value = AdLoadState.Idle
            return
        }
        adState.value = AdLoadState.Loading
        InterstitialAd.load(getApplication<Application>(), adUnit, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                interstitialAd = null
                adState.value = AdLoadState.Failed
                // The pending request is dropped, so a later successful load does not show an ad
                // for it.
                pendingPlacement = null
                // The failure is reported as the ad not being ready.
                viewModelScope.launch(block = RedeemEventEmitter(this@RedeemViewModel, 4))
            }

            // When a load started by requestInterstitial succeeds, the parked placement is turned
            // into a show event with code 0.
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                adState.value = AdLoadState.Loaded
                // pendingPlacement is cleared before launching, so a pending request shows the ad once.
                if (pendingPlacement != null) {
                    pendingPlacement = null
                    viewModelScope.launch(block = RedeemEventEmitter(this@RedeemViewModel, 0))
                }
            }
        })
    }

    /**
     * Nothing happens unless the placement exists, is an interstitial and AdPolicy.shouldShowAd
     * allows it.
     */
    fun requestInterstitial(placementKey: String) {
        val context = getApplication<Application>()
        val placement = AdPolicy.findPlacement(adsConfig, placementKey)
        if (placement == null || !placement.adType.contains("interstitial")) return
        if (!AdPolicy.shouldShowAd(context, placementKey, placement)) return
        // In the Loading case, pendingPlacement is set and loadInterstitialAd returns at its
        // guard. The load already in flight then shows the ad through onAdLoaded. In the Idle or
        // Failed case, a new load starts.
        when (adState.value) {
            AdLoadState.Loaded -> { viewModelScope.launch(block = RedeemEventEmitter(this, 3)) }
            else -> { pendingPlacement = placementKey; loadInterstitialAd() }
        }
    }

    // The withdrawal sent last, shown in the wallet once the backend accepts it.
    var submittedWithdrawal: Transaction? = null

    /**
     * Sends a withdrawal of [amount] (the face value picked on screen) with the account [fields].
     * The backend takes coins (it checks them against minCoins and the balance and debits them), so
     * the amount goes out as the coin cost the screen showed for it.
     */
    fun submitWithdrawal(method: WithdrawalMethod, amount: Double, fields: Map<String, String>) {
        // The country as the screen resolves it for the prices it shows.
        val country = (mutableUiState.value as? WithdrawalSuccessState)?.countryCode?.takeUnless { it.isBlank() || it == "null" } ?: WorkUtils.detectCountry(getApplication())
        // The backend expects coins, so the face value is converted at the same country price the
        // screen displayed.
        val coins = method.calculateCoinsNeeded(amount, country)
        // The coin cost is stored negated, because the withdrawal debits the balance. The id is
        // prefixed "pending-" because no backend id exists yet.
        submittedWithdrawal = Transaction("pending-${System.currentTimeMillis()}", method.name, -coins, System.currentTimeMillis().toString(), "withdrawal", "pending", pointsDelta = -coins)
        // WithdrawRequestAction sends the coin amount, not the face value, along with the method
        // id and the account fields.
        viewModelScope.launch { WithdrawRequestAction(this@RedeemViewModel, fields, method.id, coins).run() }
    }

    /**
     * After an accepted withdrawal: the wallet (listening to lastWithdrawal) lists it as pending, and
     * the withdraw-request interstitial shows when its placement allows it.
     */
    fun markWithdrawalComplete() {
        // The transaction is published first and then cleared, so a repeated call does not list
        // the same withdrawal twice.
        submittedWithdrawal?.let { balanceManager.lastWithdrawal.value = it }
        submittedWithdrawal = null
        // Unlike requestInterstitial, this never starts a load. Without an already loaded ad,
        // nothing is shown.
        showWithdrawInterstitialIfReady(this)
    }

    // The signed-in user's ID token, refreshed when forced; empty when nobody is signed in.
    suspend fun fetchAuthToken(forceRefresh: Boolean): String =
        FirebaseAuth.getInstance().currentUser?.getIdToken(forceRefresh)?.await()?.token.orEmpty()

    companion object {
        /** The screen open without an ads config: loadAds with its default (no placement). */
        @JvmStatic
        fun trackScreenOpen(model: RedeemViewModel, defaults: Int) = model.loadAds()

        /** Whether the auto-payout policy is enabled with positive per-user and total daily limits. */
        @JvmStatic
        fun isAutoPayoutEnabled(policy: WithdrawalAutoPayoutPolicy?): Boolean {
            if (policy == null || !policy.enabled) return false
            // For example, enabled with a per-user limit of 500 and a total limit of 0 returns
            // false.
            if (policy.perUserDailyLimitCoins <= 0 || policy.totalDailyLimitCoins <= 0) return false
            return true
        }

        /** Shows the withdraw-request interstitial when its placement allows it and an ad is loaded. */
        @JvmStatic
        fun showWithdrawInterstitialIfReady(model: RedeemViewModel) {
            val context = model.getApplication<Application>()
            val placement = AdPolicy.findPlacement(model.adsConfig, "withdrawRequest")
            // All four conditions must hold before the emitter with code 1 is launched.
            if (placement != null && placement.adType.contains("interstitial")
                && AdPolicy.shouldShowAd(context, "withdrawRequest", placement) && model.adState.value == AdLoadState.Loaded) {
                model.viewModelScope.launch(block = RedeemEventEmitter(model, 1))
            }
        }
    }
}
