/*
 * Builds JSON request bodies for an action-based backend API and sends them through requestOnIo on
 * the IO dispatcher. Each body names its operation under "action", and most also carry the ID
 * token, device ID, device token and the VPN and SSL-proxy flags. The ApiClient hooks
 * parseResponse and recordResult hand off to the companion's normalizeResponse and recordRequest.
 * normalizeResponse fills in missing status fields, and recordRequest folds each result into
 * cacheStore.networkDiagnostics while holding a lock on cacheStore. Some methods return the raw
 * JSONObject, and others map it with the shared Gson instance or field by field. The Session
 * helpers read credentials themselves, so the overloads that take no credentials can build the
 * same body.
 */
package api

import android.app.Application
import android.content.Context

import com.google.gson.Gson
import com.privolia.app.models.AppGson
import com.privolia.app.models.BannerItem
import com.privolia.app.models.ClaimMilestoneResponse
import com.privolia.app.models.GameVoucher
import com.privolia.app.models.MilestonesResponse
import com.privolia.app.models.OfferDetailsResponse
import com.privolia.app.models.OfferwallDataResponse
import com.privolia.app.models.OneStepTask
import com.privolia.app.models.OneStepTasksResponse
import com.privolia.app.models.PromoCodeSticker
import com.privolia.app.models.SocialChannel
import com.privolia.app.models.VouchersResponse
import com.privolia.app.models.WalletDataResponse
import com.privolia.app.models.WithdrawalMethodsResponse
import com.privolia.app.models.toBannerItem
import com.privolia.app.models.toOneStepTask
import com.privolia.app.models.visibleSortedBanners

import app.compose.earn.OfferSortComparator
import app.compose.earn.SortComparator

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import org.json.JSONArray
import org.json.JSONObject

import api.RequestExecutionResult as ApiResult
import app.cache.CacheStore
import app.cache.NetworkRequestSnapshot
import app.cache.HomeScreenCache
import app.config.DeviceIdentity
import app.config.SecurePrefsProvider
import com.google.firebase.auth.FirebaseAuth
import com.privolia.app.models.GetWalletBannersResponse
import com.privolia.app.models.HomeResponse
import com.privolia.app.models.LeaderboardResponse
import com.privolia.app.models.NotificationInboxResponse
import com.privolia.app.models.SupportCenterResponse
import com.privolia.app.models.UserProfileResponse
import com.privolia.app.privoliaApplication
import kotlinx.coroutines.tasks.await

/**
 * Takes the CacheStore whose networkDiagnostics recordRequest updates after each request. The
 * class is open, so its methods can be overridden in subclasses.
 */
