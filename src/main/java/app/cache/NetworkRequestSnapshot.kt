/*
 * Records one request's action, HTTP status, latency, attempt count and refresh flag, with a
 * default endpoint.
 */
package app.cache

data class NetworkRequestSnapshot(
    val timestampMs: Long,
    val endpoint: String = "https://api.service.example/",
    val action: String?,
    val httpStatus: Int,
    val status: String,
    val latencyMs: Long,
    val requestId: String?,
    val attempts: Int,
    val forceRefresh: Boolean
)
