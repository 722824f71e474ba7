/*
 * Fetches offerwall data by the runtime type of the subject: a HomeViewModel gets a provider list
 * from its repository cache or the network, an EarnViewModel gets the result of ApiFetchLambda,
 * and any other subject gets null. The constructor holds the credentials and network flags that
 * both paths read, so they stay fixed for one continuation.
 */
package app.state

import android.app.Application

import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.compose.viewmodel.HomeViewModel

import app.api.ApiFetchLambda

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class FetchOfferwallContinuation(
    private val subject: Any,
    private val application: Application,
    private val idToken: String,
    private val deviceId: String,
    private val deviceToken: String,
    private val isVpn: Boolean,
    private val isSslProxy: Boolean,
    private val forceRefresh: Boolean,
    private val category: String? = null
) {
    suspend fun invokeSuspend(): Any? {
        return when (subject) {
            is HomeViewModel -> fetchHome(subject)
            is EarnViewModel -> fetchEarn(subject)
            else -> null
        }
    }

    private suspend fun fetchHome(viewModel: HomeViewModel): Any? {
        val repository = viewModel.repository
        try {
            // The key "all" is used for both the read here and the write below, so a later call
            // reads what this one stored.
            val cached = repository.getOfferwall("all")
            val cachedProviders = cached?.safeProviders
            // A non-empty cached provider list is returned without a network call, except on a
            // VPN or a forced refresh, which always fetch fresh.
            if (!cachedProviders.isNullOrEmpty() && !isVpn && !forceRefresh) {
                return cachedProviders
            }
            val data = viewModel.api.getOfferwallData(
                application,
                idToken, deviceId, deviceToken, isVpn, isSslProxy, "all", forceRefresh
            )
            // The fresh data replaces the cached entry before its providers are returned, so the
            // next call without a VPN or forced refresh needs no network.
            repository.putOfferwall("all", data)
            return data.safeProviders
        } catch (e: Exception) {
            // Any failure while reading the cache or fetching yields no providers.
            return null
        }
    }

    private suspend fun fetchEarn(viewModel: EarnViewModel): Any? {
        val params = JSONObject().apply {
            put("action", "getOfferwall")
            put("idToken", idToken)
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
            // With org.json, putting a null value removes the key, so a null category sends no
            // "category" field at all.
            put("category", category)
        }
        // Unlike the home path, the earn request runs on the IO dispatcher and has no try/catch
        // here.
        return withContext(Dispatchers.IO) {
            ApiFetchLambda(viewModel.api, application, params, forceRefresh).fetchLatency()
        }
    }
}
