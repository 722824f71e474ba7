/*
 * Holds one fixed request setup (service, context, params, forceRefresh) and offers suspend
 * fetchers that all pass it to RemoteApi.requestOnIo. fetchLatency returns the resulting
 * JSONObject unchanged, while each other fetcher turns that object into text and has service.gson
 * map it onto a response model class. The fields are read-only and set once, so every call reuses
 * the same arguments and invokes requestOnIo again; nothing is cached in this class.
 */
package app.api

import android.content.Context
import api.ApiService
import org.json.JSONObject
import api.RemoteApi

/**
 * Bodies of the API fetch lambdas: each requests the remote endpoint and
 * returns either the raw JSON data or the parsed response model.
 */
class ApiFetchLambda(
    val service: ApiService,
    val context: Context,
    val params: JSONObject,
    val forceRefresh: Boolean
) {
    /**
     * Fetch via lambda and extract raw data object
     */
    suspend fun fetchLatency(): JSONObject {
        // Returns the JSONObject as delivered, with no mapping step, so callers read its values by
        // key.
        return RemoteApi.requestOnIo(context, params, service, forceRefresh)
    }

    suspend fun fetchSystemConfig(): com.privolia.app.models.SystemConfigResponse {
        // The JSONObject is turned into a string first because this fromJson call takes JSON text
        // plus a target class; Gson ignores keys the model does not declare.
        return service.gson.fromJson(
            RemoteApi.requestOnIo(context, params, service, forceRefresh).toString(),
            com.privolia.app.models.SystemConfigResponse::class.java
        )
    }

    suspend fun fetchUserProfile(): com.privolia.app.models.UserProfileResponse {
        return service.gson.fromJson(
            RemoteApi.requestOnIo(context, params, service, forceRefresh).toString(),
            com.privolia.app.models.UserProfileResponse::class.java
        )
    }

    suspend fun fetchSupportCenter(): com.privolia.app.models.SupportCenterResponse {
        return service.gson.fromJson(
            RemoteApi.requestOnIo(context, params, service, forceRefresh).toString(),
            com.privolia.app.models.SupportCenterResponse::class.java
        )
    }

    suspend fun fetchReferralStats(): com.privolia.app.models.ReferralStatsResponse {
        return service.gson.fromJson(
            RemoteApi.requestOnIo(context, params, service, forceRefresh).toString(),
            com.privolia.app.models.ReferralStatsResponse::class.java
        )
    }

    suspend fun fetchLeaderboard(): com.privolia.app.models.LeaderboardResponse {
        return service.gson.fromJson(
            RemoteApi.requestOnIo(context, params, service, forceRefresh).toString(),
            com.privolia.app.models.LeaderboardResponse::class.java
        )
    }

    suspend fun fetchNotificationInbox(): com.privolia.app.models.NotificationInboxResponse {
        return service.gson.fromJson(
            RemoteApi.requestOnIo(context, params, service, forceRefresh).toString(),
            com.privolia.app.models.NotificationInboxResponse::class.java
        )
    }

    suspend fun fetchOfferwall(): com.privolia.app.models.OfferwallResponse {
        // A JSON value whose type cannot fit the matching OfferwallResponse field makes fromJson
        // throw rather than return a partial model.
        return service.gson.fromJson(
            RemoteApi.requestOnIo(context, params, service, forceRefresh).toString(),
            com.privolia.app.models.OfferwallResponse::class.java
        )
    }
}
