package app.state

import androidx.lifecycle.viewModelScope
import com.privolia.app.compose.viewmodel.HomeViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * After a rewarded view on home: the backend verifies it at the placement, and its token claims
 * what waits for it, the pending daily bonus first, else the pending one-step task. A refusal or a
 * failure drops both and tells the user.
 */
internal suspend fun verifyHomeAd(viewModel: HomeViewModel, placement: String) {
    try {
        val s = viewModel.api.session()
        val response = viewModel.api.verifyAd(viewModel.getApplication(), s.idToken, s.deviceId, s.deviceToken, placement)
        // Any status other than "success", including a missing one, goes to the same failure path
        // as a network error.
        if (response.optString("status") != "success") {
            throw IllegalStateException("Ad verification was rejected")
        }
        val rewardToken = response.optString("token")
        val dailyBonus = viewModel.pendingBonusAmount
        if (dailyBonus != null) {
            // Cleared before the claim launches, so a later verification cannot claim it again.
            // Only one of bonus or task is rewarded per verification.
            viewModel.pendingBonusAmount = null
            viewModel.viewModelScope.launch { ClaimDailyBonusTask(viewModel, dailyBonus, rewardToken).execute() }
            return
        }
        val taskId = viewModel.pendingTaskId
        if (taskId != null) {
            viewModel.pendingTaskId = null
            viewModel.viewModelScope.launch(block = CompleteTaskCoroutine(viewModel, taskId, rewardToken))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.onAdVerificationFailed()
        viewModel.events.emit(ErrorMessageState("Ad verification failed. Please try again."))
    }
}
