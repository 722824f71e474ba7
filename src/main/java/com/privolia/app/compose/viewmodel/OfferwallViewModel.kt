/*
 * Holds the offerwall screen's state as a StateFlow of OfferwallState. The first state comes from
 * the cached "all" offerwall response, a JSON copy in preferences, or the home screen's provider
 * list, tried in that order, and is OfferwallLoading when none is available. Construction starts
 * the collector task and reloads the selected category without force. loadCategory is the single
 * entry for loads: it publishes cached data when nothing is loaded, marks a loaded state
 * refreshing when asked, and runs OfferwallLoadCoroutine as the tracked refreshJob. Every state
 * built in this class keeps only providers with isRealOfferwall and passes categories through
 * normalizeCategories.
 */
package com.privolia.app.compose.viewmodel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService as ApiClient
import app.cache.CacheStore
import app.compose.lambdas2.ViewModelCollectorTask
import app.state.HomeLoadedState
import app.state.OfferwallLoadCoroutine
import app.state.OfferwallLoading
import app.state.OfferwallState
import app.state.SharedPrefsProvider as SharedPreferencesProvider
import com.privolia.app.models.AppGson
import com.privolia.app.models.OfferwallDataResponse
import com.privolia.app.models.OfferwallProvider
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OfferwallViewModel @Inject constructor(
    application: Application,
    val api: ApiClient,
    val repository: CacheStore
) : AndroidViewModel(application) {

    val preferences: SharedPreferences by lazy { SharedPreferencesProvider(application, 7).invoke() as SharedPreferences }

    /**
     * When no offerwall response is found, a non-empty offerwallProviders list from the cached
     * home screen still gives a loaded state. That state has providers only, no offers, banners or
     * stats, and the single category "all".
     */
    val _state = MutableStateFlow<OfferwallState>(
        run {
            var cached = repository.getOfferwall("all")
            // Fall back to the copy persisted in preferences when the in-memory cache is empty.
            if (cached == null) {
                // A corrupt stored value is swallowed so construction falls through to the home
                // screen or loading state.
                try {
                    val json = preferences.getString("persisted_offerwall_cache", null)
                    if (!json.isNullOrBlank()) {
                        cached = AppGson.instance.fromJson(json, OfferwallDataResponse::class.java)
                    }
                } catch (ignored: Throwable) {
                }
                if (cached != null) {
                    try {
                        // Seeds the repository so loadCategory, which reads only the repository,
                        // sees the restored copy; a failure here is ignored.
                        repository.putOfferwall("all", cached)
                    } catch (ignored: Throwable) {
                    }
                }
            }
            cached
        }?.let {
            val providers = (it.safeProviders).filter { p -> p.isRealOfferwall }
            HomeLoadedState(
                banners = it.safeBanners,
                providers = providers,
                offers = it.safeOffers,
                stats = it.stats,
                categories = normalizeCategories(it.safeCategories),
                selectedCategory = "all",
                isRefreshing = false
            )
        } ?: repository.getHomeScreen()?.offerwallProviders?.takeIf { it.isNotEmpty() }?.let { providers ->
            HomeLoadedState(
                banners = emptyList(),
                providers = providers.filterIsInstance<OfferwallProvider>().filter { p -> p.isRealOfferwall },
                offers = emptyList(),
                stats = null,
                categories = listOf("all"),
                selectedCategory = "all",
                isRefreshing = false
            )
        } ?: OfferwallLoading
    )
    val stateFlow: StateFlow<OfferwallState> = _state.asStateFlow()

    var refreshJob: Job? = null

    init {
        viewModelScope.launch { ViewModelCollectorTask(this@OfferwallViewModel, 4).invoke(this) }
        reloadSelected(forceRefresh = false)
    }

    fun reloadSelected(forceRefresh: Boolean) {
        val currentState = _state.value
        // Keeps the current category on reload, and falls back to "all" while nothing is loaded.
        val categoryName = (currentState as? HomeLoadedState)?.selectedCategory ?: "all"
        loadCategory(categoryName, false, forceRefresh)
    }

    fun loadCategory(categoryName: String, showLoading: Boolean, forceRefresh: Boolean) {
        val current = refreshJob

        // A running load is cancelled for a forced or visible load; a plain repeat call returns
        // and lets it finish.
        if (current?.isActive == true) {
            if (forceRefresh || showLoading) refreshJob?.cancel()
            else return
        }

        val currentState = _state.value;
        // A missing per-category cache falls back to the "all" cache, so a new category can show
        // something at once.
        val cachedInstant = repository.getOfferwall(categoryName) ?: repository.getOfferwall("all")

        // Cached data is published only when nothing is loaded yet, and it takes the requested
        // category name.
        if (cachedInstant != null && currentState !is HomeLoadedState) {
            _state.value = HomeLoadedState(
                banners = cachedInstant.safeBanners,
                providers = cachedInstant.safeProviders.filter{it.isRealOfferwall},
                offers = cachedInstant.safeOffers,
                stats = cachedInstant.stats,
                categories = normalizeCategories(cachedInstant.safeCategories),
                selectedCategory = categoryName,
                isRefreshing = false
            )
        }

        _state.value = when (val state = _state.value) {
            is HomeLoadedState -> {
                // Only a forced or visible load switches selectedCategory and sets isRefreshing. A
                // plain load of another category leaves the shown category unchanged here.
                if (forceRefresh or showLoading)
                    state.copy(selectedCategory = categoryName, isRefreshing = true)
                else
                    state
            }
            else -> if (cachedInstant != null) {
                // We already published the cached state above.
                _state.value
            } else {
                // No loaded state and no cache, so the screen shows loading until the coroutine
                // finishes.
                OfferwallLoading
            }
        }

        // The job is stored so the next loadCategory can detect it and either cancel it or return.
        refreshJob = viewModelScope.launch(block = OfferwallLoadCoroutine(this, categoryName, showLoading, forceRefresh))
    }

    // Reloads the selected category; trigger only names the caller.
    fun refreshOffers(forceRefresh: Boolean, trigger: Int) = reloadSelected(forceRefresh)

    // The signed-in user's ID token, refreshed when forced; empty when nobody is signed in.
    suspend fun getIdToken(forceRefresh: Boolean): String =
        FirebaseAuth.getInstance().currentUser?.getIdToken(forceRefresh)?.await()?.token.orEmpty()

    companion object {
        @JvmStatic
        fun normalizeCategories(categories: List<String>): List<String> {
            // "all" is always first, and the linked set drops duplicates while keeping the
            // first-seen order. For example, ["games", "", "all", "games", "surveys"] becomes
            // ["all", "games", "surveys"].
            val set = linkedSetOf("all")
            val cleaned = ArrayList<String>()
            for (category in categories) {
                // Gson's string adapter reads a blank name as null.
                if (category.isNullOrBlank()) continue
                cleaned.add(category)
            }
            for (cleanedCategory in cleaned) {
                set += cleanedCategory
            }
            return set.toList()
        }
    }
}
