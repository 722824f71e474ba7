/*
 * Holds the support-center screen state and a stream of one-shot events. Init seeds the state from
 * the in-memory cache, else from the JSON saved in preferences, else from two built-in channels.
 * It then starts a refresh and refreshes again on every cache-store event and whenever
 * connectivity becomes available. refreshSupport fetches the center with the user's ID token and,
 * on a success status, writes the cache and replaces the state. createTicket marks the state as
 * loading and hands the request to an action object; resetForm ends the loading and can reload the
 * list.
 */
package com.privolia.app.compose.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ads.ConnectivityObserver
import app.api.AppApi
import app.cache.CacheEntry
import app.cache.CacheStore
import app.state.SupportSuccessState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import dagger.hilt.android.lifecycle.HiltViewModel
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
class SupportViewModel @Inject constructor(
    application: Application,
    val api: AppApi,
    private val repository: CacheStore,
    private val connectivityObserver: ConnectivityObserver
) : AndroidViewModel(application) {

    /**
     * These are assigned in init, not here; applyResponse and refreshSupport read mutableState, so
     * it must exist before they are called.
     */
    internal val mutableState: MutableStateFlow<app.state.SupportSuccessState>
    val state: StateFlow<app.state.SupportSuccessState>
    internal val mutableEvents: MutableSharedFlow<app.state.SupportUiEvent>
    val events: SharedFlow<app.state.SupportUiEvent>

    /**
     * Holds the running refresh, so that overlapping plain refreshes are dropped and forced ones
     * can cancel it.
     */
    private var refreshJob: Job? = null
    /**
     * This file supplies the device ID, device token and proxy flags sent with each refresh;
     * authPrefs hands it to outside callers.
     */
    private val prefs: SharedPreferences by lazy { application.getSharedPreferences("zroyal_prefs", Context.MODE_PRIVATE) }
    fun authPrefs(): SharedPreferences = prefs

    init {
        // The in-memory entry wins, and only when it is absent is the saved JSON parsed; a blank
        // string or a parse error gives null. A parsed value is written back into the store, and
        // any error from that write is ignored.
        val cached = repository.supportCenterEntry?.value ?: runCatching {
            prefs.getString("persisted_support_cache", null)?.takeIf { it.isNotBlank() }?.let {
                com.privolia.app.models.AppGson.instance.fromJson(it, com.privolia.app.models.SupportCenterResponse::class.java)
            }
        }.getOrNull()?.also { runCatching { repository.supportCenterEntry = CacheEntry(it) } }
        mutableState = MutableStateFlow(
            cached?.let {
                SupportSuccessState(
                    channels = it.channels,
                    tickets = it.tickets,
                    ticketing = it.ticketing ?: com.privolia.app.models.SupportTicketing(),
                    summary = it.summary ?: com.privolia.app.models.SupportTicketSummary(),
                    updatedAt = it.updatedAt,
                    false,
                    false
                )
            } ?: SupportSuccessState(
                channels = listOf(
                    com.privolia.app.models.SupportChannel("email", "email", "Email Support", "Get help within 24 hours", "support@helpdesk.example", enabled = true),
                    com.privolia.app.models.SupportChannel("telegram", "telegram", "Telegram Community", "Fast community updates & answers", "https://t.me/examplechannel", enabled = true)
                ),
                tickets = emptyList(),
                ticketing = com.privolia.app.models.SupportTicketing(),
                summary = com.privolia.app.models.SupportTicketSummary(),
                updatedAt = null,
                false,
                false
            )
        )
        state = mutableState.asStateFlow()
        mutableEvents = MutableSharedFlow()
        events = mutableEvents.asSharedFlow()
        // Applies the store's entry once the flows exist; when the seed came from the store, this
        // builds the same state again.
        repository.supportCenterEntry?.value?.let(::applyResponse)
        // The first network refresh starts at once; while it is active, the guard in
        // refreshSupport drops the plain calls from the collectors below.
        refreshSupport()
        viewModelScope.launch {
            repository.events.collect { refreshSupport() }
        }
        viewModelScope.launch {
            // Only a report of Available triggers a refresh; all other connectivity states are
            // ignored.
            connectivityObserver.observe().collect { if (it == app.ads.ConnectivityState.Available) refreshSupport() }
        }
    }

    private fun applyResponse(response: com.privolia.app.models.SupportCenterResponse) {
        // Replaces the whole state, so a successful refresh also clears the isLoading flag that
        // createTicket set.
        mutableState.value = SupportSuccessState(
            channels = response.channels,
            tickets = response.tickets,
            ticketing = response.ticketing ?: com.privolia.app.models.SupportTicketing(),
            summary = response.summary ?: com.privolia.app.models.SupportTicketSummary(),
            updatedAt = response.updatedAt,
            false,
            false
        )
    }

    fun refreshSupport(forceRefresh: Boolean = false, bypassCache: Boolean = false) {
        // A plain call is dropped while a refresh is running; forceRefresh or bypassCache cancels
        // the running one and starts over.
        if (refreshJob?.isActive == true && !forceRefresh && !bypassCache) return
        if (bypassCache || forceRefresh) refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // Any exception or non-success status gives null and ends the job, with the state left
            // unchanged.
            val response = runCatching {
                // forceRefresh also forces a new ID token; with no signed-in user, the token is
                // empty and the call still goes out.
                val token = FirebaseAuth.getInstance().currentUser?.getIdToken(forceRefresh)?.await()?.token.orEmpty()
                api.getSupportCenter(getApplication<Application>(), token, prefs.getString("deviceID", "").orEmpty(), prefs.getString("deviceToken", "").orEmpty(), prefs.getBoolean("isVpn", false), prefs.getBoolean("isSslProxy", false), bypassCache).takeIf { it.status == "success" }
            }.getOrNull() ?: return@launch
            // The cache write is guarded, so a failure there does not stop the state update.
            runCatching { repository.supportCenterEntry = CacheEntry(response) }
            applyResponse(response)
        }
    }

    /**
     * Sends a new ticket through ViewModelActionLambda.supportAction; the state shows loading until
     * it answers, and the outcome comes as a TicketCreated or ShowErrorEvent on events.
     */
    fun createTicket(subject: String, message: String, category: String) {
        // The same loading snapshot is handed to supportAction as its base state.
        val loading = mutableState.value.copy(isLoading = true)
        mutableState.value = loading
        // supportAction's email and message slots carry the message and the category.
        viewModelScope.launch { app.state.ViewModelActionLambda().supportAction(this@SupportViewModel, subject, message, category, loading) }
    }

    /** After a sent ticket: loading ends, and a submitted one reloads the center so it is listed. */
    fun resetForm(submitted: Boolean) {
        mutableState.value = mutableState.value.copy(isLoading = false)
        // bypassCache cancels any running refresh and is passed on to getSupportCenter, so the
        // newly sent ticket is fetched.
        if (submitted) refreshSupport(bypassCache = true)
    }
}
