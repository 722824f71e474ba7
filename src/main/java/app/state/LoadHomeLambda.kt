/*
 * Runs as the suspend body of a home-load coroutine. It reads the token and device values, then
 * starts the dashboard and offerwall fetches together on IO, but awaits only the dashboard. A
 * successful dashboard is parsed into home, profile, leaderboard, tasks and daily-status values.
 * These are written to the repository caches and to shared preferences, then pushed into the view
 * model state. A failed status or a missing home or profile clears loading and returns early. The
 * offerwall result is applied later from a separate view-model coroutine, exceptions go to
 * handleLoadError, and the finally block releases vm.homeLoadJob only if it still points to this
 * run.
 */
package app.state

import androidx.lifecycle.viewModelScope
import app.cache.HomeScreenCache
import app.cache.CacheEntry as UserProfileEntry
import com.privolia.app.compose.viewmodel.HomeViewModel
import app.config.DeviceIdentity as AppConfig
import com.privolia.app.models.HomeResponse
import com.privolia.app.models.LeaderboardResponse
import com.privolia.app.models.OfferwallProvider
import com.privolia.app.models.OneStepTasksResponse
import com.privolia.app.models.UserProfileResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

// Loads the home dashboard and starts the offerwall request in parallel
internal class LoadHomeLambda(
    private val vm: HomeViewModel,
    private val forceRefresh: Boolean,
) : suspend CoroutineScope.() -> Unit {

    /**
     * The given scope parents both async fetches and supplies the Job that the finally block
     * compares against.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val app = vm.application
            val repository = vm.repository
            val gson = vm.appGson
            val idToken = vm.fetchHomeDataOnIo()
            val deviceId = AppConfig.getOrCreateDeviceId(vm.prefs, null)
            val deviceToken = AppConfig.getOrCreateDeviceToken(vm.prefs)
            // Both flags fall back to false when never stored, and both are passed to the two
            // fetches.
            val isVpn = vm.prefs.getBoolean("isVpn", false)
            val isSslProxy = vm.prefs.getBoolean("isSslProxy", false)

            // Both jobs are started before any await so they run concurrently; note the two calls
            // take forceRefresh at different argument positions.
            val homeJob = scope.async(Dispatchers.IO) {
                vm.fetchDashboardOnIo(app, idToken, deviceId, deviceToken, isVpn, isSslProxy, forceRefresh)
            }
            val offerwallJob = scope.async(Dispatchers.IO) {
                vm.fetchOfferwallOnIo(app, idToken, deviceId, deviceToken, forceRefresh, isVpn, isSslProxy)
            }

            // Only the dashboard is awaited here; the offerwall result is handled after the state is applied
            val pendingHome = homeJob.await()

            // A missing status counts as failure, so loading is cleared before anything is cached.
            if (pendingHome.optString("status") != "success") {
                vm.clearLoadingState()
                return
            }

            // Parse pendingHome
            val homeData = HomeResponse.fromJson(pendingHome.optJSONObject("home"))
            val profileData = pendingHome.optJSONObject("userProfile")?.let {
                gson.fromJson(it.toString(), UserProfileResponse::class.java)
            }

            // These are vars because they are assigned inside the let lambdas below, and each
            // stays null when its section is absent.
            var lbData: LeaderboardResponse? = null
            var tasksData: OneStepTasksResponse? = null
            var streakData: Int? = null
            var canClaimData: Boolean? = null


            pendingHome.optJSONObject("leaderboard")?.let {
                lbData = gson.fromJson(it.toString(), LeaderboardResponse::class.java)
            }
            pendingHome.optJSONObject("tasks")?.let {
                tasksData = gson.fromJson(it.toString(), OneStepTasksResponse::class.java)
            }
            pendingHome.optJSONObject("dailyStatus")?.let {
                // The has check keeps streak null instead of optInt's default of 0 when the key is
                // missing.
                if (it.has("streak")) streakData = it.optInt("streak")
            }
            pendingHome.optJSONObject("dailyStatus")?.let {
                // Same reasoning as streak: without has, a missing canClaim would read as false
                // rather than null.
                if (it.has("canClaim")) canClaimData = it.optBoolean("canClaim")
            }

            // These checks run before any repository or preference write, so an unusable response
            // leaves the caches and state untouched.
            if (homeData == null) {
                vm.clearLoadingState()
                return
            }
            if (profileData == null) {
                vm.clearLoadingState()
                return
            }
            if (profileData.status != "success") {
                vm.clearLoadingState()
                return
            }

            // Country code, falling back to the detected country
            val countryCode = pendingHome.optString("countryCode").takeIf { it.isNotBlank() && it != "null" }
            val detectedCountry = countryCode ?: pendingHome.optString("detectedCountry").takeIf { it.isNotBlank() && it != "null" }

            // Filter offerwalls from the cached offerwall data, else from the cached home screen
            val typedOfferwallProviders: List<OfferwallProvider>? =
                repository.getOfferwall("all")?.safeProviders?.let { src ->
                    java.util.ArrayList<OfferwallProvider>(src.size).also { filtered ->
                        for (i in 0 until src.size) {
                            val p = src[i]
                            if (p.isRealOfferwall()) filtered.add(p)
                        }
                    }
                } ?: repository.getHomeScreen()?.offerwallProviders?.let { src ->
                    java.util.ArrayList<OfferwallProvider>(src.size).also { filtered ->
                        for (i in 0 until src.size) {
                            val p = src[i]
                            if (p.isRealOfferwall()) filtered.add(p)
                        }
                    }
                }


            // Repository caches are updated before persistence and UI state, so observers of the
            // repository see the new data first.
            repository.setHome(homeData)
            repository.userProfileEntry = UserProfileEntry(profileData)
            // A null provider list is cached as an empty list, while applyHomeState below still
            // receives the nullable value.
            repository.setHomeScreen(HomeScreenCache(
                homeData, profileData, lbData, tasksData, streakData, canClaimData, typedOfferwallProviders ?: emptyList()
            ))

            // Persist for cross-session recovery
            try {
                // Raw JSON sections are saved rather than the parsed models, and org.json drops a
                // key when it is put with null, so absent sections are simply omitted.
                val cacheJson = JSONObject().apply {
                    put("home", pendingHome.optJSONObject("home"))
                    put("userProfile", pendingHome.optJSONObject("userProfile"))
                    put("leaderboard", pendingHome.optJSONObject("leaderboard"))
                    put("tasks", pendingHome.optJSONObject("tasks"))
                    put("dailyStatus", pendingHome.optJSONObject("dailyStatus"))
                    // The saved "countryCode" holds the resolved value, which may come from
                    // detectedCountry.
                    put("countryCode", detectedCountry)
                    // The "offerwalls" key is written only when filtered providers exist.
                    if (!typedOfferwallProviders.isNullOrEmpty()) {
                        val offerwallsArr = JSONArray()
                        for (i in 0 until typedOfferwallProviders.size) {
                            val item = typedOfferwallProviders[i]
                            val p = JSONObject().apply {
                                put("id", item.id)
                                put("name", item.name)
                                put("nameColor", item.nameColor)
                                put("slug", item.slug)
                                put("logoUrl", item.logoUrl)
                                put("integrationId", item.integrationId)
                                put("type", item.type)
                                put("description", item.description)
                                put("status", item.status)
                                put("networkPreset", item.networkPreset)
                                put("callbackPath", item.callbackPath)
                                put("icon", item.icon)
                                put("iconUrl", item.iconUrl)
                                put("imageUrl", item.imageUrl)
                                put("targetCountries", item.targetCountries)
                            }
                            offerwallsArr.put(p)
                        }
                        put("offerwalls", offerwallsArr)
                    }
                }
                // apply() writes asynchronously, and any exception while building the JSON is
                // swallowed so persistence never aborts the load.
                vm.prefs.edit().putString("persisted_home_dashboard_cache", cacheJson.toString()).apply()
            } catch (e: Exception) { /* Non-fatal */ }

            vm.applyHomeState(homeData, profileData, lbData, tasksData, streakData, canClaimData, detectedCountry, typedOfferwallProviders)

            // Apply the offerwall result once it arrives
            vm.viewModelScope.launch(Dispatchers.IO) {
                // A null result, null providers or an empty filtered list leaves the offerwalls
                // already applied from the caches unchanged.
                val raw = offerwallJob.await() ?: return@launch
                val providers = raw.safeProviders ?: return@launch
                val trulyLoaded = providers.filter { it.isRealOfferwall() }
                if (trulyLoaded.isNotEmpty()) vm.applyOfferwallLive(trulyLoaded)
            }
        } catch (e: Exception) {
            vm.handleLoadError(e)
        } finally {
            // Only this run's own Job is cleared, so a newer load that replaced homeLoadJob keeps
            // its reference.
            if (vm.homeLoadJob == scope.coroutineContext[Job]) {
                vm.homeLoadJob = null
            }
        }
    }
}
