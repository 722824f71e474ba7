package api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.config.BackendSettings
import app.config.PayloadEncryptor
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import platform.PlatformService
import java.io.IOException
import java.util.Objects
import java.util.UUID

/**
 * sendWithRetries sends an encrypted JSON payload to the API endpoint, retrying transient failures, with an optional cache bypass.
 *
 * @param context Context used to access the ConnectivityManager for network capability checks and to obtain the optional caller country header.
 * @param payload JSON payload to send to the API (will be encrypted before transmission).
 * @param api API client whose HTTP client executes the call and which receives the final result.
 * @param noCache If true, bypass caches by appending a timestamp query parameter and adding no-cache headers.
 * @return A RequestExecutionResult describing the final outcome, including the response JSON body, HTTP status code, request ID, number of attempts made, and total latency in milliseconds.
 */
internal suspend fun sendWithRetries(
    context: Context,
    payload: JSONObject,
    api: ApiClient,
    noCache: Boolean,
    endpoint: String? = null
): RequestExecutionResult {
    // A missing or blank "action" becomes null before it reaches recordResult.
    val action = payload.optString("action").takeIf { it.isNotBlank() }
    // Latency is measured from before the first attempt, so it includes backoff delays.
    val startedAt = System.currentTimeMillis()
    val maxAttempts = 3
    val baseBackoffMs = 750L

    // Every attempt gets a fresh request id, so retries can be told apart.
    repeat(maxAttempts) { attemptIndex ->
        val requestId = UUID.randomUUID().toString()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, getNetworkCapabilities(null) returns null, which is caught
        // below.
        val network = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        
        // Having no usable transport is not retried. The whole call ends here with status 0, and
        // attempts shows how far it got.
        if (network == null || 
            (!network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && 
             !network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
             !network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) &&
             !network.hasTransport(NetworkCapabilities.TRANSPORT_VPN))) {
            val errorUpdatePayload = JSONObject()
                .put("status", "error")
                .put("message", "No internet connection available")
                .put("requestId", requestId)
                .put("statusCode", 0)

            val errorResult = RequestExecutionResult(
                body = Objects.requireNonNull(errorUpdatePayload),
                httpStatus = 0,
                requestId = requestId,
                attempts = attemptIndex + 1,
                latencyMs = System.currentTimeMillis() - startedAt
            )

            // Every exit path reports its result through recordResult before returning.
            api.recordResult(action, errorResult, noCache)
            return errorResult
        }
        try {
            val encryptedPayload = PayloadEncryptor.encrypt(context, payload.toString())
            // IllegalStateException is not an IOException, so this failure ends the call at once
            // and is not retried.
            if (encryptedPayload.isEmpty()) throw IllegalStateException("Encryption resulted in an empty string.")

            val plainTextType = "text/plain; charset=utf-8".toMediaType()
            val body = encryptedPayload.toRequestBody(plainTextType)

            // The API base URL setting unless the caller names an endpoint.
            var urlWithCache = endpoint ?: BackendSettings.apiBaseUrl
            if (noCache) {
                // Uses '&' when the base URL already has a query string.
                val separator = if (urlWithCache.contains('?')) '&' else '?'
                // Appends the current epoch milliseconds as _ts, so each request URL is unique and
                // bypasses caches.
                urlWithCache = "$urlWithCache${separator}_ts=${System.currentTimeMillis()}"
            }

            val builder: Request.Builder = Request.Builder()
                .url(urlWithCache)
                .post(body)
                .header("Accept", "application/json")
                .header("User-Agent", "sampleapp/1.0.2 (Android; production)")
                .header("X-Request-Id", requestId)
                .header("X-Client-Platform", "android")
                .header("X-Client-Version", "1.0.2")
                .header("X-Client-Version-Code", "2")
                .header("X-App-Environment", "production")

            // The country header is sent only when a code is available.
            PlatformService.countryCode(context)?.let {
                builder.header("X-Client-Country", it)
            }

            // header() mutates this same builder, so these headers reach builder.build() below.
            if (noCache) builder
                .header("Cache-Control", "no-cache, no-store, max-age=0, must-revalidate")
                .header("Pragma", "no-cache")

            // use closes the response on every path, including the early return.
            api.httpClient.newCall(builder.build()).execute().use { response ->
                val responseBody = response.body?.string().orEmpty()
                // Prefers the id echoed by the server, and falls back to the one generated for
                // this attempt.
                val returnedRequestId = response.header("X-Request-Id") ?: requestId
                val responseBodyObj = api.parseResponse(responseBody, response.code, returnedRequestId)

                val result = RequestExecutionResult(
                    body = responseBodyObj,
                    httpStatus = response.code,
                    requestId = returnedRequestId,
                    attempts = attemptIndex + 1,
                    latencyMs = System.currentTimeMillis() - startedAt
                )
                // Returns on success, on any status below 500 except 408, 425 and 429, or on the
                // final attempt. For example, 404 returns at once, but 503 retries unless this is
                // the third attempt.
                if (response.isSuccessful || (response.code !in listOf(408, 425, 429) && response.code < 500) || attemptIndex == maxAttempts - 1) {
                    api.recordResult(action, result, noCache)
                    return result
                }
            }
        } catch (e: Exception) {
            // Only IOExceptions are retried, and never on the last attempt. Parsing, encryption
            // and other exceptions end the call immediately with status 0.
            if (e is IOException && attemptIndex < maxAttempts - 1) {
                // Transient network issue. Retry.
            } else {
                // Fatal error or max retries reached
                val errorUpdatePayload = JSONObject()
                    .put("status", "error")
                    .put("message", e.localizedMessage ?: "A network error occurred.")
                    .put("requestId", requestId)
                    .put("statusCode", 0)

                val errorResult = RequestExecutionResult(
                    body = Objects.requireNonNull(errorUpdatePayload),
                    httpStatus = 0,
                    requestId = requestId,
                    attempts = attemptIndex + 1,
                    latencyMs = System.currentTimeMillis() - startedAt
                )
                api.recordResult(action, errorResult, noCache)
                return errorResult
            }
        }
        // The delay doubles per attempt: 750 * 2 = 1500 ms after attempt 1, and 750 * 4 = 3000 ms
        // after attempt 2.
        val backoffMs = baseBackoffMs * (1L shl (attemptIndex + 1)) // 1500ms, 3000ms
        delay(backoffMs)
    }

    // This part is reached if all retry attempts are exhausted without a successful response or a fatal error being returned from within the loop.
    // It provides a consistent failure state.
    val fallbackRequestId = UUID.randomUUID().toString()
    // This uses a new request id, because no attempt's id is in scope after the loop.
    val fallbackErrorPayload = JSONObject()
        .put("status", "error")
        .put("message", "Request failed after retries.")
        .put("requestId", fallbackRequestId)
        .put("statusCode", 0)

    val fallbackErrorResult = RequestExecutionResult(
        body = Objects.requireNonNull(fallbackErrorPayload),
        httpStatus = 0, // Consistent with other fatal errors
        requestId = fallbackRequestId,
        attempts = maxAttempts,
        latencyMs = System.currentTimeMillis() - startedAt
    )
    api.recordResult(action, fallbackErrorResult, noCache)
    return fallbackErrorResult
}
