/*
 * Refreshes the promo offers in the view model's mutablePromoState. It reads flags and device
 * identifiers from preferences, gets a Firebase ID token, and runs two PromoCodeLoader loads at
 * the same time, with index 0 for primary offers and 1 for secondary offers. The merged result is
 * written to the companion cachedPromoState and lastLoadTime, and then to the state.
 */
package app.state

import com.privolia.app.compose.viewmodel.PromoCodeViewModel
import com.privolia.app.config.PromoPrefs
import java.util.concurrent.CancellationException
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.promoRefreshTask(
    forceRefresh: Boolean, viewModel: PromoCodeViewModel
) {
    val ctx = viewModel.getApplication<android.app.Application>()
    val sm = viewModel.mutablePromoState

    // isLoading is set unless this is a forced refresh with offers already shown; for example,
    // forceRefresh true with 4 primary offers keeps them visible without the loading flag.
    if (!forceRefresh || sm.value.primaryOffers.isEmpty() && sm.value.secondaryOffers.isEmpty()) {
        sm.value = sm.value.copy(isLoading = true, showEmpty = false)
    }
    try {
        val promoCodeValue = withContext(Dispatchers.IO) {
            val stored = viewModel.preferences.getString("lastClaimedPromoCode", "")?.trim()
            if (!stored.isNullOrEmpty()) stored else ""
        }
        val lastOne = PromoPrefs.lastPromoCodeName(viewModel.preferences, ctx)
        val refCode = PromoPrefs.refCode(viewModel.preferences)
        val isVpn = viewModel.preferences.getBoolean("isVpn", false)
        val isSslProxy = viewModel.preferences.getBoolean("isSslProxy", false)

        // With no signed-in user the token is empty, and a failed token fetch throws into the
        // generic catch below.
        val idToken = FirebaseAuth.getInstance().currentUser?.getIdToken(forceRefresh)?.await()?.token.orEmpty()
        val deviceId = viewModel.preferences.getString("deviceID", "").orEmpty()
        val deviceToken = viewModel.preferences.getString("deviceToken", "").orEmpty()
        val primaryDef = async { PromoCodeLoader(viewModel, ctx, idToken, deviceId, deviceToken, isVpn, isSslProxy, 0).load() }
        val secondaryDef = async { PromoCodeLoader(viewModel, ctx, idToken, deviceId, deviceToken, isVpn, isSslProxy, 1).load() }
        val primaryResult = primaryDef.await()
        val secondaryResult = secondaryDef.await()

        val primaryRaw = primaryResult.getOrNull() ?: emptyList()
        val secondaryRaw = secondaryResult.getOrNull() ?: emptyList()
        val gotRequestFailure = primaryResult.isFailure || secondaryResult.isFailure

        // A list keeps its old offers only if it came back empty and either request failed: if
        // primary returns 3 offers while secondary fails, those 3 are shown along with the old
        // secondary list.
        val primaryFinal = if (primaryRaw.isEmpty() && gotRequestFailure) {
            sm.value.primaryOffers
        } else {
            primaryRaw
        }
        val secondaryFinal = if (secondaryRaw.isEmpty() && gotRequestFailure) {
            sm.value.secondaryOffers
        } else {
            secondaryRaw
        }
        // showEmpty needs a failed request and all four lists empty, so two successful empty
        // responses leave it false.
        val loaded = PromoCodeDiscoveryState(
            primaryOffers = primaryFinal,
            secondaryOffers = secondaryFinal,
            isLoading = false,
            showEmpty = gotRequestFailure &&
                    primaryRaw.isEmpty() && secondaryRaw.isEmpty() &&
                    sm.value.primaryOffers.isEmpty() && sm.value.secondaryOffers.isEmpty()
        )
        PromoCodeViewModel.cachedPromoState = loaded
        PromoCodeViewModel.lastLoadTime = System.currentTimeMillis()
        sm.value = loaded
    } catch (e: CancellationException) {
        // Cancelled: leave the current state as it is.
        return
    } catch (e: Exception) {
        // Other errors stop loading and show the empty view only if no offers are currently held.
        sm.value = sm.value.copy(
            isLoading = false,
            showEmpty = sm.value.primaryOffers.isEmpty() && sm.value.secondaryOffers.isEmpty()
        )
    }
}
