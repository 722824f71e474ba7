package api

import app.cache.CacheStore
import x5.RemoteApi

/**
 * The backend service that the view models are given: RemoteApi, one suspend function per action.
 * AppApi and ApiRepository are the names some callers use for it.
 */
open class ApiService(cacheStore: CacheStore) : RemoteApi(cacheStore) {
    init {
        cacheStore.api = this
    }
}

class ApiServiceImpl(cacheStore: CacheStore) : ApiService(cacheStore)

typealias AppApi = ApiService

typealias ApiRepository = ApiService
