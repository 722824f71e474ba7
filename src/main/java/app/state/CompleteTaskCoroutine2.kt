package app.state

import cache.CacheScope as CacheInvalidation
import app.config.DeviceIdentity as AppConfig
import workutils.WorkUtils
import com.privolia.app.compose.viewmodel.MilestonesViewModel

// Strips the ONESTEP# prefix so task ids compare equal with or without it
private fun String.normalizeSk() = removePrefix("ONESTEP#")

// Completes a one-step task for MilestonesViewModel: sends the task with the device state
// to the API, credits the reward, invalidates cached data, drops the task from the list and
// emits the outcome. A task that is already being completed is skipped.
internal suspend fun completeOneStepTask(viewModel: MilestonesViewModel, taskId: String) {
    val events = viewModel.events
    val cache = viewModel.dataRepository
    val inProgress = viewModel.handledMilestoneIds
    // add returns false when the id is already in the set, so a second call for the same task
    // returns at once.
    if (!inProgress.add(taskId)) return
    try {
        try {
            val app = viewModel.getApplication<android.app.Application>()
            val idToken = viewModel.fetchIdToken()
            val deviceId = AppConfig.getOrCreateDeviceId(viewModel.preferences(), null)
            val deviceToken = AppConfig.getOrCreateDeviceToken(viewModel.preferences())
            val isVpn = viewModel.preferences().getBoolean("isVpn", false)
            val isSslProxy = viewModel.preferences().getBoolean("isSslProxy", false)
            val response = viewModel.api.completeOneStepTask(
                app, idToken.orEmpty(), deviceId, deviceToken, taskId, isVpn, isSslProxy, null,
            )
            // The result fields may be nested under "data" or sit at the top level
            val data = response.optJSONObject("data") ?: response
            // The status is read from data first and from the top level only when data lacks it.
            val status = data.optString("status", response.optString("status"))
            if (status == "success") {
                val reward = data.optInt("reward", response.optInt("reward", 0))
                viewModel.balanceManager.updateBalance(viewModel.balanceManager.coins + reward)
                // All caches are emptied before the invalidation is emitted, so observers that
                // reload read fresh data.
                cache.clearHome()
                cache.clearSettings()
                cache.milestonesEntry = null
                cache.mutableEvents.tryEmit(CacheInvalidation.ALL)
                val sk = taskId.normalizeSk()
                // Ids are compared without the prefix, so both "ONESTEP#abc" and "abc" drop the
                // task "abc".
                viewModel.milestonesList.value = viewModel.milestonesList.value.filter { it.id.normalizeSk() != sk }
                val message = data.optString("message", response.optString("message", "Task completed!"))
                events.emit(TaskCompletedEvent(message, reward))
            } else {
                events.emit(
                    ErrorMessageState(data.optString("message", response.optString("message", "Failed to complete task")))
                )
            }
        } catch (e: Exception) {
            // Any exception from the token fetch, the API call or parsing is reported as a
            // TaskError.
            events.emit(ErrorMessageState(WorkUtils.toUserMessage(e.message, "Task completion failed. Please try again.")))
        }
    } finally {
        // Runs even after an error, so the same task can be tried again.
        inProgress.remove(taskId)
    }
}
