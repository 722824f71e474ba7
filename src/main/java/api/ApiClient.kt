package api

import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * What sendWithRetries needs from the client: the HTTP client that executes the call, the parser
 * of a response body, and the sink of each final result.
 */
interface ApiClient {
    val httpClient: OkHttpClient

    fun parseResponse(rawBody: String, statusCode: Int, requestId: String?): JSONObject

    fun recordResult(action: String?, result: RequestExecutionResult, forceRefresh: Boolean)
}