open class RemoteApi(val cacheStore: CacheStore) : ApiClient {
    companion object {
        /**
         * Shared entry point for every request in this class. It moves the call to Dispatchers.IO
         * and passes null as the second argument of requestPayload. Callers that are already on IO
         * pay only a cheap context check, because withContext does not re-dispatch onto the same
         * dispatcher.
         */
        suspend fun requestOnIo(context: Context, request: JSONObject, api: RemoteApi, forceRefresh: Boolean): JSONObject {
            return withContext(Dispatchers.IO) {
                requestPayload(context, null, request, api, forceRefresh)
            }
        }

        // Fills in status, statusCode and requestId when the response body lacks them.
        fun normalizeResponse(rawBody: String, statusCode: Int, requestId: String?): JSONObject {
            // A blank body becomes an empty object, so a 204 with no content still gets its status
            // filled in below. Any body that fails to parse as a JSON object, including a
            // top-level array, becomes an error object with a fixed message.
            val parsed = try {
                if (rawBody.isBlank()) JSONObject() else JSONObject(rawBody)
            } catch (e: Exception) {
                JSONObject().put("status", "error").put("message", "Unexpected response from API.")
            }

            // A status the server sent always wins. For example, a body of {"status":"success"}
            // delivered with HTTP 500 stays "success". Only a missing status is derived from the
            // code: 200 to 299 gives "success", and anything else gives "error".
            if (!parsed.has("status")) {
                parsed.put("status", if (statusCode in 200..299) "success" else "error")
            }
            if (!parsed.has("statusCode")) {
                parsed.put("statusCode", statusCode)
            }
            // With org.json, putting a null value removes the key rather than storing JSON null.
            // So a null requestId leaves "requestId" absent from the object.
            if (!parsed.has("requestId")) {
                parsed.put("requestId", requestId)
            }
            return parsed
        }

        // Appends the request to the network diagnostics and updates the counters.
        fun recordRequest(api: RemoteApi, action: String?, result: ApiResult, forceRefresh: Boolean) {
            val cacheStore = api.cacheStore
            // A body without a status counts as "error". The diagnostics below therefore never
            // treat an unknown outcome as a success.
            val status = result.body.optString("status", "error")
            val now = System.currentTimeMillis()
            val requestSnapshot = NetworkRequestSnapshot(
                timestampMs = now,
                action = action,
                httpStatus = result.httpStatus,
                status = status,
                latencyMs = result.latencyMs,
                requestId = result.requestId,
                attempts = result.attempts,
                forceRefresh = forceRefresh,
            )
            // The counters are read, incremented and written back as one step. Holding the lock on
            // cacheStore keeps two requests that finish at the same time from both reading the old
            // totals and losing one increment.
            synchronized(cacheStore) {
            val recentRequests = (cacheStore.networkDiagnostics.recentRequests + requestSnapshot).toList()
            // Only a status equal to "success", ignoring case, counts as success, and every other
            // value counts as failed. For example, totals of 10/8/2 followed by an "error" result
            // become 11/8/3, and lastFailureAtMs moves to now while lastSuccessAtMs keeps its old
            // value.
            val nextSnapshot = cacheStore.networkDiagnostics.copy(
                totalRequests = cacheStore.networkDiagnostics.totalRequests + 1,
                successfulRequests = cacheStore.networkDiagnostics.successfulRequests + if (status.equals("success", ignoreCase = true)) 1 else 0,
                failedRequests = cacheStore.networkDiagnostics.failedRequests + if (!status.equals("success", ignoreCase = true)) 1 else 0,
                lastRequestAtMs = now,
                lastSuccessAtMs = if (status.equals("success", ignoreCase = true)) now else cacheStore.networkDiagnostics.lastSuccessAtMs,
                lastFailureAtMs = if (status.equals("success", ignoreCase = true)) cacheStore.networkDiagnostics.lastFailureAtMs else now,
                lastRequestId = result.requestId ?: cacheStore.networkDiagnostics.lastRequestId,
                recentRequests = recentRequests,
            )
            cacheStore.networkDiagnostics = nextSnapshot
            }
        }

        // Keeps only enabled, uncompleted tasks that have an id.
        fun parseOneStepTasks(array: JSONArray?): List<OneStepTask> {
            // A missing array gives an empty list.
            if (array == null) return emptyList()
            // Entries that are not JSON objects, or that toOneStepTask rejects by returning null,
            // are skipped. They do not stop the rest of the array from being read.
            val parsed = buildList {
                for (index in 0 until array.length()) {
                    val item = array.optJSONObject(index) ?: continue
                    add(item.toOneStepTask() ?: continue)
                }
            }.filter { it.enabled && !it.completed && it.id.isNotBlank() }
            // Ordering comes entirely from OfferSortComparator with these arguments. Callers such
            // as getOneStepTasks and requestHomeDashboard receive the list already sorted.
            return parsed.sortedWith(OfferSortComparator(SortComparator(8), 4))
        }

        /**
         * Decodes a banner array the same way parseOneStepTasks decodes tasks. Non-object entries
         * and entries that toBannerItem maps to null are dropped, and the remaining list then goes
         * through visibleSortedBanners.
         */
        fun parseBanners(array: JSONArray?): List<BannerItem> {
            if (array == null) return emptyList()
            return buildList {
                for (index in 0 until array.length()) {
                    val item = array.optJSONObject(index) ?: continue
                    item.toBannerItem()?.let(::add)
                }
            }.visibleSortedBanners()
        }
    }

    /**
     * The single Gson instance used for every typed response mapping in this class.
     */
    val gson: Gson = AppGson.instance
    /**
     * Both connecting and reading time out after 30 seconds each. Any retries counted in
     * RequestExecutionResult.attempts can make one call take longer than that in total.
     */
    override val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Lets the request pipeline and the companion share one normalization, so every response
     * reaches the typed mappers with a status field.
     */
    override fun parseResponse(rawBody: String, statusCode: Int, requestId: String?): JSONObject =
        normalizeResponse(rawBody, statusCode, requestId)

    /**
     * Called with this instance, so results land in this instance's cacheStore diagnostics.
     */
    override fun recordResult(action: String?, result: ApiResult, forceRefresh: Boolean) =
        recordRequest(this, action, result, forceRefresh)

    /**
     * Convenience wrapper for actions that are never served with forceRefresh. It always passes
     * false.
     */
    suspend fun postAction(context: Context, body: JSONObject): JSONObject =
        withContext(Dispatchers.IO) { requestOnIo(context, body, this@RemoteApi, false) }

    suspend fun completeOneStepTask(
        context: Application,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        taskId: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
        adToken: String?,
    ): JSONObject = postAction(context, JSONObject().apply {
        put("action", "completeOneStepTask")
        put("idToken", idToken)
        put("deviceID", deviceId)
        put("deviceToken", deviceToken)
        put("taskId", taskId)
        put("isVpn", isVpn)
        put("isSslProxy", isSslProxy)
        // Only a null adToken is left out. An empty string is still sent as "adToken".
        if (adToken != null) put("adToken", adToken)
    })

