/*
 * Claims a daily bonus for the wallet screen through the view model's API, then updates UI state
 * and emits an event. It acts only while the state is WalletSuccess. It raises claimingBonus and
 * sends the session token, device identity and stored VPN and SSL-proxy flags. On a non-success
 * status or an exception it emits an error and lowers the flag. On success it drops cached
 * repository entries, stores the reward and emits a completion event carrying it.
 */
package app.state

import com.privolia.app.compose.viewmodel.HomeViewModel
import app.config.DeviceIdentity
import workutils.WorkUtils

internal class ClaimDailyBonusTask(
    private val viewModel: HomeViewModel,
    private val dayIndex: Int,
    private val source: String,
) {

    suspend fun execute() {
        val events = viewModel.events
        val repository = viewModel.repository
        val uiState = viewModel._uiState
        val state = uiState.value
        // Any other state means no wallet is shown, so no request is sent.
        if (state !is WalletSuccess) return
        try {
            if (!state.claimingBonus) {
                // Later writes copy from the snapshot taken here, so changes made to uiState
                // during the call are overwritten.
                uiState.value = state.copy(claimingBonus = true)
            }
            val token = viewModel.api.session().idToken
            val response = viewModel.api.claimDailyBonus(
                viewModel.getApplication(),
                token,
                DeviceIdentity.getOrCreateDeviceId(viewModel.getPrefs(), null),
                DeviceIdentity.getOrCreateDeviceToken(viewModel.getPrefs()),
                viewModel.getPrefs().getBoolean("isVpn", false),
                viewModel.getPrefs().getBoolean("isSslProxy", false),
                dayIndex,
                source,
            )
            if (response.optString("status") != "success") {
                events.emit(ErrorMessageState(response.optString("message", "Daily bonus already claimed")))
                uiState.value = state.copy(claimingBonus = false)
                return
            }
            // Reward fields may sit under data or at the top level; without data the whole
            // response stands in.
            val data = response.optJSONObject("data") ?: response
            // Tries the data amount, then the top-level amount, then a positive amount parsed from
            // the message, then 100; for example, zero in both fields and a message without a
            // positive amount yields 100.
            val reward = (HomeViewModel.extractRewardAmount(data).takeIf { it > 0 }
                ?: HomeViewModel.extractRewardAmount(response))
                .let { explicitReward ->
                    if (explicitReward > 0) {
                        explicitReward
                    } else {
                        HomeViewModel.parseRewardAmount(response.optString("message", "Daily bonus claimed!"))
                            .takeIf { it > 0 }
                            ?: 100
                    }
                }
            viewModel.balanceRequestId = reward
            repository.clearHome()
            repository.clearSettings()
            repository.userProfileEntry = null
            repository.withdrawalMethodsEntry = null
            repository.walletEntry = null
            repository.milestonesEntry = null
            // On success this update already clears the claiming flag.
            uiState.value = state.copy(
                streak = data.optInt("streak", state.streak),
                canClaimDailyBonus = data.optBoolean("canClaim", false),
                claimingBonus = false,
            )
            events.emit(TaskCompletedEvent(response.optString("message", "Daily bonus claimed!"), reward))
        } catch (e: Exception) {
            events.emit(ErrorMessageState(WorkUtils.toUserMessage(e.message, "Failed to claim daily bonus. Please try again.")))
            uiState.value = state.copy(claimingBonus = false)
        }
    }
}
