/*
 * Loads home screen data by first reading a token plus device and network flags, then starting
 * three fetches in parallel on the IO dispatcher within the caller's scope and waiting for all
 * three. The results are merged into the view model's UI state only when that state currently
 * holds WalletSuccess; in any other state they are dropped. Any exception is swallowed, and the
 * milestone loading flags are reset whether or not loading succeeded.
 */
package app.state

import com.privolia.app.compose.viewmodel.HomeViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import app.config.DeviceIdentity

// Helper to load home data asynchronously
internal class HomeDataLoader(
    private val viewModel: HomeViewModel,
    private val forceRefresh: Boolean
) {
    suspend fun load(scope: CoroutineScope) {
        try {
            val application = viewModel.repository

            // This value is fetched before the parallel calls because all three of them take it.
            val idToken = HomeViewModel.fetchHomeDataOnIo(viewModel)
            val deviceId = DeviceIdentity.getOrCreateDeviceId(viewModel.getPrefs(), null)
            val deviceToken = DeviceIdentity.getOrCreateDeviceToken(viewModel.getPrefs())
            val isVpn = viewModel.getPrefs().getBoolean("isVpn", false)
            val isSslProxy = viewModel.getPrefs().getBoolean("isSslProxy", false)

            // Run parallel on IO dispatcher
            val offerwallsDeferred = scope.async(Dispatchers.IO) {
                HomeDataFetcher.fetchOfferwalls(
                    application, viewModel, idToken, deviceId, deviceToken, isVpn, isSslProxy, forceRefresh
                )
            }

            val milestonesDeferred = scope.async(Dispatchers.IO) {
                HomeDataFetcher.fetchMilestones(
                    application, viewModel, idToken, deviceId, deviceToken, isVpn, isSslProxy, forceRefresh
                )
            }

            val statsDeferred = scope.async(Dispatchers.IO) {
                HomeDataFetcher.fetchOfferwallProviders(
                    application, viewModel, idToken, deviceId, deviceToken, forceRefresh, isVpn, isSslProxy
                )
            }

            // If an awaited fetch throws, the exception reaches the catch below and no state is
            // written.
            val offerwalls = offerwallsDeferred.await()
            val milestones = milestonesDeferred.await()
            val offerwallProviders = statsDeferred.await()

            val currentState = viewModel.uiState.value
            if (currentState is WalletSuccess) {
                // A null provider result falls back to the providers already in the state, and
                // either way only entries passing isRealOfferwall are kept.
                val rawProviders = offerwallProviders ?: currentState.offerwallProviders
                val filteredProviders = rawProviders.filter { it.isRealOfferwall() }
                viewModel.uiState.value = currentState.copy(
                    gameVouchers = offerwalls,
                    milestones = milestones,
                    offerwallProviders = filteredProviders
                )
            }
        } catch (e: Exception) {
            // Failures are ignored; the current state is kept
        } finally {
            // Always reset the loading flags
            viewModel.milestonesLoading.value = false
            viewModel.hasMilestoneCache.value = true
        }
    }
}