    suspend fun trackHomeNotificationEvent(
        context: Application,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        notificationId: String,
        event: String,
        buttonId: String?,
        isVpn: Boolean,
        isSslProxy: Boolean,
    ): JSONObject = postAction(context, JSONObject().apply {
        put("action", "trackHomeNotificationEvent")
        put("idToken", idToken)
        put("deviceID", deviceId)
        put("deviceToken", deviceToken)
        put("notificationId", notificationId)
        put("event", event)
        // Leaves "buttonId" out when it is null or blank, so an event with no button carries no
        // key at all.
        if (!buttonId.isNullOrBlank()) put("buttonId", buttonId)
        put("isVpn", isVpn)
        put("isSslProxy", isSslProxy)
    })

    suspend fun getOfferwallData(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
        category: String,
        forceRefresh: Boolean,
    ): OfferwallDataResponse {
        // Unlike getWalletData, this body does not include forceRefresh. The flag only reaches
        // requestOnIo.
        val body = JSONObject().apply {
            put("action", "getOfferwallData")
            put("idToken", idToken)
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
            put("category", category)
        }
        val rawPayload = withContext(Dispatchers.IO) {
            requestOnIo(context, body, this@RemoteApi, forceRefresh)
        }
        // A Gson exception, or a null result, both fall back to an error response with a fixed
        // message. The banners and the rebuild below then still run against the raw payload.
        val parsed = try {
            gson.fromJson(rawPayload.toString(), OfferwallDataResponse::class.java)
        } catch (e: Exception) {
            null
        } ?: OfferwallDataResponse("error", "Failed to parse offerwall response")
        // Banners are decoded by hand from the raw JSON and are preferred. The Gson-mapped
        // safeBanners are used only when the hand-decoded list comes out empty, for example when
        // every entry is dropped.
        val parsedBanners = parseBanners(rawPayload.optJSONArray("banners"))
        // The response is rebuilt positionally, so the argument order must match the
        // OfferwallDataResponse constructor. The safe* accessors are used for the list fields, and
        // the other fields are copied as Gson mapped them.
        return OfferwallDataResponse(
            parsed.status,
            parsed.message,
            if (parsedBanners.isNotEmpty()) parsedBanners else parsed.safeBanners,
            parsed.safeOffers,
            parsed.safeProviders,
            parsed.stats,
            parsed.safeCategories,
            parsed.safeFilters,
            parsed.countryCode, parsed.currencySymbol, parsed.currencyCode, parsed.ratePer100Coins,
            parsed.startedOfferIds, parsed.startedOfferTimestamps, parsed.completedOfferIds,
        )
    }

    suspend fun getWalletData(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
        forceRefresh: Boolean,
    ): WalletDataResponse {
        val body = JSONObject().apply {
            put("action", "getWalletData")
            put("idToken", idToken)
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
            // Sends forceRefresh to the server in the body as well as to requestOnIo.
            put("forceRefresh", forceRefresh)
        }
        val rawPayload = withContext(Dispatchers.IO) {
            requestOnIo(context, body, this@RemoteApi, forceRefresh)
        }
        // Uses the same fallback as getOfferwallData: a failed or null Gson mapping becomes an
        // error response with a fixed message.
        val parsed = try {
            gson.fromJson(rawPayload.toString(), WalletDataResponse::class.java)
        } catch (e: Exception) {
            null
        } ?: WalletDataResponse("error", "Failed to parse wallet response")
        val parsedBanners = parseBanners(rawPayload.optJSONArray("banners"))
        // Rebuilt positionally with the hand-parsed banners preferred, so the argument order must
        // follow the WalletDataResponse constructor.
        return WalletDataResponse(
            parsed.status,
            parsed.message,
            parsed.user,
            parsed.safeMethods,
            parsed.safeTransactions,
            parsed.safeTransactionIcons,
            if (parsedBanners.isNotEmpty()) parsedBanners else parsed.safeBanners,
            parsed.countryCode,
            parsed.autoPayout,
        )
    }

    suspend fun requestWithdrawal(
        context: Application,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        methodId: String,
        amount: Int,
        accountDetails: JSONObject,
        isVpn: Boolean,
        isSslProxy: Boolean,
    ): JSONObject = postAction(context, JSONObject().apply {
        put("action", "requestWithdrawal")
        put("idToken", idToken)
        put("deviceID", deviceId)
        put("deviceToken", deviceToken)
        put("methodId", methodId)
        // The amount is sent as a JSON integer, and accountDetails is nested as an object, not as
        // a string.
        put("amount", amount)
        put("accountDetails", accountDetails)
        put("isVpn", isVpn)
        put("isSslProxy", isSslProxy)
    })

