/*
 * Loads the support center into the view model's state. It shows a refreshing copy of the last
 * success, or AppSingletonK4 when there is none, fetches a token on the IO dispatcher, and calls
 * the API with device identifiers and stored flags. A successful reply is cached in memory, saved
 * as JSON in preferences and applied. A failure keeps the old content and emits an error event, or
 * shows an error state if there is nothing to keep.
 */
package app.state

import android.app.Application
import com.privolia.app.compose.viewmodel.SupportViewModel
import com.privolia.app.models.AppGson
import app.cache.SupportCenterEntry
import app.config.DeviceIdentity as AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import workutils.WorkUtils
import java.util.concurrent.CancellationException

private suspend fun SupportViewModel.loadSupportCenter(forceRefresh: Boolean, bypassCache: Boolean) {
    // Captured so the finally block clears refreshJob only while it still points at this
    // coroutine, not at a newer load.
    val currentJob = currentCoroutineContext()[Job]
    val previousState = mutableState.value as? SupportSuccessState
    mutableState.value = previousState?.copy(isRefreshing = forceRefresh)
        ?: AppSingletonK4

    try {
        val token = withContext(Dispatchers.IO) { fetchIdToken(forceRefresh = bypassCache) }
        val response = api.getSupportCenter(
            context = getApplication<Application>(),
            idToken = token,
            deviceId = AppConfig.getOrCreateDeviceId(preferences(), null),
            deviceToken = AppConfig.getOrCreateDeviceToken(preferences()),
            isVpn = preferences().getBoolean("isVpn", false),
            isSslProxy = preferences().getBoolean("isSslProxy", false),
            forceRefresh = bypassCache
        )

        if (response.status != "success") {
            throw IllegalStateException(response.message ?: "Failed to load support center")
        }

        cache.tasksEntry = SupportCenterEntry(response)
        // Persisting is best effort: a serialization or preference failure is swallowed and does
        // not stop the response from being applied.
        runCatching {
            preferences().edit()
                .putString("persisted_support_cache", AppGson.instance.toJson(response))
                .apply()
        }
        applySupportCenter(response)
    } catch (exception: Exception) {
        // A cancelled load ends quietly, without an error state
        if (exception is CancellationException) {
            return
        }

        val message = WorkUtils.toUserMessage(
            rawMessage = exception.message,
            fallback = "Unable to load support center. Please try again."
        )

        // Prefers whatever success state is current now, falling back to the one captured when the
        // load started.
        val fallbackState = mutableState.value as? SupportSuccessState ?: previousState
        if (fallbackState != null) {
            mutableState.value = fallbackState.copy(isRefreshing = false)
            mutableEvents.emit(ShowErrorEvent(message))
        } else {
            mutableState.value = ErrorState(message)
        }
    } finally {
        if (refreshJob === currentJob) {
            refreshJob = null
        }
    }
}
