/*
 * Fetches the notification inbox using the session token and the device id and token from prefs,
 * caches a successful result in the repository, and pushes the new unread count into the home UI
 * state when it holds wallet data. Any exception is swallowed, and adConfigJob is cleared in every
 * outcome.
 */
package app.state

import com.privolia.app.compose.viewmodel.HomeViewModel

internal suspend fun homeRefreshEffect(viewModel: HomeViewModel, forceRefresh: Boolean) {
    val uiState = viewModel._uiState
    val cacheStore = viewModel.repository
    try {
        val application = viewModel.getApplication<android.app.Application>()

        val result = viewModel.api.getNotificationInbox(
            context = application,
            idToken = viewModel.api.session().idToken,
            deviceId = viewModel.getPrefs().let { prefs ->
                app.config.DeviceIdentity.getOrCreateDeviceId(prefs, null)
            },
            deviceToken = viewModel.getPrefs().let { prefs ->
                app.config.DeviceIdentity.getOrCreateDeviceToken(prefs)
            },
            isVpn = viewModel.getPrefs().getBoolean("isVpn", false),
            isSslProxy = viewModel.getPrefs().getBoolean("isSslProxy", false),
            forceRefresh = forceRefresh
        )
        // Any other status leaves both the cache and the UI state untouched.
        if (result.status == "success") {
            cacheStore.setNotificationInbox(result)
            val summary = cacheStore.notificationSummary.value
            val unread = summary.unread
            uiState.value?.let { current ->
                val success = current as? WalletSuccess ?: return@let
                // The state is rewritten only when the count differs, which skips a redundant
                // write; a state that is not WalletSuccess is left as it is.
                if (success.notificationUnreadCount != unread) {
                    uiState.value = success.copy(notificationUnreadCount = unread)
                }
            }
        }
    } catch (e: Exception) {
        // Refresh failures are ignored; the job reference is still cleared below.
    } finally {
        viewModel.adConfigJob = null
    }
}
