/*
 * Holds the profile and settings screen state as a StateFlow of ProfileState. Construction seeds
 * it from the in-memory profile cache, then a JSON snapshot in preferences, then any cached user
 * profile or home screen, and otherwise an empty SettingsSuccess. Init then follows the store's
 * notification summary and refresh signal and starts a refresh, which shows a cached snapshot at
 * once and launches LoadProfileCoroutine, with refreshJob allowing one load at a time unless
 * forced. buildSettingsSuccess builds each success state from the profile data plus cache ages,
 * network counters and session details. The companion turns a SystemConfigResponse into links and
 * runtime policy values.
 */
package com.privolia.app.compose.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import balance.BalanceManager
import cache.CacheEntry
import cache.CacheEntryInfo
import app.cache.CacheStore
import cache.CacheSummary
import app.cache.NetworkDiagnosticsSnapshot
import app.cache.ProfileCache
import com.privolia.app.models.AccountSettings
import com.privolia.app.models.AppGson
import com.privolia.app.models.CommonResponse
import com.privolia.app.models.SystemConfig
import com.privolia.app.models.SystemConfigResponse
import com.privolia.app.models.UserProfile
import app.config.DeviceIdentity
import app.config.SecurePrefsProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.workutils.Companion.toAppConfig
import common.workutils
import workutils.WorkUtils
import app.state.IdTokenFetchLambda2
import app.state.LoadProfileCoroutine
import app.state.ProfileState
import app.state.RuntimePolicyDiagnostics
import app.state.SessionDiagnostics
import app.state.SettingsSuccess
import app.state.ViewModelActionLambda
import com.google.firebase.auth.FirebaseAuth
import util.cacheAgeMillis