    suspend fun redeemPromoCode(
        context: Application,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        code: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
    ): JSONObject = postAction(context, JSONObject().apply {
        put("action", "redeemPromoCode")
        put("idToken", idToken)
        put("deviceID", deviceId)
        put("deviceToken", deviceToken)
        // Normalizes the code before sending. Kotlin's uppercase() does not depend on the locale,
        // so " abc12 " becomes "ABC12" on every device.
        put("code", code.trim().uppercase())
        put("isVpn", isVpn)
        put("isSslProxy", isSslProxy)
    })

    suspend fun deleteAccount(
        context: Application,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
        reason: String,
        feedback: String,
    ): JSONObject {
        val body = JSONObject().apply {
            put("action", "deleteAccount")
            put("idToken", idToken)
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            // Always sent as true. Reason and feedback are added only when they have non-blank
            // text.
            put("confirmDelete", true)
            if (reason.isNotBlank()) put("reason", reason)
            if (feedback.isNotBlank()) put("feedback", feedback)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
        }
        // Calls requestOnIo directly with forceRefresh false, which gives the same effect as
        // postAction.
        return withContext(Dispatchers.IO) { requestOnIo(context, body, this@RemoteApi, false) }
    }

    suspend fun cancelDeleteAccount(
        context: Application,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
    ): JSONObject {
        val body = JSONObject().apply {
            put("action", "cancelDeleteAccount")
            put("idToken", idToken)
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
        }
        return withContext(Dispatchers.IO) { requestOnIo(context, body, this@RemoteApi, false) }
    }

    suspend fun claimDailyBonus(
        context: Application,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
        day: Int,
        adToken: String?,
    ): JSONObject = postAction(context, JSONObject().apply {
        put("action", "claimDailyBonus")
        put("idToken", idToken)
        put("deviceID", deviceId)
        put("deviceToken", deviceToken)
        put("isVpn", isVpn)
        put("isSslProxy", isSslProxy)
        put("day", day)
        if (adToken != null) put("adToken", adToken)
    })

    suspend fun getLeaderboard(
        context: Context,
        idToken: String?,
        deviceId: String?,
        deviceToken: String?,
        period: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
        forceRefresh: Boolean,
    ): JSONObject {
        // The credentials are optional, so a caller with no signed-in user or no device ID simply
        // omits those keys.
        val body = JSONObject().apply {
            put("action", "getLeaderboard")
            if (idToken != null) put("idToken", idToken)
            if (deviceId != null) put("deviceID", deviceId)
            if (deviceToken != null) put("deviceToken", deviceToken)
            put("period", period)
            // The page size is fixed at 100 here. The parameterless overload below lets the caller
            // choose the limit.
            put("limit", 100)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
        }
        return withContext(Dispatchers.IO) { requestOnIo(context, body, this@RemoteApi, forceRefresh) }
    }

    suspend fun getMilestones(
        context: Context,
        idToken: String?,
        deviceId: String?,
        deviceToken: String?,
        isVpn: Boolean,
        isSslProxy: Boolean,
        forceRefresh: Boolean,
    ): MilestonesResponse {
        val body = JSONObject().apply {
            put("action", "getMilestones")
            if (idToken != null) put("idToken", idToken)
            if (deviceId != null) put("deviceID", deviceId)
            if (deviceToken != null) put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
            put("forceRefresh", forceRefresh)
        }
        val rawPayload = withContext(Dispatchers.IO) {
            requestOnIo(context, body, this@RemoteApi, forceRefresh)
        }
        // Gson exceptions are not caught here and reach the caller. The parameterless overload
        // wraps this call in runCatching.
        return gson.fromJson(rawPayload.toString(), MilestonesResponse::class.java)
    }

    suspend fun claimMilestone(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
        milestoneId: String,
        adToken: String?,
    ): ClaimMilestoneResponse {
        val body = JSONObject().apply {
            put("action", "claimMilestone")
            put("idToken", idToken)
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
            put("milestoneId", milestoneId)
            // Unlike completeOneStepTask, a blank adToken is dropped here as well as a null one.
            if (!adToken.isNullOrBlank()) put("adToken", adToken)
        }
        val rawPayload = withContext(Dispatchers.IO) {
            requestOnIo(context, body, this@RemoteApi, false)
        }
        return gson.fromJson(rawPayload.toString(), ClaimMilestoneResponse::class.java)
    }

    suspend fun getReferralStats(
        context: Application,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
        forceRefresh: Boolean,
    ): JSONObject {
        val body = JSONObject().apply {
            put("action", "getReferralStats")
            put("idToken", idToken)
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
        }
        return withContext(Dispatchers.IO) { requestOnIo(context, body, this@RemoteApi, forceRefresh) }
    }

