/*
 * Runs one profile load for ProfileViewModel in a set order: session values, then three parallel
 * API calls, then cache, preferences, balance and screen state.
 */
package app.state

import android.app.Application
import app.cache.ProfileCache
import app.config.DeviceIdentity
import cache.CacheEntry
import com.privolia.app.compose.viewmodel.ProfileViewModel
import com.privolia.app.models.AccountSettingsResponse
import com.privolia.app.models.AppGson
import com.privolia.app.models.SystemConfigResponse
import com.privolia.app.models.UserProfileResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.CancellationException

/**
 * The profile screen's load: system config, user profile and account settings fetched together,
 * kept in the cache and preferences, and shown as SettingsSuccess. A failure keeps what is shown
 * and carries the message.
 */
class LoadProfileCoroutine(private val viewModel: ProfileViewModel, private val force: Boolean) {
    suspend operator fun invoke() {
        try {
            val app = viewModel.getApplication<Application>()
            val prefs = viewModel.preferences
            // A null token is sent as an empty string, and force is passed on to the token fetch.
            val token = IdTokenFetchLambda2(viewModel, force)() ?: ""
            val deviceId = DeviceIdentity.getOrCreateDeviceId(prefs, null)
            val deviceToken = DeviceIdentity.getOrCreateDeviceToken(prefs)
            val isVpn = prefs.getBoolean("isVpn", false)
            val isSslProxy = prefs.getBoolean("isSslProxy", false)
            // coroutineScope waits for all three requests, and if one throws, the others are
            // cancelled and the exception reaches the catch below.
            val cache = coroutineScope {
                val config = async { viewModel.api.getSystemConfig(app, token, deviceId, deviceToken, isVpn, isSslProxy, force) }
                val profile = async { viewModel.api.getUserProfile(app, token, deviceId, deviceToken, isVpn, isSslProxy, force) }
                val settings = async { viewModel.api.getAccountSettings(app, token, deviceId, deviceToken, isVpn, isSslProxy) }
                // Each reply is turned into text and parsed with AppGson into its response class.
                ProfileCache(
                    AppGson.instance.fromJson(profile.await().toString(), UserProfileResponse::class.java),
                    AppGson.instance.fromJson(settings.await().toString(), AccountSettingsResponse::class.java),
                    AppGson.instance.fromJson(config.await().toString(), SystemConfigResponse::class.java)
                )
            }
            val user = cache.userProfile.user
            // The status check comes before anything is stored, so a refused or userless profile
            // leaves the cache, preferences and balance untouched.
            if (cache.userProfile.status != "success" || user == null) {
                showFailure(cache.userProfile.message)
                return
            }
            viewModel.repository.profileCache = CacheEntry(cache)
            // A failed write of the persisted copy is ignored, so the balance and screen still
            // update.
            runCatching { prefs.edit().putString("persisted_profile_cache", AppGson.instance.toJson(cache)).apply() }
            viewModel.balanceManager.updateBalance(user.coins)
            viewModel.mutableState.value = viewModel.buildSettingsSuccess(
                user,
                cache.accountSettings.settings,
                ProfileViewModel.buildSystemConfig(cache.systemConfig),
                ProfileViewModel.buildProfileMeta(cache.systemConfig)
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the job stops instead of showing a failure message.
            throw e
        } catch (e: Exception) {
            showFailure(e.localizedMessage)
        }
    }

    private fun showFailure(message: String?) {
        val text = workutils.WorkUtils.toUserMessage(message, "Unable to load your profile. Please try again.")
        // If the screen is not yet a SettingsSuccess, a default one carries the message, and
        // either way loading and refreshing end.
        val current = viewModel.mutableState.value as? SettingsSuccess ?: SettingsSuccess()
        viewModel.mutableState.value = current.copy(isLoading = false, isRefreshing = false, message = text)
    }
}
