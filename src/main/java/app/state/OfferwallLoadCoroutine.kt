/*
 * Runs one offerwall load for a placement as a suspend function value, using the view model's api,
 * cache store, state and preferences. It requests the offerwall, and when the failure message
 * looks auth-related it fetches a new token and retries once. A successful response is cached in
 * memory and in preferences, then published as loaded state. Failures and exceptions go through a
 * fallback that prefers cached data, and the finally block clears the view model's refreshJob.
 */
package app.state

import com.privolia.app.compose.viewmodel.OfferwallViewModel
import android.app.Application
import app.config.DeviceIdentity
import com.privolia.app.models.AppGson
import com.privolia.app.models.OfferwallDataResponse
import workutils.WorkUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Loads the offerwall for a category: fetches it, retries once with a refreshed token on
 * auth errors, falls back to the cached data and publishes the result.
 */
class OfferwallLoadCoroutine(
    private val viewModel: OfferwallViewModel,
    private val placementKey: String,
    private val useCache: Boolean,
    private val forceNetwork: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.api
        val cacheStore = viewModel.repository
        val state = viewModel._state
        val prefs = viewModel.preferences
        val app = viewModel.getApplication<Application>()
        // Only providers with isRealOfferwall set are kept, and isRefreshing is always reset, so
        // every publish ends the refresh indicator.
        fun publish(data: OfferwallDataResponse) {
            state.value = HomeLoadedState(
                banners = data.safeBanners,
                providers = data.safeProviders.filter { provider -> provider.isRealOfferwall },
                offers = data.safeOffers,
                stats = data.stats,
                categories = OfferwallViewModel.normalizeCategories(data.safeCategories),
                selectedCategory = placementKey,
                isRefreshing = false
            )
        }
        // Cached data for this placement is tried first, then the "all" entry. With no cache, an
        // already loaded screen keeps its content and only drops the refreshing flag; an error
        // state replaces it only when nothing was loaded.
        fun fallback(message: String?, defaultMessage: String) {
            val cached = cacheStore.getOfferwall(placementKey) ?: cacheStore.getOfferwall("all")
            if (cached != null) {
                publish(cached)
            } else {
                val current = state.value
                if (current is HomeLoadedState) {
                    state.value = current.copy(isRefreshing = false)
                } else {
                    state.value = ProfileErrorState(
                        WorkUtils.toUserMessage(message, defaultMessage)
                    )
                }
            }
        }

        try {
            // The token is read with false here, while the auth retry reads it with true.
            var token = withContext(Dispatchers.IO) {
                viewModel.getIdToken(false)
            }
            val authorization = DeviceIdentity.getOrCreateDeviceId(prefs, null)
            val accountId = DeviceIdentity.getOrCreateDeviceToken(prefs)
            val vpnStatus = prefs.getBoolean("isVpn", false)
            val sslProxyStatus = prefs.getBoolean("isSslProxy", false)

            // The last argument is true when either useCache or forceNetwork is set, and the retry
            // always passes true.
            var response = api.getOfferwallData(
                app,
                token,
                authorization,
                accountId,
                vpnStatus,
                sslProxyStatus,
                placementKey,
                useCache || forceNetwork
            )

            val message = response.message
            // A failure counts as auth-related only if it has a message. For example, status
            // "error" with "Token expired" matches, but the same status with a null message goes
            // straight to fallback.
            val isAuthError = response.status != "success" && message != null &&
                (message.contains("auth", ignoreCase = true)
                    || message.contains("token", ignoreCase = true)
                    || message.contains("unauthorized", ignoreCase = true)
                    || message.contains("401"))
            if (isAuthError) {
                val refreshedToken = withContext(Dispatchers.IO) {
                    viewModel.getIdToken(true)
                }
                // If the new token is blank or equals the old one, no retry happens and the
                // original failed response reaches fallback.
                if (refreshedToken.isNotBlank() && refreshedToken != token) {
                    response = api.getOfferwallData(
                        app,
                        refreshedToken,
                        authorization,
                        accountId,
                        vpnStatus,
                        sslProxyStatus,
                        placementKey,
                        true
                    )
                }
            }

            if (response.status == "success") {
                cacheStore.putOfferwall(placementKey, response)
                // A serialization or preferences failure is swallowed, so publish still runs. The
                // shared key is overwritten on every success, so it holds the latest successful
                // placement.
                runCatching {
                    val json = AppGson.instance.toJson(response)
                    prefs.edit()
                        .putString("persisted_offerwall_cache_$placementKey", json)
                        .putString("persisted_offerwall_cache", json)
                        .apply()
                }
                publish(response)
            } else {
                fallback(response.message, "Unable to load offerwall. Please try again.")
            }
        } catch (error: CancellationException) {
        } catch (error: Exception) {
            // Cancellation is caught separately above, so a cancelled load publishes neither cache
            // nor error.
            fallback(
                error.message,
                "Unable to load offerwall. Please check your connection and try again."
            )
        } finally {
            // The identity check keeps a newer job, started after this one, from being cleared
            // when this one finishes.
            if (viewModel.refreshJob === scope.coroutineContext[Job]) {
                viewModel.refreshJob = null
            }
        }
    }
}
