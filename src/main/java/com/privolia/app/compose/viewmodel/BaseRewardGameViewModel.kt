/*
 * Base for reward-game view models: opens the app-private preferences file only on first use and
 * exposes a read-only StateFlow of RewardGameState that starts at Idle.
 */
package com.privolia.app.compose.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import api.AppApi
import balance.BalanceManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.state.RewardGameState

abstract class BaseRewardGameViewModel(
    application: Application,
    balanceManager: BalanceManager,
    api: AppApi,
    placementKey: String
) : AndroidViewModel(application) {

    protected val preferences by lazy {
        application.getSharedPreferences("zroyal_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Private, so neither callers nor subclasses can write it; all of them only observe it through
     * state.
     */
    private val mutableState = MutableStateFlow<RewardGameState>(RewardGameState.Idle)
    val state: StateFlow<RewardGameState> = mutableState.asStateFlow()
}
