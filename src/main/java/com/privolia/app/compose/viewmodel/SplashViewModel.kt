/*
 * Drives the splash screen through one state flow that starts in a loading state and is later
 * replaced by a destination or a blocking state. routeStartup reads the locale preferences and the
 * active network. It then waits and routes to the language or offline screen, hands a signed-in
 * user to account validation, or runs fetchStartupState and picks sign-in or the tutorial.
 * fetchStartupState downloads the system config, stores its ads block in AdPolicy, and returns a
 * maintenance or upgrade state, or null when nothing blocks start-up.
 */
package com.privolia.app.compose.viewmodel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdPolicy
import app.api.AppApi
import app.cache.CacheStore
import app.state.routeStartupAfterFcm
import app.state.subscribeToFcmTopics
import com.privolia.app.BuildConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import common.workutils.Companion.toAppConfig
import common.workutils

/**
 * Hilt supplies the API client and the cache store; the application is used for preferences,
 * system services and the API calls.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    application: Application,
    val api: AppApi,
    val repository: CacheStore
) : AndroidViewModel(application) {

    /**
     * Only this class writes the state, and uiState exposes it read-only; each routing branch
     * replaces the whole value rather than merging into it.
     */
    private val mutableUiState = kotlinx.coroutines.flow.MutableStateFlow<app.state.UiState>(app.state.LoadingState("Starting secure session…"))
    val uiState: kotlinx.coroutines.flow.StateFlow<app.state.UiState> = mutableUiState.asStateFlow()

    /**
     * Built on first access; the start-up checks read the device and install IDs and the tutorial
     * flags from it.
     */
    val prefs: SharedPreferences by lazy { app.state.LazyInitializer(application, 11)() as SharedPreferences }

    init {
        // Prefetch config in background
        prefetchConfig()
        prefetchConfig()
        // Runs in viewModelScope, so it is cancelled together with the ViewModel.
        viewModelScope.launch { fetchFcmToken() }
    }

    private suspend fun fetchFcmToken() {
        // runCatching absorbs any failure of the token request, so start-up is never interrupted
        // by it.
        runCatching { 
            com.google.firebase.messaging.FirebaseMessaging.getInstance().token.await() 
        }
    }

    /**
     * Checks run in a fixed order: maintenance first, then the server's forced-update block, then
     * the version comparison, and the first match wins.
     */
    suspend fun fetchStartupState(appKey: String): app.state.UiState? {
        val context = getApplication<Application>()
        val deviceId = app.config.AppConfigDefaults.deviceId(prefs, null)
        val installId = app.config.AppConfigDefaults.installId(prefs)
        val cacheBuster = app.config.AppConfigDefaults.DEFAULT_KEY

        val resultResponse = api.getSystemConfig(context, appKey, deviceId, installId, false, false, false)
        // The response is turned into text and parsed with the shared Gson instance, so any field
        // missing from the JSON stays null in systemConfig.
        val systemConfig = com.privolia.app.models.AppGson.instance.fromJson(resultResponse.toString(), com.privolia.app.models.SystemConfigResponse::class.java)
        // Only a response that carries an ads block replaces the cached ads config and stamps its
        // fetch time; otherwise the earlier values stay.
        systemConfig.data?.config?.ads?.let { 
            AdPolicy.cachedAdsConfig = it
            AdPolicy.lastFetchMillis = System.currentTimeMillis()
        }

        val config = systemConfig.toAppConfig()
        val force = systemConfig.update
        // Either the top-level maintenance flag or the mapped config's mode is enough; a blank or
        // missing server message falls back to the config's maintenance text.
        if (systemConfig.maintenance == true || config.maintenanceMode) {
            return app.state.MaintenanceState(
                message = systemConfig.message?.takeIf { it.isNotBlank() } ?: config.maintenanceMessage
            )
        }
        // Both forceUpdate and required must be true; a blank or missing title or message falls
        // back to the config's upgrade text, and a null url falls back to the config's upgrade
        // URL.
        if (force != null && force.forceUpdate && force.required) {
            return app.state.UpgradeRequired(
                title = force.title?.takeIf { it.isNotBlank() } ?: config.upgradeTitle,
                message = force.message?.takeIf { it.isNotBlank() } ?: config.upgradeMessage,
                updateUrl = force.url ?: config.upgradeUrl
            )
        }
        // The installed build is version 1.0.2 (code 2)
        val needUpdate = if (!config.forceUpgrade) false else {
            // latestVersion is preferred over latestVersionName, and a blank result counts as
            // absent.
            val latestString = (config.latestVersion?.trim() ?: config.latestVersionName?.trim())?.takeIf { it.isNotBlank() }
            val latestCode = config.latestVersionCode
            if (latestString == null && latestCode == null) false else {
                // parsedNum is latestString read as an integer, else latestCode. For example, "5"
                // gives 5, and because "5" equals its own integer text, the next branch compares 2
                // < 5 and reports an update.
                val parsedNum = if (latestString == null) latestCode else latestString.toIntOrNull() ?: latestCode
                // The string must match its integer text exactly, so "05" or a dotted version
                // falls through to the part-by-part comparison.
                if (parsedNum != null && parsedNum > 0 && latestString == parsedNum.toString()) {
                    2 < parsedNum
                } else if (latestString != null) {
                    // Compare dotted version parts, padding the shorter one with zeros
                    val currentParts = workutils.parseVersionNumbers("1.0.2")
                    val latestParts = workutils.parseVersionNumbers(latestString)
                    val partCount = maxOf(currentParts.size, latestParts.size)
                    var comparison = 0
                    for (index in 0 until partCount) {
                        // Missing trailing parts count as 0, so [1,0,2] against [1,0,2,0] finds no
                        // difference and needs no update.
                        val currentPart = currentParts.getOrNull(index) ?: 0
                        val latestPart = latestParts.getOrNull(index) ?: 0
                        if (currentPart != latestPart) {
                            comparison = currentPart.compareTo(latestPart)
                            break
                        }
                    }
                    // An update is needed only when the first differing part is higher in the
                    // latest version; equal or older versions leave comparison at 0 or above.
                    comparison < 0
                } else {
                    // This branch is reached only when latestString is null, so latestCode is
                    // non-null here; for example, 3 needs an update, while 2 or less does not.
                    2 < (latestCode ?: 0)
                }
            }
        }
        // This soft upgrade uses only the config's texts, unlike the server's forced-update block
        // above.
        if (needUpdate) {
            return app.state.UpgradeRequired(
                title = config.upgradeTitle,
                message = config.upgradeMessage,
                updateUrl = config.upgradeUrl
            )
        }
        // Null means start-up may continue, and the caller chooses the next screen.
        return null
    }

    /**
     * Any status other than a case-insensitive "success", a missing one included, yields
     * HomeDestination; a success yields SplashReady.
     */
    suspend fun fetchUserStatus(appKey: String): app.state.UiState {
        val context = getApplication<Application>()
        val deviceId = app.config.AppConfigDefaults.deviceId(prefs, null)
        val installId = app.config.AppConfigDefaults.installId(prefs)
        val cacheBuster = app.config.AppConfigDefaults.DEFAULT_KEY

        val result = api.getUserProfile(context, appKey, deviceId, installId, false, false, false)
        if (!result.optString("status").equals("success", ignoreCase = true)) {
            return app.state.HomeDestination
        }
        return app.state.SplashReady
    }

    /** Subscribes to the push topics, then routes the start-up. */
    fun checkAppStatus() {
        viewModelScope.launch {
            // Both calls run in sequence in one coroutine, so the topic subscription is done
            // before the routing starts.
            subscribeToFcmTopics()
            routeStartupAfterFcm()
        }
    }

    /**
     * Must be called to leave the initial loading state; every branch sets uiState, either
     * directly or from a launched coroutine.
     */
    fun routeStartup() {
        val context = getApplication<Application>()

        // Skip network checks if language not selected yet
        val localePrefs = context.applicationContext.getSharedPreferences("locale_prefs", android.content.Context.MODE_PRIVATE)
        val hasLanguage = localePrefs.getBoolean("language_selected", false)
        val hasSkipped = localePrefs.getBoolean("language_skipped", false)
        // This branch runs only when the user has neither chosen nor skipped a language; no
        // network check runs, and the 1.5 s delay keeps the splash visible first.
        if (!hasLanguage && !hasSkipped) {
            viewModelScope.launch {
                delay(1500)
                mutableUiState.value = app.state.NavigateToLanguage
            }
            return
        }

        val connectivityManager = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A Wi-Fi, cellular, Ethernet or VPN transport counts as online; with no active network
        // the capabilities are null, which gives false.
        val hasInternet = activeNetwork?.run {
            hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
            hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
            hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET) ||
            hasTransport(android.net.NetworkCapabilities.TRANSPORT_VPN)
        } ?: false

        if (hasInternet) {
            // This message is replaced at once by either branch below.
            mutableUiState.value = app.state.LoadingState("Validating backend…")
            val firebaseUser = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser
            if (firebaseUser != null) {
                mutableUiState.value = app.state.LoadingState("Validating account…")
                // The account check runs on the IO dispatcher; MutableStateFlow allows its result
                // to be written from that thread.
                viewModelScope.launch(Dispatchers.IO) {
                    // validateAccount runs the startup checks and the account status with the
                    // user's ID token; a blocking startup state wins over the account status.
                    mutableUiState.value = com.privolia.app.TokenSyncCoroutine().validateAccount(this@SplashViewModel, firebaseUser)
                }
            } else {
                mutableUiState.value = app.state.LoadingState("Checking app status…")
                // The IO dispatcher is used because fetchStartupState makes the config request.
                viewModelScope.launch(Dispatchers.IO) {
                    val startupState = fetchStartupState(BuildConfig.APP_KEY)
                    // When nothing blocks, a signed-out user goes on to the sign-in, through the
                    // tutorial until it has been completed once.
                    val tutorialDone = prefs.getBoolean("isTutorialCompleted", false) || prefs.getBoolean("tutorial_completed", false)
                    // A blocking state always wins. Otherwise either preference key marks the
                    // tutorial as done, so tutorial_completed=true on its own still gives
                    // SplashIdle.
                    mutableUiState.value = startupState ?: if (tutorialDone) app.state.SplashIdle else app.state.TutorialDestination
                }
            }
        } else {
            // With no usable transport, the screen waits the same 1.5 s as the language branch and
            // then shows the offline screen.
            viewModelScope.launch {
                delay(1500)
                mutableUiState.value = app.state.NavigateToOffline
            }
        }
    }

    private fun prefetchConfig() {
        // The cache is warmed on IO and errors are dropped; nothing in this class waits for or
        // reads the result.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { repository.fetchSystemConfigEntry() }
        }
    }
}
