/*
 * Keeps the leaderboard for one period in a StateFlow, filled first from cache and then from the
 * server. Construction takes the in-memory CacheStore entry for the period, else the JSON copy in
 * shared preferences, and then starts a load. loadLeaderboard cancels any running load and shows
 * cached or current rows at once. It then fetches with a Firebase ID token and device values from
 * preferences. On success it publishes the response and, for the all period, persists it; on
 * failure it falls back to cached rows, the rows shown before the call, or an empty state.
 */
package com.privolia.app.compose.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api.AppApi
import app.cache.CacheEntry
import app.cache.CacheStore
import com.privolia.app.models.AppGson
import com.privolia.app.models.LeaderboardResponse
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.state.LeaderboardState
import app.state.LeaderboardUiState

@HiltViewModel
class LeaderboardViewModel @Inject constructor(
    application: Application,
    private val api: AppApi,
    val repository: CacheStore
) : AndroidViewModel(application) {
    /**
     * The in-flight fetch; each loadLeaderboard call cancels it so only the newest request's
     * response is published.
     */
    private var loadJob: Job? = null

    private val leaderboardState = MutableStateFlow<LeaderboardUiState>(LeaderboardState())
    val leaderboardFlow: StateFlow<LeaderboardUiState> = leaderboardState.asStateFlow()

    private val preferences by lazy {
        application.getSharedPreferences("zroyal_prefs", Context.MODE_PRIVATE)
    }
    fun authPrefs(): SharedPreferences = preferences
    /**
     * Starts as all, the only period whose response is persisted, so init's restore and first load
     * use that key. Declared above init because property initializers and init blocks run in
     * textual order.
     */
    private val selectedPeriod = MutableStateFlow("all")
    val filterFlow: StateFlow<String> = selectedPeriod.asStateFlow()

    /**
     * Shows cached data first: the in-memory cache, else the persisted copy.
     */
    init {
        val memCached = repository.categoryEntries[selectedPeriod.value]?.value as LeaderboardResponse?

        if (memCached != null) {
            leaderboardState.value = LeaderboardState(
                leaderboard = memCached.leaderboard,
                myRank      = memCached.myRank,
                myEntry     = memCached.myEntry,
                period      = selectedPeriod.value,
                isLoading   = false
            )
        } else {
            // Any read or parse error is swallowed, leaving the default LeaderboardState; a
            // restored response with no rows is ignored.
            runCatching {
                val raw = preferences.getString("persisted_leaderboard_cache", null)
                if (!raw.isNullOrBlank()) {
                    val cached = AppGson.instance.fromJson(raw, LeaderboardResponse::class.java)
                    if (cached != null && cached.leaderboard.isNotEmpty()) {
                        // Seeds the in-memory cache so the loadLeaderboard call below finds it on
                        // its fast path.
                        repository.categoryEntries = repository.categoryEntries + (selectedPeriod.value to CacheEntry<Any>(value = cached))
                        leaderboardState.value = LeaderboardState(
                            leaderboard = cached.leaderboard,
                            myRank      = cached.myRank,
                            myEntry     = cached.myEntry,
                            period      = selectedPeriod.value,
                            isLoading   = false
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
        }

        // Runs even when cached rows were shown, so they are refreshed from the server without
        // force.
        loadLeaderboard(selectedPeriod.value, force = false)
    }

    fun loadLeaderboard(period: String, force: Boolean) {
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
        }
        // Snapshot taken before any change in this call, used only by the failure branch.
        val before = leaderboardState.value

        // Fast path: serve in-memory cache instantly for same category
        val cached = repository.categoryEntries[period]?.value as LeaderboardResponse?
        if (cached != null) {
            leaderboardState.value = LeaderboardState(
                leaderboard = cached.leaderboard,
                myRank      = cached.myRank,
                myEntry     = cached.myEntry,
                period      = period,
                isLoading   = false
            )
        }

        // If content is already shown, keep it; otherwise show the loading state.
        val current = leaderboardState.value
        // Example: rows for all are shown and weekly is requested with no cache entry; the all
        // rows stay, labelled weekly, with isRefreshing equal to force. With nothing shown, the
        // screen gets a bare loading state.
        leaderboardState.value = if (current is LeaderboardState && current.leaderboard.isNotEmpty()) {
            current.copy(isLoading = false, isRefreshing = force, period = period)
        } else {
            LeaderboardState(isLoading = true, period = period)
        }

        loadJob = viewModelScope.launch {
            runCatching {
                // getIdToken(false) reuses the cached token unless it has expired; with no
                // signed-in user the token is null and is still passed on.
                val token = FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.await()?.token
                // The API result is turned to text and parsed with Gson; check throws when status
                // is not success, so a server-side error reaches onFailure carrying the server's
                // message.
                AppGson.instance.fromJson(api.getLeaderboard(getApplication(), token, preferences.getString("deviceID", null), preferences.getString("deviceToken", null), period, preferences.getBoolean("isVpn", false), preferences.getBoolean("isSslProxy", false), force).toString(), LeaderboardResponse::class.java)
                    .also { check(it.status == "success") { it.message.orEmpty() } }
            }
                .onSuccess { body ->
                    leaderboardState.value = LeaderboardState(
                        leaderboard = body.leaderboard,
                        myRank      = body.myRank,
                        myEntry     = body.myEntry,
                        period      = period,
                        isLoading   = false
                    )
                    // Only the all period is written, matching what init restores; a failed write
                    // is ignored, and commit = false stores it asynchronously.
                    if (period == "all") runCatching {
                        preferences.edit(commit = false) {
                            putString("persisted_leaderboard_cache", AppGson.instance.toJson(body))
                        }
                    }
                }
                .onFailure {
                    // runCatching also catches the CancellationException raised when a newer call
                    // cancels this job; returning here keeps the newer call's state in place.
                    if (it is CancellationException) return@onFailure
                    // On failure, cached rows for the requested period are shown, else rows shown
                    // before the call stay visible under their own period, with both spinners off;
                    // otherwise the screen shows an empty, non-loading state.
                    leaderboardState.value = if (cached != null) {
                        LeaderboardState(
                            leaderboard = cached.leaderboard,
                            myRank      = cached.myRank,
                            myEntry     = cached.myEntry,
                            period      = period,
                            isLoading   = false
                        )
                    } else if (before is LeaderboardState && before.leaderboard.isNotEmpty()) {
                        before.copy(isLoading = false, isRefreshing = false)
                    } else {
                        LeaderboardState(isLoading = false, period = period)
                    }
                }
        }
    }
}
