/*
 * Refetches one offer from the server and folds the result into an EarnViewModel's shared state.
 * It reads device identifiers and network flags from the view model's preferences and calls the
 * API on Dispatchers.IO. Only a success response whose offer passes the compatibility check
 * updates the offer store, the pending offer and the matching entries of a loaded offer wall. The
 * needs-start flag brackets the call and is cleared in every outcome.
 */
package app.state

import android.app.Application
import app.config.DeviceIdentity as AppConfig
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.models.Offer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OfferRefreshAction(
    private val showLoading: Boolean,
    private val viewModel: EarnViewModel,
    private val offer: Offer
) {
    suspend fun run() {
        try {
                val _uiState = viewModel.mutableUiState
                val _pendingOffer = viewModel.mutablePendingOffer
                val _needsStart = viewModel.mutableNeedsStart
                // When showLoading is false the needs-start flag is raised for the call; the
                // finally block lowers it in either case.
                if (!showLoading) {
                    _needsStart.value = true
                }
                val ctx = viewModel.getApplication<Application>()
                val idToken = viewModel.loadInBackground()
                val key = AppConfig.headerName
                val value = AppConfig.getOrCreateDeviceId(viewModel.prefs, null)
                val deviceId = AppConfig.getOrCreateDeviceToken(viewModel.prefs)
                val isVpn = viewModel.prefs.getBoolean("isVpn", false)
                val isSslProxy = viewModel.prefs.getBoolean("isSslProxy", false)
                val http = viewModel.api

                val response = withContext(Dispatchers.IO) {
                    http.getOfferDetails(offer.id, ctx, value, idToken, deviceId, isVpn, isSslProxy)
                }

                // Any other status, a null offer or a failed compatibility check leaves all state
                // as it was.
                if (response.status == "success" && response.offer != null && response.offer.isAndroidOrWebCompatible()) {
                    val updated = response.offer
                    // The returned offer's id can differ from the requested one, so the update is
                    // merged under both ids.
                    viewModel.mergeOfferUpdate(offer.id, updated)
                    viewModel.mergeOfferUpdate(updated.id, updated)

                    val current = _pendingOffer.value
                    // Ids are compared with the three source prefixes removed, so "offerwallgg_42"
                    // and "42" both normalize to "42".
                    val currentNorm = current?.id?.removePrefix("trovewall_")?.removePrefix("offerwallgg_")?.removePrefix("offerwallme_")
                    val updatedNorm = updated.id.removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")
                    val offerNorm = offer.id.removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")

                    // With nothing pending, current is null and the refreshed offer becomes
                    // pending; otherwise it replaces the pending offer only on an exact or
                    // normalized id match.
                    val matchesCurrent =
                        current == null ||
                        current.id == offer.id ||
                        current.id == updated.id ||
                        (currentNorm != null && (currentNorm == updatedNorm || currentNorm == offerNorm))
                    if (matchesCurrent) {
                        _pendingOffer.value = updated
                    }

                    val state = _uiState.value
                    // Only a loaded wall is patched; any other UI state is left unchanged.
                    if (state is OfferwallSuccess) {
                        val updatedWall = state.copy(
                            offers = state.offers.map { base ->
                                val baseNorm = base.id.removePrefix("trovewall_").removePrefix("offerwallgg_").removePrefix("offerwallme_")
                                if (base.id == offer.id || base.id == updated.id || (updatedNorm.isNotBlank() && baseNorm == updatedNorm)) {
                                    // Only the progress fields come from the refreshed offer;
                                    // every other field of the wall entry is kept.
                                    base.copy(
                                        status = updated.status,
                                        completed = updated.completed,
                                        progressPercentage = updated.progressPercentage,
                                        completedGoals = updated.completedGoals,
                                        goals = updated.goals,
                                        claimedReward = updated.claimedReward
                                    )
                                } else {
                                    base
                                }
                            }
                        )
                        _uiState.value = updatedWall
                    }
                }
            } catch (_: Exception) {
                // Keep current view if refresh fails.
            } finally {
                viewModel.mutableNeedsStart.value = false
            }
    }
}