    suspend fun getGameVouchers(
        context: Context,
        idToken: String?,
        deviceId: String?,
        deviceToken: String?,
        isVpn: Boolean,
        isSslProxy: Boolean,
        status: String,
        forceRefresh: Boolean,
    ): VouchersResponse {
        val body = JSONObject().apply {
            put("action", "getGameVouchers")
            if (idToken != null) put("idToken", idToken)
            if (deviceId != null) put("deviceID", deviceId)
            if (deviceToken != null) put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
            put("status", status)
            put("forceRefresh", forceRefresh)
        }
        val rawPayload = withContext(Dispatchers.IO) {
            requestOnIo(context, body, this@RemoteApi, forceRefresh)
        }
        // Each voucher is read field by field. A missing "vouchers" array gives an empty list
        // through orEmpty.
        val vouchers = rawPayload.optJSONArray("vouchers")?.let { array ->
            buildList {
                for (index in 0 until array.length()) {
                    val item = array.optJSONObject(index) ?: continue
                    add(
                        GameVoucher(
                            id = item.optString("id").ifBlank { item.optString("voucherId") },
                            voucherId = item.optString("voucherId").ifBlank { item.optString("id") },
                            userId = item.optString("userId").ifBlank { null },
                            game = item.optString("game", "spin_wheel"),
                            rewardCoins = item.optInt("rewardCoins"),
                            label = item.optString("label").ifBlank { null },
                            iconUrl = item.optString("iconUrl").ifBlank { null },
                            accentStart = item.optString("accentStart").ifBlank { null },
                            accentEnd = item.optString("accentEnd").ifBlank { null },
                            source = item.optString("source").ifBlank { "admin" },
                            status = item.optString("status", "available"),
                            requiresAd = item.optBoolean("requiresAd", false),
                            claimedAt = if (item.has("claimedAt") && !item.isNull("claimedAt")) item.optLong("claimedAt") else null,
                            createdAt = item.optLong("createdAt", 0L),
                            expiresAt = if (item.has("expiresAt") && !item.isNull("expiresAt")) item.optLong("expiresAt") else null,
                        ),
                    )
                }
            }
        }.orEmpty()
        return VouchersResponse(
            status = rawPayload.optString("status", "error"),
            message = rawPayload.optString("message").takeIf { it.isNotBlank() },
            vouchers = vouchers,
            total = rawPayload.optInt("total", vouchers.size),
        )
    }

    suspend fun startAffiliateOffer(
        context: Application,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        offerId: String,
        advertisingId: String?,
        isVpn: Boolean,
        isSslProxy: Boolean,
        offerData: JSONObject?,
    ): JSONObject = postAction(context, JSONObject().apply {
        put("action", "startAffiliateOffer")
        put("idToken", idToken)
        put("deviceID", deviceId)
        put("deviceToken", deviceToken)
        put("offerId", offerId)
        // Blank advertising IDs are omitted. offerData is nested as an object only when the caller
        // provides one.
        if (!advertisingId.isNullOrBlank()) put("advertisingId", advertisingId)
        if (offerData != null) put("offerData", offerData)
        put("isVpn", isVpn)
        put("isSslProxy", isSslProxy)
    })

    /** One offer's current details (status, goals, progress) for the signed-in user. */
    suspend fun getOfferDetails(
        offerId: String,
        context: Context,
        deviceId: String,
        idToken: String?,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
    ): OfferDetailsResponse {
        val rawPayload = postAction(context, JSONObject().apply {
            put("action", "getOfferDetails")
            put("idToken", idToken.orEmpty())
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            put("offerId", offerId)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
        })
        // Gson exceptions propagate to the caller, because nothing here catches them.
        return gson.fromJson(rawPayload.toString(), OfferDetailsResponse::class.java)
    }

    /** The banners shown above the earn screen, as the server sends them. */
    suspend fun fetchTopBanners(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
    ): JSONObject = postAction(context, JSONObject().apply {
        put("action", "getTopBanners")
        put("idToken", idToken)
        put("deviceID", deviceId)
        put("deviceToken", deviceToken)
        put("isVpn", isVpn)
        put("isSslProxy", isSslProxy)
    })

    suspend fun getAdToken(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        placementKey: String,
    ): JSONObject = postAction(context, JSONObject().apply {
        put("action", "getAdToken")
        put("idToken", idToken)
        put("deviceID", deviceId)
        put("deviceToken", deviceToken)
        put("placementKey", placementKey)
    })

    suspend fun getOneStepTasks(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
        forceRefresh: Boolean,
    ): OneStepTasksResponse {
        val body = JSONObject().apply {
            put("action", "getOneStepTasks")
            put("idToken", idToken)
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
        }
        val rawPayload = withContext(Dispatchers.IO) {
            requestOnIo(context, body, this@RemoteApi, forceRefresh)
        }
        // Accepts the fields either at the top level or wrapped in a "data" object.
        val data = rawPayload.optJSONObject("data") ?: rawPayload
        val tasks = data.optJSONObject("tasks")
        // First reads "tasks" as an array. If that yields nothing after filtering, it reads
        // "tasks" as an object holding its own "tasks" array, so both payload shapes work.
        val parsedTasks = parseOneStepTasks(data.optJSONArray("tasks")).ifEmpty {
            parseOneStepTasks(tasks?.optJSONArray("tasks"))
        }
        return OneStepTasksResponse(
            status = rawPayload.optString("status", data.optString("status", "error")),
            message = rawPayload.optString("message", data.optString("message", "")).ifBlank { null },
            tasks = parsedTasks,
        )
    }

