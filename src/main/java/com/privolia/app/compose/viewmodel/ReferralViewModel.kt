/*
 * Holds the referral screen state. It starts from the in-memory referral stats, then the stats
 * persisted as JSON under REFERRAL_STATS_STORAGE_KEY, then placeholder stats built from a personal
 * referral code, and otherwise ReferralEmpty. Persisted or built stats are also stored in
 * repository.referralStatsEntry, so later reads find them in memory. refreshStats brings the state
 * up to date from those caches, then hands network loading to ReferralStatsLoader together with
 * the state snapshot and the cached stats. refreshJob lets a new request skip or cancel the
 * running load.
 */
package com.privolia.app.compose.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService as ApiClient
import cache.CacheEntry
import app.cache.CacheStore
import com.privolia.app.models.AppGson
import com.privolia.app.models.ReferralStats
import app.config.SecurePrefsProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import app.compose.lambdas2.ViewModelCollectorTask
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.state.ReferralEmpty
import app.state.ReferralStatsLoader
import app.state.ReferralSuccess
import app.state.ReferralUiState

/**
 * The preferences key under which loadPersistedStats reads the referral stats JSON.
 */
internal const val REFERRAL_STATS_STORAGE_KEY = "persisted_referral_stats"

@HiltViewModel
class ReferralViewModel @Inject constructor(
    application: Application,
    val api: ApiClient, val repository: CacheStore
) : AndroidViewModel(application) {
    var refreshJob: Job? = null
    val prefs: SharedPreferences by lazy { SecurePrefsProvider.get(getApplication<Application>()) }
    fun authPrefs(): SharedPreferences = prefs
    val mutableUiState = MutableStateFlow<ReferralUiState>(
        repository.referralStatsEntry?.value?.let { stats -> ReferralSuccess(stats, false) }
            ?: runCatching { loadPersistedStats(application) }.getOrNull()?.let { stats ->
                repository.referralStatsEntry = CacheEntry(stats); ReferralSuccess(stats, false)
            } ?: run {
                // Fallback without cached stats: build them from the personal referral code in the profile or prefs
                val profile = repository.getUserProfile()?.user ?: repository.getHomeScreen()?.userProfileResponse?.user
                // The profile code wins over the "referralCode" preference. When both are blank,
                // the code is empty and the state becomes ReferralEmpty.
                val code = profile?.personalReferralCode?.takeIf { it.isNotBlank() }
                    ?: prefs.getString("referralCode", "")?.takeIf { it.isNotBlank() }
                    ?: ""
                if (code.isNotBlank()) {
                    ReferralStats(code, 0, 0, 1, "Tier 1", 10, 0.1, 5, 0.0f, 2, 5, emptyList(), emptyList(), null, emptyList()).let {
                        fallbackStats -> repository.referralStatsEntry = CacheEntry(fallbackStats); ReferralSuccess(fallbackStats, false)
                    }
                } else ReferralEmpty
            }
    )
    val uiState: StateFlow<ReferralUiState> = mutableUiState.asStateFlow()
    /**
     * The caches are synced first, then the collector task with code 6 is launched, and then a
     * non-forced refresh starts.
     */
    init { syncStatsState()
        viewModelScope.launch { ViewModelCollectorTask(this@ReferralViewModel, 6).invoke(this) }
        refreshStats(false)
    }

    /**
     * This only upgrades a non-success state. An existing ReferralSuccess is never replaced, even
     * by newer cached stats.
     */
    fun syncStatsState() {
        val memoryStats = repository.referralStatsEntry?.value
        if (memoryStats != null) {
            if (mutableUiState.value !is ReferralSuccess) {
                mutableUiState.value = ReferralSuccess(memoryStats, false)
            }
        } else {
            val persisted = loadPersistedStats(getApplication<Application>())
            if (persisted != null) {
                // Copies persisted stats into memory, so the next read skips parsing the JSON
                // again.
                repository.referralStatsEntry = CacheEntry(persisted)
                if (mutableUiState.value !is ReferralSuccess) {
                    mutableUiState.value = ReferralSuccess(persisted, false)
                }
            }
        }
    }

    fun refreshStats(forceNetwork: Boolean) {
        // Non-forced calls return while a load is active. Forced calls cancel it and start over.
        if (refreshJob?.isActive == true && forceNetwork.not()) return
        refreshJob?.cancel(); syncStatsState()
        val latestCachedStats = repository.referralStatsEntry?.value
            ?: loadPersistedStats(getApplication<Application>())
        if (latestCachedStats != null && mutableUiState.value !is ReferralSuccess) {
            mutableUiState.value = ReferralSuccess(latestCachedStats, false)
        }
        // Taken after the cache promotion, so the loader sees ReferralSuccess whenever any cached
        // stats exist.
        val stateSnapshot = mutableUiState.value
        if (stateSnapshot !is ReferralSuccess) {
            if (latestCachedStats != null) {
                mutableUiState.value = ReferralSuccess(latestCachedStats, false)
            } else {
                // No stats exist in memory or in prefs, so the screen shows the empty state until
                // the loader delivers.
                mutableUiState.value = ReferralEmpty
            }
        }
        refreshJob = viewModelScope.launch { ReferralStatsLoader(this@ReferralViewModel, forceNetwork, stateSnapshot, latestCachedStats).load(this) }
    }

    companion object {
        /** Reads the persisted referral stats, or null when none are stored or they cannot be parsed. */
        @JvmStatic
        fun loadPersistedStats(context: Context): ReferralStats? = runCatching { SecurePrefsProvider.get(context).getString(REFERRAL_STATS_STORAGE_KEY, null)?.takeIf { it.isNotBlank() }?.let { json -> AppGson.instance.fromJson(json, ReferralStats::class.java) } }.getOrNull()
    }
}
