/*
 * Holds the notification inbox screen's state as a StateFlow of InboxState. At construction it
 * seeds that state from the repository's cached inbox response or, failing that, from a JSON copy
 * kept in preferences. Construction then starts the collector task and a non-forced refresh, which
 * publishes a cached or loading state and passes the network load to loadAction. Local edits (mark
 * one read, mark all read, pick a filter) all go through persistAndPublish, which recomputes the
 * summary, writes the list back to the repository and republishes. The mark-all request and the
 * per-item task run in viewModelScope after the local change is already visible.
 */
package com.privolia.app.compose.viewmodel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService as ApiClient
import app.cache.CacheStore
import app.compose.lambdas2.ViewModelCollectorTask
import app.compose.lambdas2.refreshNotifications
import app.config.DeviceIdentity
import app.state.InboxState
import app.state.loadAction
import app.state.NotificationCenterState
import app.state.SharedPrefsProvider as SharedPreferencesProvider
import com.privolia.app.models.AppGson
import com.privolia.app.models.NotificationInboxItem
import com.privolia.app.models.NotificationInboxResponse
import com.privolia.app.models.NotificationInboxSummary
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.google.firebase.auth.FirebaseAuth

@HiltViewModel
class NotificationCenterViewModel @Inject constructor(
    application: Application,
    val api: ApiClient,
    val repository: CacheStore
) : AndroidViewModel(application) {

    val preferences: SharedPreferences by lazy { SharedPreferencesProvider(application, 6).invoke() as SharedPreferences }
    fun authPrefs(): SharedPreferences = preferences

    /**
     * The first state is a loaded NotificationCenterState when either cache yields a response,
     * with the summary computed locally if the response has none. Otherwise it is an empty state
     * with loading and refreshing off, and the init refresh decides whether to show loading.
     */
    val _state = MutableStateFlow<InboxState>(
        run {
            var cached = repository.notificationInboxEntry?.value as NotificationInboxResponse?
            // Fall back to the copy persisted in preferences when the in-memory cache is empty.
            if (cached == null) {
                // A corrupt or unparsable stored value is swallowed, leaving cached null instead
                // of failing construction.
                try {
                    val json = preferences.getString("persisted_notifications_cache", null)
                    if (!json.isNullOrBlank()) {
                        cached = AppGson.instance.fromJson(json, NotificationInboxResponse::class.java)
                    }
                } catch (ignored: Throwable) {
                }
                if (cached != null) {
                    try {
                        // Seeds the repository with the restored copy, because refresh reads only
                        // the repository. A failure here is ignored since the state is still built
                        // from cached.
                        repository.setNotificationInbox(cached)
                    } catch (ignored: Throwable) {
                    }
                }
            }
            cached
        }?.let {
            NotificationCenterState(
                notifications = it.notifications,
                summary = it.summary ?: summarize(it.notifications),
                preferences = it.preferences
            )
        } ?: NotificationCenterState(isLoading = false, isRefreshing = false)
    )
    val stateFlow: StateFlow<InboxState> = _state.asStateFlow()

    var refreshJob: Job? = null

    init {
        viewModelScope.launch { ViewModelCollectorTask(this@NotificationCenterViewModel, 3).invoke(this) }
        refresh(forceRefresh = false)
    }

    fun refresh(forceRefresh: Boolean) {
        val current = refreshJob

        // A running load is left alone unless forced; a forced call cancels it and starts a new
        // one.
        if (current?.isActive == true && !forceRefresh) return
        if (current?.isActive == true) refreshJob?.cancel()

        val base = _state.value
        val cached = repository.notificationInboxEntry?.value as NotificationInboxResponse?
        if (cached != null && (base !is NotificationCenterState || base.notifications.isEmpty())) {
            applyResponse(cached)
        }

        val updated = _state.value
        if (updated is NotificationCenterState && updated.notifications.isNotEmpty()) {
            // Any visible list clears the filter and is marked refreshing only when forced. For
            // example, refresh(true) over 5 items keeps them shown with isRefreshing true and
            // selectedFilter null.
            _state.value = updated.copy(selectedFilter = null, isLoading = false, isRefreshing = forceRefresh)
        } else if (cached == null) {
            // With no items and no cache, a loading state replaces what was shown. With a cache
            // whose list is empty, the empty loaded state from applyResponse stays.
            _state.value = NotificationCenterState(isLoading = true)
        }

        // loadAction receives base, the state captured before any cache was applied. Its job is
        // kept so the next call can skip or cancel it.
        refreshJob = loadAction(forceRefresh, base)
    }

    /**
     * Replaces the whole state, so the filter and the loading flags go back to the
     * NotificationCenterState defaults.
     */
    fun applyResponse(response: NotificationInboxResponse) {
        _state.value = NotificationCenterState(
            notifications = response.notifications,
            summary = response.summary ?: summarize(response.notifications),
            preferences = response.preferences
        )
    }

    fun persistAndPublish(current: NotificationCenterState, updatedList: ArrayList<NotificationInboxItem>, filter: String?) {
        val summary = summarize(updatedList)
        // The status is fixed to success and the summary is recomputed from updatedList, so any
        // summary the server sent is dropped.
        val persisted = NotificationInboxResponse(
            status = "success",
            notifications = updatedList,
            summary = summary,
            preferences = current.preferences
        )

        // Uses the same repository call the initializer uses to seed the cache, so refresh and a
        // new instance pick up the edited list.
        repository.setNotificationInbox(persisted)

        _state.value = current.copy(
            notifications = updatedList,
            summary = summary,
            selectedFilter = filter,
            isLoading = false,
            isRefreshing = false
        )
    }

    /** Marks the item read locally (counts follow without a refetch), then tells the backend; a failed request refreshes. */
    fun markAsRead(item: NotificationInboxItem) {
        val current = _state.value as? NotificationCenterState ?: return
        // Matching is by id, so every item sharing that id is marked and the rest are kept as they
        // are.
        val updated = ArrayList(current.notifications.map { if (it.id == item.id) it.copy(isRead = true) else it })
        persistAndPublish(current, updated, current.selectedFilter)
        viewModelScope.launch { refreshNotifications(this@NotificationCenterViewModel, item.id) }
    }

    /** Marks every item read locally, then asks the backend to do the same; a failed request refreshes. */
    fun markAllRead() {
        val current = _state.value as? NotificationCenterState ?: return
        persistAndPublish(current, ArrayList(current.notifications.map { it.copy(isRead = true) }), current.selectedFilter)
        viewModelScope.launch {
            try {
                // The ID token is fetched on the IO dispatcher without forcing a refresh; it is
                // empty when no user is signed in.
                val sessionId = withContext(Dispatchers.IO) { FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.await()?.token.orEmpty() }
                val response = api.markAllNotificationsRead(
                    getApplication(),
                    sessionId,
                    DeviceIdentity.getOrCreateDeviceId(preferences, null),
                    DeviceIdentity.getOrCreateDeviceToken(preferences),
                    preferences.getBoolean("isVpn", false),
                    preferences.getBoolean("isSslProxy", false)
                )
                // The local read state is already published, so a failed call is answered with a
                // forced refresh. A missing status also counts as failure.
                if (response.optString("status") != "success") refresh(true)
            } catch (_: Exception) {
                refresh(true)
            }
        }
    }

    /** Shows only the given category (null shows all); the full list stays held and persisted. */
    fun selectFilter(category: String?) {
        val current = _state.value as? NotificationCenterState ?: return
        // The list is copied unchanged, so only the filter moves, but the summary is still
        // recomputed and the repository rewritten.
        persistAndPublish(current, ArrayList(current.notifications), category)
    }

    companion object {
        /**
         * total is the list size and lastUpdatedAt is the first item's createdAt, not the latest
         * across the list. Each item then adds 1 to read or unread and 1 to its category counter.
         * For example, items (read, wallet), (unread, support) and (unread, support) add 1 to
         * read, 2 to unread, 1 to wallet and 2 to support. Categories other than the four named
         * ones count only toward total and read/unread.
         */
        @JvmStatic
        fun summarize(notifications: List<NotificationInboxItem>): NotificationInboxSummary =
            notifications.fold(
                NotificationInboxSummary(
                    total = notifications.size,
                    lastUpdatedAt = notifications.firstOrNull()?.createdAt
                )
            ) { acc, item ->
                acc.copy(
                    read = acc.read + if (item.isRead) 1 else 0,
                    unread = acc.unread + if (item.isRead) 0 else 1,
                    support = acc.support + if (item.category == "support") 1 else 0,
                    wallet = acc.wallet + if (item.category == "wallet") 1 else 0,
                    rewards = acc.rewards + if (item.category == "rewards") 1 else 0,
                    earn = acc.earn + if (item.category == "earn") 1 else 0
                )
            }

        @JvmStatic
        fun formatNowTimestamp(): String {
            // Produces an ISO-8601 style UTC timestamp with milliseconds and a literal Z suffix.
            // Locale.US keeps the digits ASCII.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            return formatter.format(Date())
        }
    }
}