    suspend fun getSystemConfig(
        context: Context,
        idToken: String?,
        deviceId: String?,
        deviceToken: String?,
        isVpn: Boolean,
        isSslProxy: Boolean,
        forceRefresh: Boolean,
    ): JSONObject {
        val body = JSONObject().apply {
            put("action", "getSystemConfig")
            if (idToken != null) put("idToken", idToken)
            if (deviceId != null) put("deviceID", deviceId)
            if (deviceToken != null) put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
            // Like getWalletData, this sends forceRefresh in the body as well as to requestOnIo.
            put("forceRefresh", forceRefresh)
        }
        return withContext(Dispatchers.IO) { requestOnIo(context, body, this@RemoteApi, forceRefresh) }
    }

    suspend fun getUserProfile(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
        forceRefresh: Boolean,
    ): JSONObject {
        val body = JSONObject().apply {
            put("action", "getUserProfile")
            put("idToken", idToken)
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
        }
        // Returns the raw payload without mapping it, leaving the profile fields for the caller to
        // read.
        return withContext(Dispatchers.IO) { requestOnIo(context, body, this@RemoteApi, forceRefresh) }
    }

    suspend fun getAccountSettings(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
    ): JSONObject {
        val body = JSONObject().apply {
            put("action", "getAccountSettings")
            put("idToken", idToken)
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
        }
        // Always a fresh request, because forceRefresh is false and this method has no flag to
        // change that.
        return withContext(Dispatchers.IO) { requestOnIo(context, body, this@RemoteApi, false) }
    }

    suspend fun getNotificationInbox(
        context: Context,
        idToken: String?,
        deviceId: String?,
        deviceToken: String?,
        isVpn: Boolean,
        isSslProxy: Boolean,
        forceRefresh: Boolean,
    ): NotificationInboxResponse {
        val body = JSONObject().apply {
            put("action", "getNotificationInbox")
            if (idToken != null) put("idToken", idToken)
            if (deviceId != null) put("deviceID", deviceId)
            if (deviceToken != null) put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
        }
        // Gson exceptions from the mapping propagate to the caller.
        return gson.fromJson(withContext(Dispatchers.IO) { requestOnIo(context, body, this@RemoteApi, forceRefresh) }.toString(), NotificationInboxResponse::class.java)
    }

    suspend fun markNotificationRead(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        notificationId: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
    ): JSONObject {
        val body = JSONObject().apply {
            put("action", "markNotificationRead")
            put("idToken", idToken)
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            put("notificationId", notificationId)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
        }
        // Returns the raw payload, so the caller checks "status" itself.
        return withContext(Dispatchers.IO) { requestOnIo(context, body, this@RemoteApi, false) }
    }

    suspend fun markAllNotificationsRead(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
    ): JSONObject {
        val body = JSONObject().apply {
            put("action", "markAllNotificationsRead")
            put("idToken", idToken)
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
        }
        // Takes no notification ID, so the single action applies to the whole inbox.
        return withContext(Dispatchers.IO) { requestOnIo(context, body, this@RemoteApi, false) }
    }

    suspend fun createSupportTicket(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        subject: String,
        message: String,
        category: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
    ): JSONObject = postAction(context, JSONObject().apply {
        put("action", "createSupportTicket")
        put("idToken", idToken)
        put("deviceID", deviceId)
        put("deviceToken", deviceToken)
        put("subject", subject)
        put("message", message)
        put("category", category)
        put("isVpn", isVpn)
        put("isSslProxy", isSslProxy)
    })

    suspend fun getSupportCenter(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
        forceRefresh: Boolean,
    ): SupportCenterResponse {
        val body = JSONObject().apply {
            put("action", "getSupportCenter")
            put("idToken", idToken)
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
        }
        // Gson exceptions from the mapping propagate. The three-argument overload below fills in
        // the credentials from session().
        return gson.fromJson(withContext(Dispatchers.IO) { requestOnIo(context, body, this@RemoteApi, forceRefresh) }.toString(), SupportCenterResponse::class.java)
    }

