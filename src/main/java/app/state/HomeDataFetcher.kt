/*
 * Fetches the home screen's dashboard, milestones and vouchers through the view model's api, using
 * the token, device ids, VPN and SSL-proxy flags and refresh choice fixed at construction. The
 * dashboard call sends a JSON body with an action name and switches to the IO dispatcher.
 * Milestones and vouchers run on the caller's dispatcher. A successful milestone fetch is stored
 * in the repository and in shared preferences. A failed one falls back to stored copies.
 */
package app.state

import android.app.Application
import com.privolia.app.compose.viewmodel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.cache.HomeScreenCache as HomeDashboardData
import com.privolia.app.models.GameVoucher
import com.privolia.app.models.MilestoneItem

internal class HomeDataFetcher(
    private val viewModel: HomeViewModel,
    private val app: Application,
    private val idToken: String,
    private val deviceId: String,
    private val deviceToken: String,
    private val isVpn: Boolean,
    private val isSslProxy: Boolean,
    private val forceRefresh: Boolean
) {

    suspend fun fetchHomeDashboard(): HomeDashboardData {
        val request = JSONObject()
        request.put("action", "getHomeDashboardData")
        request.put("idToken", idToken)
        request.put("deviceID", deviceId)
        request.put("deviceToken", deviceToken)
        request.put("isVpn", isVpn)
        request.put("isSslProxy", isSslProxy)
        // Only the dashboard call moves to IO; its exceptions are not caught here and reach the
        // caller.
        return withContext(Dispatchers.IO) {
            viewModel.api.requestHomeDashboard(app, request, forceRefresh)
        }
    }

    suspend fun fetchMilestones(): List<MilestoneItem> {
        return try {
            val response = viewModel.api.getMilestones(
                app,
                idToken,
                deviceId,
                deviceToken,
                isVpn,
                isSslProxy,
                forceRefresh = forceRefresh
            )
            viewModel.repository.setMilestones(response)
            // Wrapped so a serialization or preferences error cannot send an already successful
            // fetch into the fallback below.
            runCatching {
                viewModel.prefs.edit()
                    .putString(
                        "persisted_milestones_cache",
                        viewModel.gson.toJson(response)
                    )
                    .apply()
            }
            response.milestones
        } catch (e: Exception) {
            // Fallback order: the repository's copy, then the view model's cached load, then an
            // empty list.
            val cached = viewModel.repository.getMilestones()
            cached?.milestones ?: viewModel.loadCachedMilestones()
            ?: emptyList()
        }
    }

    suspend fun fetchVouchers(): List<GameVoucher> {
        return try {
            // Requests only "available" vouchers; any exception gives an empty list, the same
            // result as having no vouchers.
            val response = viewModel.api.getGameVouchers(
                app,
                idToken,
                deviceId,
                deviceToken,
                isVpn,
                isSslProxy,
                "available",
                forceRefresh = forceRefresh
            )
            response.vouchers
        } catch (e: Exception) {
            emptyList()
        }
    }
}
