/*
 * Fetches the leaderboard for one cache key and publishes the result to the view model's
 * filterFlow. load gets a user id off the main thread, reads device and network flags from
 * preferences, and calls the API. A successful response updates the in-memory cache in
 * filterState, is saved to preferences and becomes a fresh LeaderboardState. A failed response or
 * a thrown error instead shows the current or supplied leaderboard state as cached, or an error
 * state if there is none. At the end, the view model's loadJob is cleared only if it still points
 * at this coroutine.
 */
package app.state

import com.privolia.app.compose.viewmodel.LeaderboardViewModel
import com.privolia.app.models.AppGson
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * fallbackState is used only when filterFlow does not already hold a LeaderboardState.
 */
class LeaderboardLoader(
    private val viewModel: LeaderboardViewModel,
    private val forceRefresh: Boolean,
    private val cacheKey: String,
    private val fallbackState: LeaderboardUiState?,
) {
    suspend fun load() {
        try {
            val leaderboardFlow = viewModel.leaderboardFlow
            // The AuthCoroutineScope call runs on Dispatchers.IO, and its result is sent to the
            // API as the user id.
            val userId = withContext(Dispatchers.IO) {
                AuthCoroutineScope(forceRefresh, viewModel)
            }
            // Missing preference values become empty strings or false, so the request is still
            // sent without them.
            val deviceId = viewModel.preferencesLazy.getString("deviceID", "") ?: ""

            val deviceToken = viewModel.preferencesLazy.getString("deviceToken", "") ?: ""
            val isVpn = viewModel.preferencesLazy.getBoolean("isVpn", false)
            val isSslProxy = viewModel.preferencesLazy.getBoolean("isSslProxy", false)
            val response = viewModel.api.getLeaderboard(
                context = leaderboardFlow,
                userId = userId,
                deviceId = deviceId,
                deviceToken = deviceToken,
                serverGameMode = cacheKey,
                isVpn = isVpn,
                isSslProxy = isSslProxy,
                forceRefresh = forceRefresh
            )
            // Any status other than exactly "success" is handled as a failure.
            if (response.status == "success") {
                // Replace the cached entry for this key with the fresh response
                val filterState = viewModel.filterState
                // A copy of the map is updated and then assigned back, so the previous map object
                // is left unchanged.
                val cache = filterState.cache.toMutableMap()
                cache[cacheKey] = LeaderboardCacheEntry(response = response)
                filterState.cache = cache
            } else {
                // Error case: try to use cached data even if API failed
                val current = viewModel.filterFlow.value
                // The live state takes priority over fallbackState. For example, if filterFlow
                // holds an error state and fallbackState is a LeaderboardState, the fallback is
                // shown marked as cached.
                val cachedState = when {
                    current is LeaderboardState -> current
                    fallbackState is LeaderboardState -> fallbackState
                    else -> null
                }
                viewModel.filterFlow.value = if (cachedState != null) {
                    // Show cached data
                    LeaderboardState.withCached(cachedState, cacheKey, false)
                } else {
                    LeaderboardErrorState(response.message.toUserMessage("Unable to load leaderboard. Please try again."))
                }
                // The finally block still runs after this return, so loadJob is still cleared.
                return // Don't proceed with failed response
            }
            try {
                // The unsuffixed key always holds the response for whichever cache key loaded
                // successfully last.
                val leaderboardJson = AppGson.getInstance().toJson(response)
                viewModel.preferencesLazy.edit()
                    .putString("persisted_leaderboard_cache_" + cacheKey, leaderboardJson)
                    .putString("persisted_leaderboard_cache", leaderboardJson)
                    .apply()
            } catch (e: Throwable) {
                // Persisting the response is best-effort
            }

            viewModel.filterFlow.value = LeaderboardState(
                items = response.leaderboard,
                myRank = response.myRank,
                myEntry = response.myEntry,
                cacheKey = cacheKey,
                isCached = false,
                isRefreshing = false
            )
        } catch (e: Throwable) {
            // A cancellation leaves filterFlow exactly as it was.
            if (!e.isCancellation()) {
                // Error fallback: try to use cached data
                val current = viewModel.filterFlow.value
                val cachedState = when {
                    current is LeaderboardState -> current
                    fallbackState is LeaderboardState -> fallbackState
                    else -> null
                }
                viewModel.filterFlow.value = if (cachedState != null) {
                    // Show cached data
                    LeaderboardState.withCached(cachedState, cacheKey, false)
                } else {
                    LeaderboardErrorState(e.message.toUserMessage("Unable to load leaderboard. Please check your internet connection."))
                }
            }
        } finally {
            // If a newer load has already replaced loadJob, that newer reference is kept.
            if (viewModel.loadJob == coroutineContext[Job]) {
                viewModel.loadJob = null
            }
        }
    }

}