/**
 * Hilt injects the dependencies; every path that shows a profile also pushes its coins into
 * BalanceManager so the balance matches the displayed user.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    application: Application,
    val balanceManager: BalanceManager,
    val api: ApiService,
    val repository: CacheStore
) : AndroidViewModel(application) {

    /**
     * Declared above mutableState on purpose: property initializers run in order, and the
     * mutableState initializer reads preferences when the in-memory cache is empty, so the lazy
     * delegate must already exist.
     */
    val preferences: SharedPreferences by lazy {
        application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }
    /**
     * Returns the same instance as preferences, not a separate auth file.
     */
    fun authPrefs(): SharedPreferences = preferences

    /**
     * The initial state is chosen once, during construction; every later change goes through
     * refresh, the collectors in init, signOut or outside code that writes mutableState.
     */
    val mutableState = MutableStateFlow<ProfileState>(
        run {
            // Falls back to the snapshot persisted in preferences when the in-memory cache is empty.
            val snapshot = repository.profileCache?.value ?: runCatching {
                // A missing or blank entry yields null; a JSON parse failure is caught by
                // runCatching and also yields null, so a bad snapshot falls through to the profile
                // fallbacks.
                val json = preferences.getString("persisted_profile_cache", null)
                // A restored snapshot is written back as a CacheEntry so that refresh sees it in
                // profileCache; a failure of that write is ignored.
                if (json.isNullOrBlank()) null else AppGson.instance.fromJson(json, ProfileCache::class.java)
            }.getOrNull()?.also { restored ->
                runCatching { repository.profileCache = CacheEntry(restored) }
            }
            // Unlike refresh, this path accepts a snapshot whose settings are null, and it updates
            // the balance only when a user is present.
            if (snapshot != null) {
                val config = snapshot.systemConfig
                val profile = snapshot.userProfile.user
                val settings = snapshot.accountSettings.settings
                profile?.let { balanceManager.updateBalance(it.coins) }
                buildSettingsSuccess(profile, settings, buildSystemConfig(config), buildProfileMeta(config))
            } else {
                // The standalone user profile entry takes precedence over the profile embedded in
                // the home screen entry.
                val fallbackProfile = repository.getUserProfile()?.user
                    ?: repository.getHomeScreen()?.userProfileResponse?.user
                if (fallbackProfile != null) {
                    balanceManager.updateBalance(fallbackProfile.coins)
                    // Without a snapshot there is no system config, so the default links are used
                    // with an empty rate-us link, and settings and profile meta stay null.
                    buildSettingsSuccess(
                        profile = fallbackProfile,
                        settings = null,
                        systemConfig = SystemConfig(
                            PRIVACY_POLICY_URL,
                            TERMS_OF_SERVICE_URL,
                            ABOUT_APP_URL,
                            ""
                        ),
                        profileMeta = null
                    )
                } else {
                    // An empty success state with no profile; refresh treats it as "nothing shown
                    // yet".
                    SettingsSuccess()
                }
            }
        }
    )
    val state: StateFlow<ProfileState> = mutableState.asStateFlow()

    /**
     * Tracks the load in flight so refresh can skip or cancel it.
     */
    private var refreshJob: Job? = null

    init {
        viewModelScope.launch {
            // The summary is merged only while the state is SettingsSuccess; any other state, such
            // as SignedOut, is returned unchanged.
            repository.notificationSummary.collect { summary ->
                mutableState.update { current ->
                    val success = current as? SettingsSuccess ?: return@update current
                    success.copy(notificationSummary = summary)
                }
            }
        }
        viewModelScope.launch {
            // A true signal triggers a non-forced refresh, which is dropped if a load is already
            // active.
            repository.shouldRefreshProfile.collect { shouldRefresh ->
                if (shouldRefresh) {
                    refresh(force = false)
                }
            }
        }
        refresh(force = false)
    }

    fun refresh(force: Boolean) {
        // A non-forced call never interrupts an active load; a forced call cancels it and starts a
        // new one.
        if (refreshJob?.isActive == true) {
            if (!force) return
            refreshJob?.cancel()
        }
        val snapshot = repository.profileCache?.value
        val currentState = mutableState.value
        // The cached snapshot is shown only when no profile is displayed yet, so a profile already
        // on screen is never replaced by older cached data.
        val shouldPromoteSnapshot = snapshot != null &&
            (currentState !is SettingsSuccess || currentState.profile == null)
        if (snapshot != null && shouldPromoteSnapshot) {
            val config = snapshot.systemConfig
            val profile = snapshot.userProfile.user
            val settings = snapshot.accountSettings.settings
            // Both user and settings must be present here; a snapshot missing either leaves the
            // state as it is.
            if (profile != null && settings != null) {
                balanceManager.updateBalance(profile.coins)
                mutableState.value = buildSettingsSuccess(
                    profile = profile,
                    settings = settings,
                    systemConfig = buildSystemConfig(config),
                    profileMeta = buildProfileMeta(config)
                )
            }
        }

        val latestState = mutableState.value
        // With a profile on screen only a forced refresh sets isRefreshing and clears the message;
        // if no profile is shown and there is no snapshot, any state, including SignedOut, is
        // reset to an empty SettingsSuccess.
        if (latestState is SettingsSuccess && latestState.profile != null) {
            if (force) {
                mutableState.value = latestState.copy(isRefreshing = true, message = null)
            }
        } else if (snapshot == null) {
            mutableState.value = SettingsSuccess()
        }
        // The job handle is stored so the next refresh call can check or cancel this load.
        refreshJob = viewModelScope.launch {
            LoadProfileCoroutine(this@ProfileViewModel, force)()
        }
    }

    /**
     * The sign-out of ActionLambda kind 11: the refresh is cancelled, the caches and the session
     * prefs are wiped (device identity and onboarding flags kept), then Firebase signs out and the
     * state becomes SignedOut. A failure is reported through onError and leaves the state as it was.
     */
    fun signOut(onError: (String) -> Unit) {
        val context = getApplication<Application>()
        // The running load is cancelled before the caches and prefs are wiped.
        refreshJob?.cancel()
        repository.clearAll()
        balanceManager.setCoins(0L)
        // The id token is removed in its own edit before the wider wipe, so it is gone even if the
        // later block throws.
        preferences.edit().remove("idToken").apply()
        // Each cleanup step has its own try, so a failure in one does not stop the later steps or
        // the Firebase sign-out.
        try {
            // Device identity and onboarding flags survive the logout
            val keepKeys = setOf("deviceID", "deviceToken", "hardwareFingerprintId", "isTutorialCompleted", "tutorial_completed", "isFCMSubscribed", "user_has_logged_out")
            val ed = preferences.edit()
            // Every key outside keepKeys is queued for removal; the three flags are then set to
            // true in the same edit, so the tutorial is not shown again after the logout.
            preferences.all.keys.forEach { k -> if (k !in keepKeys) ed.remove(k) }
            ed.putBoolean("isTutorialCompleted", true).putBoolean("tutorial_completed", true).putBoolean("user_has_logged_out", true).apply()
        } catch (e: Exception) {}
        try {
            // The streak tracker file is cleared entirely, not key by key.
            context.getSharedPreferences("privolia_streak_tracker", Context.MODE_PRIVATE).edit().clear().apply()
        } catch (e: Exception) {}
        try {
            SecurePrefsProvider.get(context).edit().remove(REFERRAL_STATS_STORAGE_KEY).apply()
        } catch (e: Exception) {}
        try {
            // Every file and directory under the app cache dir is deleted; a null listing is
            // skipped.
            context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        } catch (e: Exception) {}
        try {
            FirebaseAuth.getInstance().signOut()
            mutableState.value = ProfileState.SignedOut
        } catch (e: Exception) {
            onError(WorkUtils.toUserMessage(e.localizedMessage, "Sign-out failed. Please try again."))
        }
    }

    /** Posts the deletion request (ViewModelActionLambda.profileAction); onResult gets null on success, else the message. */
    fun deleteAccount(reason: String, confirmText: String, onResult: (String?) -> Unit) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the request is cancelled if the view model is cleared
            // first.
            ViewModelActionLambda().profileAction(this@ProfileViewModel, reason, confirmText) { ok, message ->
                onResult(if (ok) null else message)
            }
        }
    }

    /** Cancels a pending deletion (CoroutineTask kind 5, runCancelDelete); onResult gets ok and the message. */
    fun cancelDeleteAccount(onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            try {
                // The token is fetched on the IO dispatcher; a null token becomes an empty string
                // and the request is still sent.
                val idToken = withContext(Dispatchers.IO) { IdTokenFetchLambda2(this@ProfileViewModel, false)() ?: "" }
                // The API result is parsed as CommonResponse JSON via its toString; the device id,
                // device token and VPN and proxy flags come from the same preferences.
                val response = AppGson.instance.fromJson(api.cancelDeleteAccount(getApplication(), idToken,
                    DeviceIdentity.getOrCreateDeviceId(preferences, null), DeviceIdentity.getOrCreateDeviceToken(preferences),
                    preferences.getBoolean("isVpn", false), preferences.getBoolean("isSslProxy", false)).toString(), CommonResponse::class.java)
                // A blank server message counts as absent, so the default text is used.
                val message = response.message?.takeIf { !it.isBlank() }
                if (response.status == "success") {
                    // A forced refresh reloads the profile so the screen drops the
                    // pending-deletion state.
                    refresh(true)
                    onResult(true, message ?: "Account deletion cancelled. Your account remains active.")
                } else {
                    onResult(false, message ?: "Failed to cancel delete request.")
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cleared view model does not report it as a
                // failure.
                throw e
            } catch (e: Exception) {
                onResult(false, WorkUtils.toUserMessage(e.localizedMessage, "Failed to cancel delete request. Please try again."))
            }
        }
    }

    /**
     * Built fresh on each call, so the cache, network and session details reflect the moment the
     * state is created.
     */
    fun buildSettingsSuccess(
        profile: UserProfile?,
        settings: AccountSettings?,
        systemConfig: SystemConfig,
        profileMeta: RuntimePolicyDiagnostics?
    ): SettingsSuccess {
        val notificationSummary = repository.notificationSummary.value
        val now = System.currentTimeMillis()
        // All ages are measured against one shared now; redeem_history is always reported absent
        // with no age, and counts hold the sizes of three collections.
        val cacheSummary = CacheSummary(
            generatedAtMs = now,
            entries = listOf(
                CacheEntryInfo("home", repository.homeEntry != null, cacheAgeMillis(repository.homeEntry, now)),
                CacheEntryInfo("home_screen", repository.homeScreenEntry != null, cacheAgeMillis(repository.homeScreenEntry, now)),
                CacheEntryInfo("user_profile", repository.userProfileEntry != null, cacheAgeMillis(repository.userProfileEntry, now)),
                CacheEntryInfo("wallet", repository.walletEntry != null, cacheAgeMillis(repository.walletEntry, now)),
                CacheEntryInfo("redeem_history", false, null),
                CacheEntryInfo("system_config", repository.systemConfigEntry != null, cacheAgeMillis(repository.systemConfigEntry, now)),
                CacheEntryInfo("profile", repository.profileCache != null, cacheAgeMillis(repository.profileCache, now)),
                CacheEntryInfo("redeem", repository.redeemEntry != null, cacheAgeMillis(repository.redeemEntry, now)),
                CacheEntryInfo("referral", repository.referralStatsEntry != null, cacheAgeMillis(repository.referralStatsEntry, now)),
                CacheEntryInfo("notification_inbox", repository.notificationInboxEntry != null, cacheAgeMillis(repository.notificationInboxEntry, now))
            ),
            counts = mapOf(
                "earn_categories" to repository.categoryCache.size,
                "offerwall_categories" to repository.offerwallEntries.size,
                "leaderboard_periods" to repository.categoryEntries.size
            )
        )
        val networkSnapshot = repository.networkDiagnostics
        // recentRequests is turned into a new list with toList, so later requests are not added to
        // this state.
        val diagnostics = NetworkDiagnosticsSnapshot(
            totalRequests = networkSnapshot.totalRequests,
            successfulRequests = networkSnapshot.successfulRequests,
            failedRequests = networkSnapshot.failedRequests,
            lastRequestAtMs = networkSnapshot.lastRequestAtMs,
            lastSuccessAtMs = networkSnapshot.lastSuccessAtMs,
            lastFailureAtMs = networkSnapshot.lastFailureAtMs,
            lastRequestId = networkSnapshot.lastRequestId,
            recentRequests = networkSnapshot.recentRequests.toList()
        )
        val deviceId = DeviceIdentity.getOrCreateDeviceId(preferences, null)
        val deviceToken = DeviceIdentity.getOrCreateDeviceToken(preferences)
        // The token preview keeps the first 10 characters and adds "..." only when more follow: a
        // 16-character token shows 10 characters plus "...", an 8-character one stays whole.
        val session = SessionDiagnostics(
            deviceId = deviceId,
            deviceTokenPreview = deviceToken.take(10) +
                if (deviceToken.length > 10) "..." else "",
            hasCachedIdToken = DeviceIdentity.getIdToken(preferences).isNotBlank(),
            vpnFlagEnabled = preferences.getBoolean("isVpn", false),
            sslProxyFlagEnabled = preferences.getBoolean("isSslProxy", false)
        )
        // The last three arguments are always null, false and false for states built here.
        return SettingsSuccess(
            profile,
            settings,
            systemConfig,
            notificationSummary,
            cacheSummary,
            diagnostics,
            session,
            profileMeta,
            null,
            false,
            false
        )
    }

    companion object {
        private const val PRIVACY_POLICY_URL = "https://app.example/privacy"
        private const val TERMS_OF_SERVICE_URL = "https://app.example/terms"
        private const val ABOUT_APP_URL = "https://app.example/about"

        /**
         * Each link prefers the branding value in data, then the flat config value, then the
         * default; rate-us falls back to an empty string. A blank branding value is rejected by
         * sanitizeUrl, so the config value wins.
         */
        @JvmStatic
        fun buildSystemConfig(response: SystemConfigResponse): SystemConfig = SystemConfig(
            privacyPolicyUrl = sanitizeUrl(response.data?.config?.branding?.privacyPolicyUrl?.value)
                ?: sanitizeUrl(response.config?.privacyPolicyUrl)
                ?: PRIVACY_POLICY_URL,
            termsOfServiceUrl = sanitizeUrl(response.data?.config?.branding?.termsOfServiceUrl?.value)
                ?: sanitizeUrl(response.config?.termsOfServiceUrl)
                ?: TERMS_OF_SERVICE_URL,
            aboutAppUrl = sanitizeUrl(response.data?.config?.branding?.aboutAppUrl?.value)
                ?: sanitizeUrl(response.config?.aboutAppUrl)
                ?: ABOUT_APP_URL,
            rateUsUrl = sanitizeUrl(response.data?.config?.branding?.rateUsUrl?.value)
                ?: sanitizeUrl(response.config?.rateUsUrl)
                ?: ""
        )

        @JvmStatic
        fun buildProfileMeta(config: SystemConfigResponse): RuntimePolicyDiagnostics {
            // The response is resolved through toAppConfig, then copied field by field; upgradeUrl
            // becomes updateUrl.
            val resolved = config.toAppConfig()
            return RuntimePolicyDiagnostics(
                maintenanceMode = resolved.maintenanceMode,
                maintenanceMessage = resolved.maintenanceMessage,
                forceUpgrade = resolved.forceUpgrade,
                minimumSupportedVersionCode = resolved.minimumSupportedVersionCode,
                minimumSupportedVersionName = resolved.minimumSupportedVersionName,
                latestVersionCode = resolved.latestVersionCode,
                latestVersionName = resolved.latestVersionName,
                updateUrl = resolved.upgradeUrl,
                statusPageUrl = resolved.statusPageUrl
            )
        }

        @JvmStatic
        fun sanitizeUrl(url: String?): String? {
            // Null, empty or whitespace-only input returns null; anything else is trimmed before
            // the checks.
            val trimmed = url?.trim()?.takeUnless { it.isBlank() } ?: return null
            return trimmed.takeUnless {
                it.contains("[object Object]") || it == "{}" || !(it.startsWith("http://") || it.startsWith("https://"))
            }
        }
    }
}
