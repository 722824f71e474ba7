package api

import android.content.Context
import org.json.JSONObject

/**
 * Sends the payload through sendWithRetries and returns the response body. The endpoint is taken
 * from the API base URL setting when null.
 */
suspend fun requestPayload(context: Context, endpoint: String?, payload: JSONObject, api: ApiClient, forceRefresh: Boolean): JSONObject =
    sendWithRetries(context, payload, api, forceRefresh, endpoint).body
