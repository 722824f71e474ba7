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

/**
 * previousState is the fallback when the current state holds no notifications worth keeping.
 */
fun NotificationCenterViewModel.loadAction(forceRefresh: Boolean, previousState: InboxState) {
    viewModelScope.launch {
        try {
            // forceRefresh reaches both the token refresh, run on IO, and the inbox request.
            val token = withContext(Dispatchers.IO) {
                sessionRepository.ensureFreshTokenForNotifications(forceRefresh = forceRefresh)
            }
            val response = api.getNotificationInbox(
                context = application,
                idToken = token,
                deviceId = AppConfig.getOrCreateDeviceId(prefs(), null),
                deviceToken = AppConfig.getOrCreateDeviceToken(prefs()),
                isVpn = prefs().getBoolean("isVpn", false),
                isSslProxy = prefs().getBoolean("isSslProxy", false),
                forceRefresh = forceRefresh
            )

            if (response.status == "success") {
                // The in-memory cache is saved first, so it holds the response even if serializing
                // fails.
                cache.save(response)
                // Persisting the cache is best effort; any failure is ignored.
                runCatching {
                    val raw = AppGson.instance.toJson(response)
                    prefs().edit().putString("persisted_notifications_cache", raw).apply()
                }
                applyResponse(response)
            } else {
                // On failure, notifications already shown are kept with flags and message cleared;
                // only an empty list becomes an error.
                val currentSuccess = state.value as? InboxSuccess ?: previousState as? InboxSuccess
                if (currentSuccess?.notifications?.isNotEmpty() == true) {
                    state.value = currentSuccess.copy(isLoading = false, isRefreshing = false, message = null)
                } else {
                    state.value = InboxError(
                        response.message.toUserMessage("Unable to load notifications. Please try again.")
                    )
                }
            }
        } catch (error: CancellationException) {
            // Cancellation leaves state as it is; this catch must stay ahead of the Exception
            // catch.
            return@launch
        } catch (throwable: Exception) {
            val currentSuccess = state.value as? InboxSuccess ?: previousState as? InboxSuccess
            if (currentSuccess?.notifications?.isNotEmpty() == true) {
                state.value = currentSuccess.copy(isLoading = false, isRefreshing = false, message = null)
            } else {
                state.value = InboxError(
                    throwable.localizedMessage.toUserMessage(
                        "Notification center is temporarily unavailable. Please check your internet connection."
                    )
                )
            }
        } finally {
            // Clear only if this is still the current job, so a newer load isn't forgotten.
            if (refreshJob == coroutineContext[Job]) {
                refreshJob = null
            }
        }
    }
}
