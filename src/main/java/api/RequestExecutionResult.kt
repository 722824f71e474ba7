/*
 * Holds one request's final outcome: body, status, id, attempts and elapsed time.
 */
package api

import org.json.JSONObject

data class RequestExecutionResult(
    val body: JSONObject,
    val httpStatus: Int,
    val requestId: String?,
    val attempts: Int,
    val latencyMs: Long
)