    suspend fun getSocialChannels(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
    ): List<SocialChannel> {
        val payload = postAction(context, JSONObject().apply {
            put("action", "getSocialChannels")
            put("idToken", idToken)
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
        })
        // A payload without a "channels" array gives an empty list rather than an error.
        val arr = payload.optJSONArray("channels") ?: return emptyList()
        return (0 until arr.length()).mapNotNull { i ->
            val o = arr.optJSONObject(i) ?: return@mapNotNull null
            SocialChannel(
                id = o.optString("id"),
                type = o.optString("type", "other"),
                name = o.optString("name").ifBlank { o.optString("type", "Channel") },
                handle = o.optString("handle").takeIf { it.isNotBlank() },
                description = o.optString("description").takeIf { it.isNotBlank() },
                logoUrl = o.optString("logoUrl").takeIf { it.isNotBlank() },
                joinUrl = o.optString("joinUrl").takeIf { it.isNotBlank() },
                viewUrl = o.optString("viewUrl").takeIf { it.isNotBlank() },
                enabled = o.optBoolean("enabled", true),
                sortOrder = o.optInt("sortOrder", i),
                followerCount = if (o.has("followerCount") && !o.isNull("followerCount")) o.optInt("followerCount") else null,
                ctaLabel = o.optString("ctaLabel").takeIf { it.isNotBlank() },
                accentStart = o.optString("accentStart").takeIf { it.isNotBlank() },
                accentEnd = o.optString("accentEnd").takeIf { it.isNotBlank() },
            )
        }
    }

    suspend fun getPromoCodeStickers(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
    ): List<PromoCodeSticker> {
        val payload = postAction(context, JSONObject().apply {
            put("action", "getPromoCodeStickers")
            put("idToken", idToken)
            put("deviceID", deviceId)
            put("deviceToken", deviceToken)
            put("isVpn", isVpn)
            put("isSslProxy", isSslProxy)
        })
        // A payload without a "stickers" array gives an empty list.
        val arr = payload.optJSONArray("stickers") ?: return emptyList()
        return (0 until arr.length()).mapNotNull { i ->
            val o = arr.optJSONObject(i) ?: return@mapNotNull null
            PromoCodeSticker(
                id = o.optString("id").ifBlank { o.optString("code") },
                code = o.optString("code"),
                label = o.optString("label").ifBlank { "Mystery gift" },
                icon = o.optString("icon", "gift"),
                accentStart = o.optString("accentStart", "#FFD700"),
                accentEnd = o.optString("accentEnd", "#B8860B"),
                accentEmoji = o.optString("accentEmoji", "🎁").ifBlank { "🎁" },
                badgeText = o.optString("badgeText", "GIFT").ifBlank { "GIFT" },
                channelId = o.optString("channelId").takeIf { it.isNotBlank() },
                reward = o.optInt("reward", 0),
                usesLeft = if (o.has("usesLeft") && !o.isNull("usesLeft")) o.optInt("usesLeft") else null,
                maxUses = if (o.has("maxUses") && !o.isNull("maxUses")) o.optInt("maxUses") else null,
                uses = o.optInt("uses", 0),
                expiresAt = if (o.has("expiresAt") && !o.isNull("expiresAt")) o.optLong("expiresAt") else null,
            )
        }
    }

