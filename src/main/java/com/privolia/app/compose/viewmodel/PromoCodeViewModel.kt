/*
 * Exposes the promo-code discovery state and a status flow for the promo screen. The discovery
 * state is kept in companion fields shared across instances, so a new view model starts from the
 * last cached state instead of empty lists. Init reloads only when there is no cache or the cache
 * is at least five minutes old, forcing the reload when a stale cache exists, and promoRefreshTask
 * does the loading with this view model passed in.
 */
package com.privolia.app.compose.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import balance.BalanceManager
import app.cache.CacheStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.state.PromoCodeDiscoveryState
import app.state.PromoCodeStatus
import app.state.promoRefreshTask

@HiltViewModel
class PromoCodeViewModel @Inject constructor(
    application: Application,
    private val balanceManager: BalanceManager,
    private val dataRepository: CacheStore,
    val api: ApiService
) : AndroidViewModel(application) {
    /**
     * Starts as Idle for each new instance.
     */
    private val mutableStatus = MutableStateFlow<PromoCodeStatus>(PromoCodeStatus.Idle)
    val status: StateFlow<PromoCodeStatus> = mutableStatus.asStateFlow()

    val preferences: SharedPreferences by lazy {
        application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    /**
     * A cached state is reused with isLoading cleared; without one, the state starts with empty
     * lists and the two positional flags true and false.
     */
    internal val mutablePromoState = MutableStateFlow(
        cachedPromoState?.copy(isLoading = false)
            ?: PromoCodeDiscoveryState(emptyList(), emptyList(), true, false)
    )
    val promoState: StateFlow<PromoCodeDiscoveryState> = mutablePromoState.asStateFlow()

    init {
        // A cached state younger than five minutes is reused without reloading.
        val cachedState = cachedPromoState
        // Five minutes is 300,000 ms; with lastLoadTime at 0 any cached state counts as stale,
        // while a load four minutes ago skips the reload.
        if (cachedState == null || System.currentTimeMillis() - lastLoadTime >= 5 * 60 * 1000) {
            refreshPromoCodes(forceRefresh = cachedState != null)
        }
    }

    fun refreshPromoCodes(forceRefresh: Boolean) {
        viewModelScope.launch {
            promoRefreshTask(forceRefresh, this@PromoCodeViewModel)
        }
    }

    companion object {
        /**
         * Companion fields live for the whole process and are shared by every instance.
         */
        var cachedPromoState: PromoCodeDiscoveryState? = null
        var lastLoadTime: Long = 0
    }
}
