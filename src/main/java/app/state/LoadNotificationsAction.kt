/*
 * Loads the notification inbox on the view model's scope and turns the outcome into inbox state.
 * It fetches a Firebase ID token off the main thread, then calls the inbox API with device details
 * and flags read from preferences. On success it stores the response in the repository, caches its
 * JSON in preferences and applies it. On a failed status or an exception, notifications already on
 * screen are kept, and only an empty or missing list becomes an error.
 */
package app.state

import androidx.lifecycle.viewModelScope
import app.config.DeviceIdentity as AppConfig
import com.privolia.app.compose.viewmodel.NotificationCenterViewModel
import com.privolia.app.models.AppGson
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import com.privolia.app.models.NotificationInboxResponse

fun NotificationCenterViewModel.loadAction(forceRefresh: Boolean, previousState: InboxState): Job =
    viewModelScope.launch {
        try {
            val token = withContext(Dispatchers.IO) {
                // The token stays null when no user is signed in, and is passed to the API as is;
                // forceRefresh asks Firebase for a fresh token.
                com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.getIdToken(forceRefresh)?.await()?.token
            }
            val response = api.getNotificationInbox(
                context = getApplication(),
                idToken = token,
                deviceId = AppConfig.getOrCreateDeviceId(preferences, null),
                deviceToken = AppConfig.getOrCreateDeviceToken(preferences),
                isVpn = preferences.getBoolean("isVpn", false),
                isSslProxy = preferences.getBoolean("isSslProxy", false),
                forceRefresh = forceRefresh
            )

            if (response.status == "success") {
                repository.setNotificationInbox(response)
                // Persisting the cache is best effort; any failure is ignored.
                runCatching {
                    val raw = AppGson.instance.toJson(response)
                    preferences.edit().putString("persisted_notifications_cache", raw).apply()
                }
                applyResponse(response)
            } else {
                // Prefers the live state and falls back to previousState, so data from before this
                // load still counts when the live state is not a success.
                val currentSuccess = _state.value as? InboxSuccess ?: previousState as? InboxSuccess
                if (currentSuccess?.notifications?.isNotEmpty() == true) {
                    _state.value = currentSuccess.copy(isLoading = false, isRefreshing = false, message = null)
                } else {
                    _state.value = InboxError(
                        workutils.WorkUtils.toUserMessage(response.message, "Unable to load notifications. Please try again.")
                    )
                }
            }
        } catch (error: CancellationException) {
            // Cancellation leaves the state untouched; the finally block still runs.
            return@launch
        } catch (throwable: Exception) {
            val currentSuccess = _state.value as? InboxSuccess ?: previousState as? InboxSuccess
            if (currentSuccess?.notifications?.isNotEmpty() == true) {
                _state.value = currentSuccess.copy(isLoading = false, isRefreshing = false, message = null)
            } else {
                _state.value = InboxError(
                    workutils.WorkUtils.toUserMessage(throwable.localizedMessage,
                        "Notification center is temporarily unavailable. Please check your internet connection."
                    )
                )
            }
        } finally {
            // Clears refreshJob only if it still points at this coroutine, so a newer load started
            // meanwhile keeps its reference.
            if (refreshJob == coroutineContext[Job]) {
                refreshJob = null
            }
        }
    }
