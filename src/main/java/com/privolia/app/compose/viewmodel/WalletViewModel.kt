/*
 * Holds the wallet screen's state in a StateFlow, first filled synchronously from cached data and
 * then replaced by network refreshes that fetch wallet data followed by system config through api.
 * Collectors started in init patch the current success state when balanceManager reports a new
 * balance or withdrawal. They also forward non-null events from connectivityObserver onto a shared
 * event flow. The same flow carries WalletEvent.ShowInterstitial, emitted once the ads config
 * allows a placement and an interstitial is loaded, or as soon as a pending load finishes.
 */
package com.privolia.app.compose.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.ads.AdPolicy
import offers.OffersSource as ConnectivityObserver
import api.ApiService as ApiClient
import remote.Store as BalanceManager
import app.cache.CacheEntry
import app.config.DeviceIdentity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import app.cache.CacheStore
import com.privolia.app.models.AndroidAdsConfig
import com.privolia.app.models.AppGson
import com.privolia.app.models.SystemConfigResponse
import com.privolia.app.models.WalletDataResponse
import com.privolia.app.models.resolvedIconUrl
import app.state.AdLoadState
import app.state.WalletEvent
import app.state.WalletSuccessState
import app.state.WalletUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WalletViewModel @Inject constructor(
    application: Application,
    private val connectivityObserver: ConnectivityObserver,
    private val balanceManager: BalanceManager,
    val api: ApiClient,
    private val repository: CacheStore,
) : AndroidViewModel(application) {
    /**
     * Declared above walletState because initialWallet reads it during construction; placed below,
     * the lazy delegate would not yet be initialised when walletState is built.
     */
    private val preferences by lazy { application.getSharedPreferences("wallet_prefs", Context.MODE_PRIVATE) }
    /**
     * Hands out the same wallet_prefs instance that initialWallet reads the persisted wallet JSON
     * from.
     */
    fun authPrefs(): SharedPreferences = preferences
    /**
     * Seeded from initialWallet at construction, so collectors see cached data before any network
     * call returns.
     */
    internal val walletState = MutableStateFlow<WalletUiState>(initialWallet())
    val wallet: StateFlow<WalletUiState> = walletState.asStateFlow()
    /**
     * Created with no replay and no extra buffer: an emit with no collector is lost, and with
     * collectors it suspends until each has received the value.
     */
    val events = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = events.asSharedFlow()
    /**
     * Holds the running refresh; refresh returns early while it is active, so overlapping calls
     * never start a second fetch.
     */
    private var loadJob: Job? = null
    /**
     * Set by loadAds from a successful config; stays null until then, and the AdPolicy lookups
     * receive it as is.
     */
    var adsConfig: AndroidAdsConfig? = null
    var interstitialAd: InterstitialAd? = null
    val adState = MutableStateFlow<AdLoadState>(AdLoadState.Idle)
    /**
     * Set when a placement asks for an ad before one is loaded; onAdLoaded clears it and emits the
     * show event once.
     */
    private var pendingPlacement: String? = null
    val adStateFlow: StateFlow<AdLoadState> = adState.asStateFlow()

    /**
     * The balance and withdrawal collectors only patch a WalletSuccessState; an update arriving
     * while the state is any other WalletUiState is not kept.
     */
    init {
        viewModelScope.launch {
            connectivityObserver.observe().collect { event ->
                event?.let { events.emit(it) }
            }
        }
        viewModelScope.launch {
            balanceManager.balance.collect { coins ->
                val current = walletState.value
                if (current is WalletSuccessState) {
                    walletState.value = current.copy(coins = coins)
                }
            }
        }
        viewModelScope.launch {
            balanceManager.lastWithdrawal.collect { withdrawal ->
                if (withdrawal != null) {
                    val current = walletState.value
                    if (current is WalletSuccessState) {
                        // The new withdrawal goes to the top of the list and the pending count
                        // rises by one; e.g. 3 pending among 10 transactions become 4 pending
                        // among 11.
                        val updatedTransactions = listOf(withdrawal) + current.transactions
                        walletState.value = current.copy(transactions = updatedTransactions, pendingWithdrawals = current.pendingWithdrawals + 1)
                    }
                }
            }
        }
        // loadAds and refresh each launch their own coroutine, so the ads config fetch and the
        // wallet fetch run side by side and neither waits for the other.
        loadAds()
        refresh(forceRefresh = false)
    }

    /**
     * Keeps only the ads section of a config whose status is success; any other response sets
     * adsConfig to null, while a thrown error leaves it as it was. With a placement,
     * showInterstitial runs only after adsConfig has been assigned.
     */
    private fun loadAds(placement: String? = null) {
        viewModelScope.launch {
            try {
                val configResponse = fetchConfig(false)
                adsConfig = if (configResponse?.status == "success") configResponse.data?.config?.ads else null
                if (placement != null) {
                    showInterstitial(placement)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Returns early while loading or loaded, so only one load request is in flight at a time. The
     * unit id comes from the walletScreenOpen placement, falling back to withdrawRequest, with a
     * fixed id passed as the last fallback. Ads are marked Disabled only for a blank id or enabled
     * explicitly false; a null adsConfig does not count, since null == false is false.
     */
    fun loadInterstitial() {
        if (adState.value == AdLoadState.Loading || adState.value == AdLoadState.Loaded) return
        val placement = AdPolicy.findPlacement(adsConfig, "walletScreenOpen") ?: AdPolicy.findPlacement(adsConfig, "withdrawRequest")
        val adUnitId = AdPolicy.resolveAdUnitId(adsConfig, placement, "ca-app-pub-3940256099942544/1033173712")
        if (adUnitId.isBlank() || adsConfig?.enabled == false) {
            interstitialAd = null
            adState.value = AdLoadState.Disabled
            return
        }
        adState.value = AdLoadState.Loading
        val adRequest = AdRequest.Builder().build()
        // The callbacks change interstitialAd and adState; a failed load returns to Idle, so a
        // later call may try again.
        InterstitialAd.load(getApplication<Application>(), adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                adState.value = AdLoadState.Loaded
                // A placement that asked for the ad while it was loading gets it now.
                if (pendingPlacement != null) {
                    pendingPlacement = null
                    viewModelScope.launch {
                        events.emit(WalletEvent.ShowInterstitial)
                    }
                }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                interstitialAd = null
                adState.value = AdLoadState.Idle
            }
        })
    }

    /**
     * Acts only for a placement found in adsConfig whose adType is interstitial, ignoring case,
     * and that AdPolicy.shouldShowAd allows. A loaded ad is announced at once; otherwise the
     * placement is parked in pendingPlacement and a load is started, which returns early if one is
     * already loading.
     */
    fun showInterstitial(placement: String) {
        val appContext = getApplication<Application>()
        val placementConfig = AdPolicy.findPlacement(adsConfig, placement)
        if (placementConfig == null || !placementConfig.adType.equals("interstitial", ignoreCase = true) || !AdPolicy.shouldShowAd(appContext, placement, placementConfig)) return
        if (adState.value == AdLoadState.Loaded) {
            viewModelScope.launch {
                events.emit(WalletEvent.ShowInterstitial)
            }
        }
        else {
            pendingPlacement = placement
            loadInterstitial()
        }
    }

    /**
     * Prefers the in-memory walletEntry, then the JSON saved under persisted_wallet_cache; a copy
     * parsed from preferences is written back to the cache store. Blank or unparsable JSON counts
     * as no cache, because runCatching turns parse errors into null. Without a cache, the user
     * comes from the stored profile, then the home screen, and the balance from that user or
     * balanceManager.
     */
    private fun initialWallet(): WalletUiState {
        val cached = repository.walletEntry?.value as? WalletDataResponse ?: runCatching {
            preferences.getString("persisted_wallet_cache", null)
                ?.takeIf { it.isNotBlank() }
                ?.let { AppGson.instance.fromJson(it, WalletDataResponse::class.java) }
        }.getOrNull()?.also { runCatching { repository.walletEntry = CacheEntry(it) } }
        if (cached == null) {
            val profile = repository.getUserProfile()
            val userProfile = profile?.user ?: repository.getHomeScreen()?.userProfileResponse?.user
            return WalletSuccessState(
                coins = userProfile?.coins ?: balanceManager.coins,
                pendingWithdrawals = 0,
                transactions = emptyList(),
                withdrawalMethods = emptyList(),
                user = userProfile,
                banners = emptyList(),
                isRefreshing = false,
                isStale = false,
            )
        }
        // The cached user wins; the stored profile is read only when the cached wallet has none.
        val user = cached.user ?: repository.getUserProfile()?.user
        val transactions = cached.safeTransactions
        // Pending counts need an exact type and status match; e.g. two pending withdrawal entries
        // and one completed among five transactions give 2, and a type such as withdrawal_upi is
        // not counted.
        return WalletSuccessState(
            coins = user?.coins ?: balanceManager.coins,
            pendingWithdrawals = transactions.count { it.type == "withdrawal" && it.status == "pending" },
            transactions = transactions,
            withdrawalMethods = cached.safeMethods,
            user = user,
            banners = cached.safeBanners,
            isRefreshing = false,
            isStale = false,
        )
    }

    /**
     * Before fetching, an empty screen is filled from the cached wallet. A screen that then has
     * transactions is set to not refreshing, stale only when forced; with no cache at all the
     * spinner is shown. A cached wallet with no transactions leaves the state untouched.
     */
    fun refresh(forceRefresh: Boolean) {
        if (loadJob?.isActive == true) return
        val current = walletState.value
        val cached = repository.walletEntry?.value as? WalletDataResponse
        if (current is WalletSuccessState && current.transactions.isEmpty() && cached != null) {
            applyWallet(cached, isStale = forceRefresh)
        }
        val latest = walletState.value
        if (latest is WalletSuccessState && latest.transactions.isNotEmpty()) {
            walletState.value = latest.copy(
                isRefreshing = false,
                isStale = forceRefresh,
            )
        } else if (cached == null) {
            // Only reached with no cached wallet; when the current state is not a
            // WalletSuccessState, an empty one with zero coins is built so the spinner still
            // shows.
            walletState.value = (latest as? WalletSuccessState)?.copy(isRefreshing = true, isStale = false) ?: WalletSuccessState(
                coins = 0,
                pendingWithdrawals = 0,
                transactions = emptyList(),
                withdrawalMethods = emptyList(),
                user = null,
                banners = emptyList(),
                isRefreshing = true,
                isStale = false,
            )
        }
        // forceRefresh is passed on to both calls. A non-success wallet response and a thrown
        // error are handled alike: the state on screen is kept, the spinner stops and the state is
        // marked stale, or an empty stale state using balanceManager's coins is built.
        loadJob = viewModelScope.launch {
            runCatching {
                val response = withCredentials { id, device, token -> api.getWalletData(getApplication(), id, device, token, false, false, forceRefresh) }
                val safeWallet = response.takeIf { it.status == "success" }
                // The config call runs after the wallet call. If it throws, the fetched wallet is
                // still applied, without config icons.
                val safeSystemConfig = runCatching { fetchConfig(forceRefresh) }.getOrNull()?.takeIf { it.status == "success" }
                if (safeWallet != null) {
                    applyWallet(mergeConfig(safeWallet, safeSystemConfig), forceRefresh)
                } else {
                    walletState.value = (walletState.value as? WalletSuccessState)?.copy(
                        isRefreshing = false,
                        isStale = true,
                    ) ?: WalletSuccessState(
                        coins = balanceManager.coins,
                        pendingWithdrawals = 0,
                        transactions = emptyList(),
                        withdrawalMethods = emptyList(),
                        user = null,
                        banners = emptyList(),
                        isRefreshing = false,
                        isStale = true,
                    )
                }
            }.onFailure {
                walletState.value = (walletState.value as? WalletSuccessState)?.copy(
                    isRefreshing = false,
                    isStale = true,
                ) ?: WalletSuccessState(
                    coins = balanceManager.coins,
                    pendingWithdrawals = 0,
                    transactions = emptyList(),
                    withdrawalMethods = emptyList(),
                    user = null,
                    banners = emptyList(),
                    isRefreshing = false,
                    isStale = true,
                )
            }
        }
    }

    // Fills in missing transaction icons from the configured and wallet-provided icon maps.
    private fun mergeConfig(response: WalletDataResponse, config: SystemConfigResponse?): WalletDataResponse {
        // Only a successful config is cached; a null config leaves the stored systemConfigEntry as
        // it was.
        if (config != null && config.status == "success") {
            repository.systemConfigEntry = CacheEntry(config)
        }
        val configIcons = config?.data?.config?.transactionIcons.orEmpty()
            .mapNotNull { (key, value) -> cleanIconUrl(value.value)?.let { key to it } }
            .toMap()
        val walletIcons = response.safeTransactionIcons
            .mapNotNull { (key, value) -> cleanIconUrl(value)?.let { key to it } }
            .toMap()
        // On a shared key the wallet's icon wins, because the right-hand map wins in Kotlin map
        // addition; e.g. both maps holding upi give the wallet's URL.
        val icons = configIcons + walletIcons
        if (icons.isEmpty()) return response
        // Transactions that already resolve an icon are kept unchanged; only the rest are given
        // one.
        val transactions = response.safeTransactions.map { transaction ->
            val resolved = transaction.resolvedIconUrl()
            if (!resolved.isNullOrBlank()) return@map transaction
            val type = transaction.type.trim()
            val description = (transaction.description ?: "").lowercase(Locale.ROOT)
            // Icon key derived from the transaction type and its description.
            val category = when {
                type == "onestep_completion" || type == "earn_task_completion" || type == "task" ||
                    type == "offer_completion" || type == "affiliate_completion" -> "task_completion"
                type.startsWith("withdrawal") -> when {
                    description.contains("upi") -> "upi"
                    description.contains("amazon") -> "amazon"
                    description.contains("google play") || description.contains("play store") -> "google_play"
                    description.contains("paypal") -> "paypal"
                    description.contains("paytm") -> "paytm"
                    description.contains("crypto") || description.contains("usdt") -> "crypto"
                    else -> "withdrawal"
                }
                type.contains("offerwall") -> when {
                    description.contains("ayet") -> "ayet"
                    description.contains("adgem") -> "adgem"
                    description.contains("cpx") -> "cpx"
                    description.contains("earnwall") -> "earnwall"
                    description.contains("cj") -> "cj"
                    else -> "offerwall"
                }
                type == "daily_bonus" || type == "daily_streak" || description.contains("daily") -> "daily_bonus"
                type == "spin_wheel" || description.contains("spin") -> "spin_wheel"
                type == "scratch_card" || description.contains("scratch") -> "scratch_card"
                type == "promo_code" || description.contains("promo") -> "promo_code"
                type == "streak_milestone" || type == "milestone" || description.contains("milestone") -> "milestone"
                type == "referral_reward" || type == "referral" || description.contains("refer") -> "referral"
                else -> type
            }
            // Lookup goes from the category to the raw type and then to the default key; a found
            // icon is written to both icon and imageUrl.
            val icon = icons[category] ?: icons[type] ?: icons["default"]
            if (icon.isNullOrBlank()) transaction else transaction.copy(icon = icon, imageUrl = icon)
        }
        // The merged map replaces the response's own transactionIcons, so later readers see icons
        // from both sources.
        return response.copy(transactions = transactions, transactionIcons = icons)
    }

    // Returns the trimmed value, or null when it is blank or a serialized placeholder object.
    private fun cleanIconUrl(value: String?): String? =
        value?.trim()
            ?.takeIf { it.isNotBlank() }
            ?.takeIf { !it.equals("[object Object]", ignoreCase = true) }
            ?.takeIf { it != "{}" }

    // The signed-in user's token (empty when none) and this device's id and token, as every request
    // carries them.
    private suspend fun <T> withCredentials(call: suspend (String, String, String) -> T): T {
        // The Firebase token is read without forcing a renewal; with no signed-in user or no
        // token, DeviceIdentity's token from app_prefs is used. An error from await propagates to
        // the caller.
        val prefs = getApplication<Application>().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        val idToken = FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.await()?.token ?: DeviceIdentity.getIdToken(prefs)
        return call(idToken, DeviceIdentity.getOrCreateDeviceId(prefs, getApplication()), DeviceIdentity.getOrCreateDeviceToken(prefs))
    }

    /**
     * The api result is turned into its string form and parsed by AppGson; a parse error reaches
     * the caller, where loadAds catches it and refresh turns it into a null config.
     */
    private suspend fun fetchConfig(forceRefresh: Boolean): SystemConfigResponse? = withCredentials { id, device, token ->
        AppGson.instance.fromJson(api.getSystemConfig(getApplication(), id, device, token, false, false, forceRefresh).toString(), SystemConfigResponse::class.java)
    }

    /**
     * Builds a new state rather than copying, so isRefreshing ends false and isStale takes the
     * given value. The pending count follows the same exact-match rule as initialWallet.
     */
    private fun applyWallet(response: WalletDataResponse, isStale: Boolean) {
        val user = response.user
        // A response without a user keeps the balance already held by balanceManager, and that
        // value is pushed to balanceManager.
        val coins = user?.coins ?: balanceManager.coins
        balanceManager.updateBalance(coins)
        val transactions = response.safeTransactions
        walletState.value = WalletSuccessState(
            coins = coins,
            pendingWithdrawals = transactions.count { it.type == "withdrawal" && it.status == "pending" },
            transactions = transactions,
            withdrawalMethods = response.safeMethods,
            user = user,
            banners = response.safeBanners,
            isRefreshing = false,
            isStale = isStale,
        )
    }
}
