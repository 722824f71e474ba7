/*
 * Refreshes the milestones screen. It sets the loading or refreshing flag, then runs two
 * MilestonesLoader calls on the IO dispatcher, one for milestones and one for one-step tasks. It
 * filters both lists and writes them into the view model's state holders, cache and preferences.
 * Failed or empty loads fall back to cached data. The finally block clears both flags, and it
 * clears viewModel.refreshJob only when that field holds the job running this call.
 */
package app.state

import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.config.SessionConfig
import com.privolia.app.models.AppGson
import com.privolia.app.models.HomeResponse
import com.privolia.app.models.MilestonesResponse
import com.privolia.app.models.OneStepTasksResponse
import com.privolia.app.models.isCompliantWithStorePolicy
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class MilestonesRefreshLambda(private val forceRefresh: Boolean, private val viewModel: MilestonesViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        val cacheStore = viewModel.cacheStore
        val milestonesState = viewModel.milestonesState
        val isLoading = viewModel.loadingState
        val isRefreshing = viewModel.refreshingState
        val oneStepTasks = viewModel.milestonesList

        // A forced refresh shows the refresh indicator. Otherwise the loading indicator shows only
        // when no milestones are on screen yet, so a reload over existing data stays silent.
        if (forceRefresh) {
            isRefreshing.value = true
        } else if (milestonesState.value.isEmpty()) {
            isLoading.value = true
        }
        try {
            val application = viewModel.application
            val safeApiBase = viewModel.resolveFirstText()
            val p = viewModel.preferences()
            val sessionToken = SessionConfig.sessionName
            val userIdLong = SessionConfig.userId(p, null)
            val tenantKey = SessionConfig.deviceId(p)
            val useVpn = p.getBoolean("isVpn", false)
            val useSslProxy = p.getBoolean("isSslProxy", false)
            // mode 0 loads the milestones, mode 1 the one-step tasks
            val res = withContext(Dispatchers.IO) {
                MilestonesLoader(viewModel, application, safeApiBase,
                    userIdLong, tenantKey, useVpn, useSslProxy, forceRefresh, 0).invoke(this)
            } as MilestonesResponse
            // A failed task load becomes null so the milestones still update. Cancellation is
            // rethrown so the coroutine stops.
            val tasksResp = try {
                withContext(Dispatchers.IO) {
                    MilestonesLoader(viewModel, application, safeApiBase,
                        userIdLong, tenantKey, useVpn, useSslProxy, forceRefresh, 1).invoke(this)
                } as OneStepTasksResponse?
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                null
            }
            // Anything but a "success" status, including null, falls back to tasks from the cached
            // home response, or to an empty list if there is no cache.
            if (tasksResp?.status == "success") {
                oneStepTasks.value = tasksResp.tasks.filter { it.enabled && !it.completed && it.isCompliantWithStorePolicy() }
            } else {
                oneStepTasks.value = (cacheStore.redeemEntry?.homeResponse as HomeResponse?)?.oneStepTasks?.filter { it.enabled && !it.completed && it.isCompliantWithStorePolicy() } ?: emptyList()
            }
            // Milestones with a reward of zero or less are dropped; rewards [0, 50] keep only the
            // 50 one.
            val freshMilestones = res.milestones.filter { it.rewardAmount > 0 }
            // An empty fresh list keeps the milestones already shown and reads the cache only when
            // the screen is empty.
            if (freshMilestones.isNotEmpty()) {
                milestonesState.value = freshMilestones
                viewModel.cacheStore.setMilestones(res.copy(milestones = freshMilestones))
                // Persisting is best effort; any failure is swallowed, so the state set above
                // still stands.
                try {
                    p.edit().putString(
                        "persisted_milestones_cache",
                        AppGson.instance.toJson(res.copy(milestones = freshMilestones))
                    ).apply()
                } catch (e: Throwable) { }
            } else if (milestonesState.value.isEmpty()) {
                val cached = viewModel.cacheStore.getMilestones()?.milestones?.filter { it.rewardAmount > 0 } ?: emptyList()
                if (cached.isNotEmpty()) {
                    milestonesState.value = cached
                }
            }
        } catch (e: Exception) {
            // Cancellation leaves state untouched. Other errors fall back to cached milestones and
            // change nothing if the cache is empty.
            if (e is CancellationException) return
            val cached = viewModel.cacheStore.getMilestones()?.milestones?.filter { it.rewardAmount > 0 } ?: emptyList()
            if (cached.isNotEmpty()) {
                milestonesState.value = cached
            }
        } finally {
            isLoading.value = false
            isRefreshing.value = false
            // The identity check stops an older, replaced refresh from clearing the reference to a
            // newer job.
            if (viewModel.refreshJob === scope.coroutineContext[Job]) {
                viewModel.refreshJob = null
            }
        }
    }
}
