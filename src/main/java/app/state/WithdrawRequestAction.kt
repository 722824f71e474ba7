/*
 * Submits a withdrawal request for a RedeemViewModel and reports the outcome both as a one-shot
 * event and as the view model's UI state. It fetches an auth token on Dispatchers.IO, gathers
 * device identifiers and network flags from preferences, turns the extras into a JSON payload and
 * calls the API. A success also emits the ALL cache event to the repository and marks the
 * withdrawal complete.
 */
package app.state

import android.app.Application
import cache.CacheScope as CacheEvent
import app.config.DeviceIdentity as AppConfig
import com.privolia.app.compose.viewmodel.RedeemViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import workutils.WorkUtils

internal class WithdrawRequestAction(
    private val viewModel: RedeemViewModel,
    private val extras: Map<String, String>,
    private val withdrawalId: String,
    private val amount: Int
) {
    suspend fun run() {
        val withdrawalStatus = viewModel.mutableUiState
        val events = viewModel.events
        try {
                val ctx = viewModel.getApplication<Application>()
                val token = withContext(Dispatchers.IO) { viewModel.fetchAuthToken(false) }
                val key = AppConfig.headerName
                val value = AppConfig.getOrCreateDeviceId(viewModel.prefs, null)
                val deviceId = AppConfig.getOrCreateDeviceToken(viewModel.prefs)
                val isVpn = viewModel.prefs.getBoolean("isVpn", false)
                val isSslProxy = viewModel.prefs.getBoolean("isSslProxy", false)
                // Each extras entry becomes a string field; an empty map gives an empty object.
                val payload = JSONObject().apply {
                    extras.forEach { (k, v) -> put(k, v) }
                }
                val http = viewModel.api
                val resp = http.requestWithdrawal(ctx, token, value, deviceId, withdrawalId, amount, payload, isVpn, isSslProxy)
                // getString throws when the status key is absent, which sends the response to the
                // generic failure branch.
                val status = resp.getString("status")
                if (status == "success") {
                    val msg = resp.optString("message", "Your withdrawal request has been received successfully! We will process and send your payout soon.")
                    val title = resp.optString("successTitle", "Request Received!")
                    events.emit(WithdrawalSuccessResult(msg, title))
                    withdrawalStatus.value = WithdrawalRequested(msg)
                    viewModel.repository.mutableEvents.tryEmit(CacheEvent.ALL)
                    viewModel.markWithdrawalComplete()
                } else {
                    val msg = resp.optString("message", "Withdrawal failed. Please try again.")
                    events.emit(WithdrawalErrorResult(msg))
                    withdrawalStatus.value = WithdrawalFailedState(msg)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other error becomes a user message from WorkUtils with the connection hint
                // as fallback, reported like a server failure.
                val userMessage = WorkUtils.toUserMessage(
                    e.message,
                    "Withdrawal request failed. Please check your connection and try again."
                )
                events.emit(WithdrawalErrorResult(userMessage))
                withdrawalStatus.value = WithdrawalFailedState(userMessage)
            }
    }
}
