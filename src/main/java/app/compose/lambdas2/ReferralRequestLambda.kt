/*
 * A suspending action chosen by variant, with its three untyped slots cast differently in each
 * branch. Variant 0 fills an empty referral code state from the argument, then from secure
 * preferences under pending_referral_code, then from the clipboard, and saves newly found codes
 * back. Variant 1 copies stored pay_ prefixed preferences into a field map. Any other variant
 * POSTs an encrypted JSON payload and turns the reply into a JSONObject with guaranteed status
 * fields. requestReferral reaches that last branch on the IO dispatcher.
 */
package app.compose.lambdas2

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.privolia.app.compose.viewmodel.RedeemViewModel
import app.config.PayloadEncryptor
import app.config.SecurePrefsProvider
import com.privolia.app.models.WithdrawalMethod
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import java.util.UUID
import org.json.JSONObject
import platform.PlatformService as CountryResolver

class ReferralRequestLambda(
        val source: Any,
        val extra: Any,
        val input: Any?,
        private val variant: Int
) {
    /**
     * The result is Unit for variants 0 and 1 and a JSONObject for the request branch, so callers
     * must cast it.
     */
    suspend operator fun invoke(): Any {
        when (variant) {
            0 -> {
                val codeParam = source as String?
                val context = extra as Context
                val codeState = input as MutableState<String>
                // The state is filled only when blank, so a code the user already entered is never
                // overwritten.
                if (codeState.value.isBlank()) {
                    val payPrefs = SecurePrefsProvider.get(context)
                    if (!codeParam.isNullOrBlank()) {
                        // The code is stored in normalized form so that a later call without a
                        // parameter still finds it.
                        codeState.value = codeParam.trim().uppercase()
                        payPrefs.edit().putString("pending_referral_code", codeState.value).apply()
                    } else {
                        val stored = payPrefs.getString("pending_referral_code", "")
                        if (!stored.isNullOrBlank()) {
                            // A stored code is reused without being written back.
                            codeState.value = stored.trim().uppercase()
                        } else {
                            // Fall back to a referral code or link copied to the clipboard
                            try {
                                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                                val text = clipboard?.primaryClip?.getItemAt(0)?.text?.toString()?.trim()
                                if (!text.isNullOrBlank()) {
                                    val candidate =
                                        when {
                                            text.contains("sampleapp:ref:") -> text.substringAfter("sampleapp:ref:").trim().uppercase()
                                            text.contains("/ref/") -> text.substringAfter("/ref/").substringBefore("?").substringBefore("/").trim().uppercase()
                                            else -> text.uppercase()
                                        }
                                    // Only 4 to 12 upper-case letters or digits pass, so ordinary
                                    // clipboard text such as a sentence is ignored and nothing is
                                    // stored.
                                    if (candidate.matches(Regex("^[A-Z0-9]{4,12}$"))) {
                                        codeState.value = candidate
                                        payPrefs.edit().putString("pending_referral_code", candidate).apply()
                                    }
                                }
                            } catch (_: Throwable) {
                            }
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val applies = extra as WithdrawalMethod
                val state = source as RedeemViewModel
                val fieldA = input as SnapshotStateMap<String, String>
                // Each field name is looked up under pay_ plus that name, and blank or missing
                // values leave any existing map entry untouched.
                applies.fields.forEach { key ->
                    val stored = state.prefs.getString("pay_$key", "") ?: ""
                    if (stored.isNotBlank()) fieldA[key] = stored
                }
                return Unit
            }
            else -> {
                val path = source as String
                val context = extra as Context
                val final = input as JSONObject
                // A malformed path throws here, and nothing in this branch catches it, so the
                // error reaches the caller.
                val url = URL(path)
                val request = (url.openConnection() as HttpURLConnection).apply {
                    requestMethod = "POST"
                    // The body written below is the encryptor's output string, so it is declared
                    // as plain text while JSON is asked for in return.
                    setRequestProperty("Content-Type", "text/plain")
                    setRequestProperty("Accept", "application/json")
                    setRequestProperty("User-Agent", "sampleapp/1.0.2 (Android; production)")
                    // A new UUID is sent on each call, and an X-Request-Id header on the response
                    // is copied into the result further down.
                    setRequestProperty("X-Request-Id", UUID.randomUUID().toString())
                    setRequestProperty("X-Client-Platform", "android")
                    setRequestProperty("X-Client-Version", "1.0.2")
                    setRequestProperty("X-Client-Version-Code", "2")
                    setRequestProperty("X-App-Environment", "production")
                    // The country header is added only when CountryResolver returns a non-null
                    // code.
                    context.let { ctx -> CountryResolver.countryCode(ctx)?.let { setRequestProperty("X-Client-Country", it) } }
                    doOutput = true
                    connectTimeout = 30000
                    // Connecting and reading may each take up to 30 seconds before timing out.
                    readTimeout = 30000
                }
                val insistedPayload = final.toString()
                val connectPayload =
                        PayloadEncryptor.encrypt(context, insistedPayload)
                // An empty encryption result aborts before the body is written.
                if (connectPayload.isEmpty()) throw Exception("Encryption failed. Hybrid key exchange failed.")
                // Writing the body and then reading responseCode sends the request, and the writer
                // and stream are closed after the write.
                request.outputStream.use { it.writer(Charsets.UTF_8).use { writer -> writer.write(connectPayload) } }
                val statuscode = request.responseCode
                val responseHeader = request.getHeaderField("X-Request-Id")
                val stream =
                        if (statuscode >= 400) request.errorStream else request.inputStream
                val responceCodeStr =
                        stream?.bufferedReader()?.use { it.readText() }.orEmpty()
                // An empty body becomes a synthetic object based on the status code, so 204 gives
                // status success with message Request completed, and unparsable text becomes an
                // error object.
                var responseObject = try {
                    if (responceCodeStr.isBlank()) {
                        JSONObject()
                                .put("status", if (statuscode in 200..299) "success" else "error")
                                .put("message", if (statuscode in 200..299) "Request completed." else "Empty response from server.")
                    } else {
                        JSONObject(responceCodeStr)
                    }
                } catch (e: Exception) {
                    JSONObject().put("status", "error").put("message", "Unexpected response from server.")
                }
                // Keys the server already sent are kept and only missing ones are added, so a body
                // of {"ok":true} with code 201 gains status success and statusCode 201.
                if (!responseObject.has("status")) responseObject.put("status", if (statuscode in 200..299) "success" else "error")
                if (!responseObject.has("statusCode")) responseObject.put("statusCode", statuscode)
                if (!responseHeader.isNullOrBlank() && !responseObject.has("requestId")) responseObject.put("requestId", responseHeader)
                return responseObject
            }
        }
    }
}

// Moved here from PayloadEncryptor, beside the class it needs.
suspend fun PayloadEncryptor.requestReferral(context: Context, endpoint: String, payload: JSONObject?): Any? {
    // Runs the blocking HTTP work on Dispatchers.IO through variant 2, the request branch, where
    // the payload is cast to a non-null JSONObject, so a null payload throws.
    return withContext(Dispatchers.IO) { ReferralRequestLambda(endpoint, context, payload, 2).invoke() }
}
