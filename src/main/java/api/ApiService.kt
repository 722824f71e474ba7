package api

import android.content.Context
import app.cache.CacheStore
import org.json.JSONObject

/**
 * The backend service that the view models are given: RemoteApi, one suspend function per action.
 * AppApi and ApiRepository are the names some callers use for it.
 */
open class ApiService(cacheStore: CacheStore) : RemoteApi(cacheStore) {
    init {
        cacheStore.api = this
    }

    /** The verification of a rewarded view at a placement: the backend's single-use ad token for it (getAdToken). */
    suspend fun verifyAd(context: Context, idToken: String, deviceId: String, deviceToken: String, placementKey: String): JSONObject =
        getAdToken(context, idToken, deviceId, deviceToken, placementKey)
}

class ApiServiceImpl(cacheStore: CacheStore) : ApiService(cacheStore)

typealias AppApi = ApiService

typealias ApiRepository = ApiService
