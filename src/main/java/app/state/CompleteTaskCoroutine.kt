/*
 * Completes a one-step task from the home screen and updates the wallet state.
 * CompleteTaskCoroutine is a suspend lambda whose invoke only runs completeTask. completeTask
 * proceeds only while the UI state is WalletSuccess and the task id is not already in seenItems.
 * It then gathers session and device details from the api and prefs and posts the completion. On
 * failure it emits an error event. On success it credits the reward, clears cached home, settings
 * and milestone data, signals an ALL cache refresh, shows the reward message and drops the task
 * from the list.
 */
package app.state

import app.api.PrivoliaApi
import cache.CacheScope
import com.privolia.app.compose.viewmodel.HomeViewModel
import app.config.DeviceIdentity as AppConfig
import workutils.WorkUtils
import kotlinx.coroutines.CoroutineScope

class CompleteTaskCoroutine(
    val viewModel: HomeViewModel,
    val taskId: String,
    val source: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        completeTask()
    }
}

suspend fun CompleteTaskCoroutine.completeTask() {
        val current = viewModel.uiState.value
        // This return comes before the id is added to seenItems, so there is nothing to release.
        if (current !is WalletSuccess) return
        // Guards against completing the same task twice at once
        if (!viewModel.seenItems.add(taskId)) return
        try {
            val application = viewModel.getApplication<android.app.Application>()
            val sessionToken = viewModel.api.session().idToken
            val deviceId = AppConfig.getOrCreateDeviceId(viewModel.getPrefs(), null)
            val deviceToken = AppConfig.getOrCreateDeviceToken(viewModel.getPrefs())
            val isVpn = viewModel.getPrefs().getBoolean("isVpn", false)
            val isSslProxy = viewModel.getPrefs().getBoolean("isSslProxy", false)
            // The cast throws if api is not a PrivoliaApi, and the catch below turns that into an
            // error event.
            val response = (viewModel.api as PrivoliaApi).completeOneStepTask(
                application,
                sessionToken,
                deviceId,
                deviceToken,
                taskId,
                isVpn,
                isSslProxy,
                source,
            )
            // Fields come from a nested "data" object when it exists, or else from the top level.
            // For example, {"status":"success","data":{"reward":5}} takes its status from the top
            // level and gives a reward of 5.
            val data = response.optJSONObject("data") ?: response
            if (data.optString("status", response.optString("status")) != "success") {
                viewModel.events.emit(
                    ErrorMessageState(
                        data.optString("message", response.optString("message", "Failed to complete task"))
                    )
                )
                return
            }
            // The reward defaults to 0 when neither object holds it.
            val reward = data.optInt("reward", response.optInt("reward", 0))
            viewModel.addReward(reward)
            viewModel.repository.clearHome()
            viewModel.repository.clearSettings()
            viewModel.repository.milestonesEntry = null
            viewModel.repository.mutableEvents.tryEmit(CacheScope.ALL)
            val message = data.optString("message", response.optString("message", "Task completed!"))
            viewModel.pendingMessage.value = message
            viewModel.events.emit(ShowReward2(message, reward))
            // Ids are compared without the "ONESTEP#" prefix, so "ONESTEP#42" and "42" count as
            // the same task.
            val targetTaskId = taskId.removePrefix("ONESTEP#")
            // The state is read again here: the reward credited meanwhile has changed its balance.
            viewModel.uiState.value = (viewModel.uiState.value as? WalletSuccess ?: current).copy(
                oneStepTasks = current.oneStepTasks.filter { task ->
                    task.id.removePrefix("ONESTEP#") != targetTaskId
                }
            )
        } catch (e: Exception) {
            viewModel.events.emit(
                ErrorMessageState(
                    WorkUtils.toUserMessage(e.message, "Task completion failed. Please try again.")
                )
            )
        } finally {
            // Runs on every path after the add, so the task can be started again later.
            viewModel.seenItems.remove(taskId)
        }
    }
