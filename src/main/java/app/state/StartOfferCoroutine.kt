/*
 * Starts an affiliate offer for an EarnViewModel. It gathers the ID token, device id and token,
 * the stored VPN and SSL-proxy flags and a device registration token. It sends these and the
 * serialized offer through ApiClient. The response becomes a URL-open or error event.
 */
package app.state

import android.app.Application
import app.api.ApiClient
import app.config.DeviceIdentity as ConfigHelper
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.models.Offer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import workutils.WorkUtils

/**
 * Starts an offer and reports every outcome only as an event on mutableEvents. No exception
 * escapes this function. source is the id the backend records the start under.
 */
internal suspend fun startOffer(
    startState: OfferStartState,
    viewModel: EarnViewModel,
    offer: Offer?,
    source: String
) {
    // Nothing to do unless the start state allows launching.
    if (startState !is OfferStartReady) {
        return
    }
    try {
        val context = viewModel.getApplication<Application>()
        // A null token becomes an empty string, so the request is still sent.
        val idToken = viewModel.loadInBackground().orEmpty()
        val deviceId = ConfigHelper.getOrCreateDeviceId(viewModel.prefs, null)
        val deviceToken = ConfigHelper.getOrCreateDeviceToken(viewModel.prefs)
        val isVpn = viewModel.prefs.getBoolean("isVpn", false)
        val isSslForceEnabled = viewModel.prefs.getBoolean("isSslProxy", false)

        // Registration runs on the IO dispatcher, so this blocking step stays off the caller's
        // thread.
        val attestationToken = withContext(Dispatchers.IO) {
            NativeSecurityBridge.registerDevice(context)
        }

        // The offer is sent as Gson output parsed into a JSONObject; a parse failure sends null
        // instead of aborting the start.
        val offerForServer = if (offer != null) {
            try {
                JSONObject(viewModel.gson.toJson(offer))
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val resp = (viewModel.api as ApiClient).startAffiliateOffer(
            context,
            idToken,
            deviceId,
            deviceToken,
            source,
            attestationToken,
            isVpn,
            isSslForceEnabled,
            offerForServer
        )
        // A missing offer or click URL gives an empty string, which the blank checks below treat
        // as absent.
        val clickUrl = offer?.effectiveClickUrl.orEmpty()
        if (resp.optString("status") == "success") {
            // Fall back to the offer's click URL when the server gives no launch URL.
            val launchUrl = resp.optString("launchUrl").ifBlank { clickUrl }
            if (launchUrl.isBlank()) {
                viewModel.mutableEvents.emit(OfferError("Partner launch URL is missing."))
            } else {
                viewModel.mutableEvents.emit(
                    OpenOfferUrl(
                        url = launchUrl,
                        message = resp.optString("message", "Offer started. Reward will be credited after partner confirmation.")
                    )
                )
            }
        } else if (clickUrl.isNotBlank()) {
            viewModel.mutableEvents.emit(OpenOfferUrl(url = clickUrl, message = "Opening offer..."))
        } else {
            viewModel.mutableEvents.emit(OfferError(resp.optString("message", "Failed to start affiliate offer.")))
        }
    } catch (e: Exception) {
        // WorkUtils picks the text from the exception message, with the given fallback.
        viewModel.mutableEvents.emit(OfferError(WorkUtils.toUserMessage(e.message, "Unable to start offer. Please try again.")))
    }
}
