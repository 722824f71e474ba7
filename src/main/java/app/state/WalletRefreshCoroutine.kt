/*
 * Refreshes the wallet screen by requesting wallet and system data in parallel, merging them and
 * publishing the result to walletState. A successful merge is cached in the repository and
 * persisted as JSON in shared preferences. On failure the function keeps the current success
 * state, or falls back to the cached response passed in, or shows an ErrorState. It finally clears
 * vm.loadJob if it still points at this job.
 */
package app.state

import app.ads.AdPolicy
import cache.CacheEntry
import com.privolia.app.compose.viewmodel.WalletViewModel
import com.privolia.app.models.AppGson
import com.privolia.app.models.WalletDataResponse
import config.SystemConfigHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import workutils.WorkUtils

// ---- wallet ----

suspend fun CoroutineScope.refreshWallet(
    vm: WalletViewModel,
    forceRefresh: Boolean,
    cached: WalletDataResponse?,
) {
    try {
        val appCtx = vm.app
        // The ID token is fetched on the IO dispatcher, and forceRefresh reaches both the token
        // fetch and the wallet request.
        val idToken = withContext(Dispatchers.IO) { vm.fetchIdToken(forceRefresh) }
        val sharedPref = vm.getSharedPref()
        val systemToken = SystemConfigHelper.getToken(sharedPref, null)
        val promotionToken = SystemConfigHelper.getRegion(sharedPref)
        val isVpn = sharedPref.getBoolean("isVpn", false)
        val isSslProxy = sharedPref.getBoolean("isSslProxy", false)
        // The requests run in their own scope, so a failing one is rethrown into the catch below
        // instead of failing the caller's job.
        val (providers, system) = coroutineScope {
        val providersDeferred = async {
            vm.walletRepository.getWalletData(
                appCtx, idToken, systemToken, promotionToken, isVpn, isSslProxy, forceRefresh,
            )
        }
        val systemDeferred = async {
            vm.walletRepository.getSystemData(
                appCtx, idToken, systemToken, promotionToken, isVpn, isSslProxy,
            )
        }
        // System data is awaited first, so the repository cache and ad policy are updated before
        // the wallet result is paired with it.
        val system = systemDeferred.await()
        if (system != null) {
            vm.walletRepository.systemData = CacheEntry(system)
            // The ad config and its fetch time change only when the system response carries an ads
            // config.
            system.data?.config?.ads?.let { ads ->
                AdPolicy.cachedAdsConfig = ads
                AdPolicy.lastFetchMillis = System.currentTimeMillis()
            }
        }
        providersDeferred.await() to system
        }
        val merged = vm.mergeWalletData(providers, system)
        // Only a status of exactly "success" is cached and applied; any other status falls through
        // to the fallbacks below.
        if (merged.status == "success") {
            vm.walletRepository.walletData = CacheEntry(merged)
            // A persistence failure is caught here, so the merged result is still applied.
            try {
                vm.getSharedPref().edit()
                    .putString("persisted_wallet_cache", AppGson.instance.toJson(merged))
                    .apply()
            } catch (_: Throwable) {
            }
            vm.applyWallet(merged, showErrors = false)
            return
        }
        val message = merged.message ?: "Failed to load wallet data"
        val current = vm.walletState.value
        // A success state that already shows banners is kept and only stops its refresh indicator,
        // instead of being replaced by cached or error data.
        if (current is WalletSuccessState && current.banners.isNotEmpty()) {
            vm.walletState.value = current.copy(isRefreshing = false)
            return
        }
        // Without banners, the current success state is still kept when the cached response has
        // transactions.
        if (current is WalletSuccessState && cached != null && cached.safeTransactions.isNotEmpty()) {
            vm.walletState.value = current.copy(isRefreshing = false)
            return
        }
        if (cached != null) {
            vm.applyWallet(cached, showErrors = false)
            return
        }
        vm.walletState.value = ErrorState(
            WorkUtils.toUserMessage(message, "Unable to load wallet data. Please try again."),
        )
    } catch (error: Throwable) {
        // Cancellation returns without touching the state.
        if (WorkUtils.isCancellation(error)) return
        val current = vm.walletState.value
        if (current is WalletSuccessState && current.banners.isNotEmpty()) {
            vm.walletState.value = current.copy(isRefreshing = false)
            return
        }
        if (cached != null) {
            vm.applyWallet(cached, showErrors = false)
            return
        }
        vm.walletState.value = ErrorState(
            WorkUtils.toUserMessage(
                error.message,
                "Unable to load wallet data. Please check your internet connection.",
            ),
        )
    } finally {
        // The identity check clears loadJob only if no newer refresh has replaced it, so an old
        // job finishing late cannot null out a newer one.
        if (vm.loadJob === coroutineContext[Job]) vm.loadJob = null
    }
}
