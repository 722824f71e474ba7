/*
 * Holds request counters and last-request times; its defaults mean no requests were made, and
 * `clearAll` restores that state.
 */
package app.cache

data class NetworkDiagnosticsSnapshot(
    val totalRequests: Int = 0,
    val successfulRequests: Int = 0,
    val failedRequests: Int = 0,
    val lastRequestAtMs: Long? = null,
    val lastSuccessAtMs: Long? = null,
    val lastFailureAtMs: Long? = null,
    val lastRequestId: String? = null,
    val recentRequests: List<NetworkRequestSnapshot> = emptyList()
)
