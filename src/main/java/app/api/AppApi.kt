package app.api

/** Names some callers use for the backend service, api.ApiService. */
typealias AppApi = api.ApiService

typealias PrivoliaApi = api.ApiService

typealias ApiClient = api.ApiService