    suspend fun requestWithdrawalMethods(context: Context, request: JSONObject): WithdrawalMethodsResponse? {
        // Sends the caller's request body unchanged with forceRefresh false. requestOnIo does the
        // IO dispatch itself.
        val rawPayload = requestOnIo(context, request, this, false)
        // A parse failure gives null, which the caller reads as no data.
        return try {
            gson.fromJson(rawPayload.toString(), WithdrawalMethodsResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun logHomeScreenOpen(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        trigger: String?,
        isVpn: Boolean,
        isSslProxy: Boolean,
    ): JSONObject = postAction(context, JSONObject().apply {
        put("action", "logHomeScreenOpen")
        put("idToken", idToken)
        put("deviceID", deviceId)
        put("deviceToken", deviceToken)
        // A null or blank trigger is left out of the body.
        if (!trigger.isNullOrBlank()) put("trigger", trigger)
        put("isVpn", isVpn)
        put("isSslProxy", isSslProxy)
    })

    suspend fun recordAdUsage(
        context: Context,
        idToken: String,
        deviceId: String,
        deviceToken: String,
        placement: String,
        event: String,
        isVpn: Boolean,
        isSslProxy: Boolean,
    ): JSONObject = postAction(context, JSONObject().apply {
        // placement and event are sent as given. This method does not check them against any set
        // of values.
        put("action", "recordAdUsage")
        put("idToken", idToken)
        put("deviceID", deviceId)
        put("deviceToken", deviceToken)
        put("placement", placement)
        put("event", event)
        put("isVpn", isVpn)
        put("isSslProxy", isSslProxy)
    })

    /** What the calls made without credentials send: the signed-in user's ID token, this device's ID and token, the VPN and proxy flags. */
    class Session(val context: Context, val idToken: String, val deviceId: String, val deviceToken: String, val isVpn: Boolean, val isSslProxy: Boolean)

    /**
     * Collects the credentials the parameterless overloads need. It uses the application instance
     * rather than a caller's context.
     */
    suspend fun session(): Session {
        val context: Context = privoliaApplication.instance
        val prefs = SecurePrefsProvider.get(context)
        // getIdToken(false) returns Firebase's cached token unless it has expired. With no
        // signed-in user the token is an empty string and the request still goes out.
        val idToken = FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.await()?.token.orEmpty()
        // The device ID and token come from DeviceIdentity using the secure preferences. The VPN
        // and proxy flags are read from the same preferences and default to false.
        return Session(context, idToken, DeviceIdentity.getOrCreateDeviceId(prefs, context), DeviceIdentity.getOrCreateDeviceToken(prefs),
            prefs.getBoolean("isVpn", false), prefs.getBoolean("isSslProxy", false))
    }

    /** The body every action sends, for the signed-in user of this device. */
    private fun Session.body(action: String): JSONObject = JSONObject().apply {
        // Has the same keys as the hand-built bodies above, so server handlers see one shape
        // whichever overload is used.
        put("action", action)
        put("idToken", idToken)
        put("deviceID", deviceId)
        put("deviceToken", deviceToken)
        put("isVpn", isVpn)
        put("isSslProxy", isSslProxy)
    }

    /**
     * runCatching turns a session failure, a network error, a non-success status or a Gson error
     * into a failed Result instead of throwing.
     */
    suspend fun getLeaderboard(limit: Int, period: String?): Result<LeaderboardResponse> = runCatching {
        val s = session()
        val body = s.body("getLeaderboard").apply {
            // A null period asks for the all-time board.
            if (period != null) put("period", period)
            put("limit", limit)
        }
        val rawPayload = withContext(Dispatchers.IO) { requestOnIo(s.context, body, this@RemoteApi, false) }
        // Any status other than exactly "success" fails the Result with the server's message, or
        // with the default text when no message is present.
        check(rawPayload.optString("status") == "success") { rawPayload.optString("message", "Failed to load leaderboard") }
        gson.fromJson(rawPayload.toString(), LeaderboardResponse::class.java)
    }

    suspend fun getMilestones(): Result<MilestonesResponse> = runCatching {
        val s = session()
        // Reuses the explicit overload with forceRefresh false. A non-success status fails the
        // Result with the server's message or the default text.
        getMilestones(s.context, s.idToken, s.deviceId, s.deviceToken, s.isVpn, s.isSslProxy, false).also {
            check(it.status == "success") { it.message ?: "Failed to load milestones" }
        }
    }

    /** The support center for the signed-in user of this device. */
    suspend fun getSupportCenter(context: Context, forceRefresh: Boolean, bypassCache: Boolean): SupportCenterResponse {
        val s = session()
        // Either flag being true forces a refresh. The caller's context is used here, not the one
        // stored in the session.
        return getSupportCenter(context, s.idToken, s.deviceId, s.deviceToken, s.isVpn, s.isSslProxy, forceRefresh || bypassCache)
    }

    /** The home dashboard in one call: home layout, profile, leaderboard, tasks, streak, bonus state and offerwall providers. */
    suspend fun requestHomeDashboard(context: Context, request: JSONObject, forceRefresh: Boolean): HomeScreenCache {
        // The caller supplies the whole request body, so this method adds no credentials of its
        // own.
        val rawPayload = withContext(Dispatchers.IO) { requestOnIo(context, request, this@RemoteApi, forceRefresh) }
        // A payload that HomeResponse cannot map aborts the whole dashboard with the server's
        // message.
        val home = HomeResponse.fromJson(rawPayload)
            ?: throw IllegalStateException(rawPayload.optString("message", "Failed to load home"))
        return HomeScreenCache(
            home,
            gson.fromJson(rawPayload.optJSONObject("profile")?.toString() ?: "{}", UserProfileResponse::class.java),
            rawPayload.optJSONObject("leaderboard")?.let { gson.fromJson(it.toString(), LeaderboardResponse::class.java) },
            rawPayload.optJSONObject("tasks")?.let { OneStepTasksResponse("success", null, parseOneStepTasks(it.optJSONArray("tasks"))) },
            if (rawPayload.has("streak")) rawPayload.optInt("streak") else null,
            if (rawPayload.has("canClaimDailyBonus")) rawPayload.optBoolean("canClaimDailyBonus") else null,
            rawPayload.optJSONArray("offerwalls")?.let { gson.fromJson(it.toString(), Array<com.privolia.app.models.OfferwallProvider>::class.java).toList() } ?: emptyList(),
        )
    }

    suspend fun requestWalletBanners(context: Context, request: JSONObject): GetWalletBannersResponse {
        val rawPayload = withContext(Dispatchers.IO) { requestOnIo(context, request, this@RemoteApi, false) }
        // Maps the fields by hand. A missing status becomes "error" and a blank message becomes
        // null, and the banners go through parseBanners.
        return GetWalletBannersResponse(
            rawPayload.optString("status", "error"),
            rawPayload.optString("message").ifBlank { null },
            parseBanners(rawPayload.optJSONArray("banners")),
        )
    }
}
