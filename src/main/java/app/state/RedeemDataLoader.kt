/*
 * Loads the redeem screen by fetching an auth token, then requesting withdrawal methods, the user
 * profile and wallet banners at the same time, and publishes the result to the view model's UI
 * state flow. When the methods and profile both report success, the combined data is cached on the
 * view model's repository, persisted to preferences, and a WithdrawalSuccessState is emitted with
 * a resolved country code. On an unsuccessful response or an exception, the last good success
 * state is reused if it has methods; otherwise a WalletError is shown. The finally block clears
 * the view model's refreshJob only if it still belongs to this load.
 */
package app.state

import com.privolia.app.compose.viewmodel.RedeemViewModel
import com.privolia.app.models.AppGson
import com.privolia.app.models.BannerItem
import com.privolia.app.models.toBannerItem
import com.privolia.app.models.visibleSortedBanners
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import common.workutils as CountryDetector
import workutils.WorkUtils as Messages
import app.cache.CacheEntry
import app.cache.RedeemCache
import app.config.DeviceIdentity as DeviceInfo
import com.privolia.app.models.UserProfileResponse
import android.app.Application

/**
 * forceRefresh is passed to both the token fetch and the profile request; fallbackState is used
 * only when the current UI state is not already a success state.
 */
class RedeemDataLoader(
    private val viewModel: RedeemViewModel,
    private val forceRefresh: Boolean,
    private val fallbackState: RedeemUiState
) {
    suspend fun load(scope: CoroutineScope) {
        val appContext = viewModel.getApplication<Application>()
        val uiState = viewModel.mutableUiState

        try {
            // The token is fetched on the IO dispatcher before any request starts, because all
            // three requests need it; a failure here goes straight to the catch blocks.
            val authToken = withContext(Dispatchers.IO) {
                viewModel.fetchAuthToken(forceRefresh)
            }

            val prefs = viewModel.prefs
            val deviceId = DeviceInfo.getOrCreateDeviceId(prefs, null)
            val deviceToken = DeviceInfo.getOrCreateDeviceToken(prefs)
            val isVpn = prefs.getBoolean("isVpn", false)
            val isSslProxy = prefs.getBoolean("isSslProxy", false)

            // Start parallel requests
            val fetcher = WalletDataFetcher(viewModel, appContext, authToken, deviceId, deviceToken, isVpn, isSslProxy)
            // The three async calls run concurrently in the caller's scope and are awaited one by
            // one, so an exception from any of them is raised at its await and handled by the
            // catch below.
            val deferredMethods = scope.async {
                fetcher.fetchWithdrawalMethods()
            }

            val deferredProfile = scope.async {
                AppGson.instance.fromJson(viewModel.api.getUserProfile(appContext, authToken, deviceId, deviceToken, isVpn, isSslProxy, forceRefresh).toString(), UserProfileResponse::class.java)
            }

            val deferredBanners = scope.async {
                fetcher.fetchWalletBanners()
            }

            // Await responses
            val methodsResponse = deferredMethods.await()
            val profileResponse = deferredProfile.await()
            val bannersJson = deferredBanners.await()

            // Success needs both methods and profile status to equal "success" and a non-null
            // user; a null banners response only turns into an empty list.
            if (methodsResponse != null && methodsResponse.status == "success" && profileResponse.status == "success" && profileResponse.user != null) {
                val coins = profileResponse.user.coins
                viewModel.balanceManager.setCoins(coins)

                // The banners response arrives already filtered and sorted.
                val visibleBanners = bannersJson?.banners.orEmpty()

                // Save to viewModel cache
                val cache = RedeemCache(methodsResponse, profileResponse, visibleBanners)
                viewModel.repository.redeemEntry = CacheEntry(cache)

                // Save to SharedPreferences for persistence
                try {
                    // Serialization failures are swallowed so that a persistence problem never
                    // blocks the UI update below.
                    val serialized = AppGson.instance.toJson(cache)
                    prefs.edit().putString("persisted_redeem_cache", serialized).apply()
                } catch (_: Throwable) {
                    // Ignore serialization error
                }

                // Detect country code
                var country = methodsResponse.countryCode?.takeIf { it.isNotBlank() && it != "null" }
                // Sources are tried in order: methods countryCode, user countryCode,
                // detectedCountry, then device detection. Blank values and the literal string
                // "null" count as absent, so methods "null", user "" and detected "IN" resolve to
                // "IN".
                if (country == null) {
                    country = profileResponse.user.countryCode?.takeIf { it.isNotBlank() && it != "null" }
                        ?: profileResponse.user.detectedCountry?.takeIf { it.isNotBlank() && it != "null" }
                        ?: CountryDetector.detectCountry(appContext)
                }

                // Set updated UI state
                uiState.value = WithdrawalSuccessState(
                    coins,
                    methodsResponse.methods,
                    visibleBanners,
                    country,
                    RedeemViewModel.isAutoPayoutEnabled(methodsResponse.autoPayout),
                    methodsResponse.dailyLimit,
                    methodsResponse.successPopup,
                    false,
                    false,
                    true
                )
            } else {
                showFallback(uiState)
            }

        } catch (_: CancellationException) {
            // Coroutine cancelled
        } catch (e: Exception) {
            // CancellationException is caught earlier, so a cancelled load never shows an error. A
            // fallback is used only if it has at least one method, and its loading flag is
            // cleared.
            val fallback = uiState.value as? WithdrawalSuccessState
                ?: fallbackState as? WithdrawalSuccessState
            if (fallback != null && fallback.methods.isNotEmpty()) {
                uiState.value = fallback.copy(isLoading = false)
            } else {
                val message = Messages.toUserMessage(e.message, "Unable to load redemption methods. Please check your internet connection.")
                uiState.value = WalletError(message)
            }
        } finally {
            // This identity check stops an older load from clearing a newer refresh job that has
            // replaced it.
            if (viewModel.refreshJob === scope.coroutineContext[Job]) {
                viewModel.refreshJob = null
            }
        }
    }

    /**
     * This is the same fallback rule as the exception path, but with a fixed retry message instead
     * of one built from the exception.
     */
    private fun showFallback(uiState: MutableStateFlow<RedeemUiState>) {
        val currentState = uiState.value
        val fallback = currentState as? WithdrawalSuccessState
            ?: fallbackState as? WithdrawalSuccessState

        if (fallback == null || fallback.methods.isEmpty()) {
            uiState.value = WalletError("Unable to load redemption methods. Please try again.")
            return
        }

        uiState.value = fallback.copy(isLoading = false)
    }
}
