package app.state

import android.app.Application
import android.content.Context
import app.config.DeviceIdentity
import app.config.SecurePrefsProvider
import com.privolia.app.compose.viewmodel.LoginViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The Google sign-in's backend sync (kind 8 of the left-out ViewModelSuspendTask): the Firebase ID
 * token, the device, the profile and the referral code go to the login endpoint. Success saves the
 * token and the tutorial flags and keeps a new account's signup bonus for home; a deleted account,
 * the device's account limit, a rate limit or any other refusal becomes the screen's state.
 */
suspend fun LoginViewModel.syncUser(referralCode: String) {
    val context = getApplication<Application>()
    val prefs = SecurePrefsProvider.get(context)
    var referral = referralCode
    // A blank argument, including one made only of spaces, falls back to the stored referral code.
    if (referral.isBlank()) {
        referral = prefs.getString("pending_referral_code", "") ?: ""
    }
    val body = JSONObject()
    body.put("idToken", idToken)
    body.put("deviceID", deviceId)
    body.put("deviceToken", sessionId)
    body.put("fcmToken", fcmToken)
    body.put("name", displayName)
    body.put("email", email)
    body.put("photo", photoUrl)
    body.put("isVpn", prefs.getBoolean("isVpn", false))
    body.put("isSslProxy", prefs.getBoolean("isSslProxy", false))
    body.put("referralCode", referral.trim().uppercase(Locale.ROOT))
    val response: JSONObject
    try {
        response = postJson(loginEndpoint, body)
        if (response.optString("status") != "success") {
            val message = response.optString("message", "Login failed")
            val code = response.optString("code")
            val statusCode = response.optInt("statusCode", 0)
            // A deleted account is detected by code or by message text, before the account limit.
            val accountDeleted = code == "ACCOUNT_DELETED" ||
                code == "ACCOUNT_DELETION_PENDING" ||
                message.contains("permanently deleted", ignoreCase = true) ||
                message.contains("account deleted", ignoreCase = true) ||
                message.contains("scheduled for deletion", ignoreCase = true)
            val limitReached = code == "DEVICE_ACCOUNT_LIMIT_EXCEEDED" ||
                message.contains("Maximum account", ignoreCase = true) ||
                message.contains("limit reached", ignoreCase = true)
            if (accountDeleted) {
                // The server's account details win; blank fields fall back to the signed-in profile.
                val account = response.optJSONObject("account")
                val name = account?.optString("name")?.takeUnless { it.isBlank() } ?: displayName
                val email = account?.optString("email")?.takeUnless { it.isBlank() } ?: email
                val photo = account?.optString("photo")?.takeUnless { it.isBlank() } ?: photoUrl
                loginState.value = AccountDeletedResult(message, ExistingAccountInfo(name, email, photo))
                return
            }
            if (limitReached) {
                val accounts = ArrayList<ExistingAccountInfo>()
                val array = response.optJSONArray("existingAccounts")
                if (array != null) {
                    for (i in 0 until array.length()) {
                        val item = array.optJSONObject(i) ?: continue
                        accounts.add(ExistingAccountInfo(item.optString("name", "Registered User"), item.optString("email", ""),
                            item.optString("photo").takeUnless { it.isBlank() }))
                    }
                }
                loginState.value = AccountLimitReached(message, response.optInt("maxAccounts", 1), accounts)
                return
            }
            loginState.value = TransactionErrorResult(
                if (statusCode == 429) "Too many attempts. Please wait a minute and try again." else message
            )
            return
        }
        // Only a successful sync saves the token and drops the referral code, so a failed one keeps
        // the code for the next attempt.
        DeviceIdentity.saveIdToken(prefs, idToken)
        prefs.edit().remove("pending_referral_code")
            .putBoolean("isTutorialCompleted", true)
            .putBoolean("tutorial_completed", true).apply()
    } catch (e: CancellationException) {
        return
    } catch (e: Exception) {
        loginState.value = TransactionErrorResult(e.message ?: "Network connection issue. Please check your internet connection.")
        return
    }
    // The same flags go to app_prefs; a failure here does not undo the login.
    runCatching {
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("tutorial_completed", true)
            .putBoolean("isTutorialCompleted", true)
            .putBoolean("user_has_logged_out", false).apply()
    }
    val isNewUser = response.optString("action").equals("register", ignoreCase = true) ||
        response.optBoolean("isNewUser", false)
    // A missing, zero or negative bonus becomes 150; it is kept only for a new account.
    if (isNewUser) {
        prefs.edit().putInt("pending_signup_bonus", response.optInt("signupBonus", 0).takeIf { it > 0 } ?: 150).apply()
    }
    loginState.value = LoginSuccess
}

/** Posts the JSON body and reads the JSON reply, error replies too; the HTTP status goes in as statusCode. */
private suspend fun postJson(url: String, body: JSONObject): JSONObject = withContext(Dispatchers.IO) {
    val con = URL(url).openConnection() as HttpURLConnection
    try {
        con.requestMethod = "POST"
        con.setRequestProperty("Content-Type", "application/json")
        con.doOutput = true
        con.outputStream.use { it.write(body.toString().toByteArray()) }
        val stream = if (con.responseCode < 400) con.inputStream else con.errorStream
        val reply = JSONObject(stream?.bufferedReader()?.use { it.readText() }.orEmpty().ifBlank { "{}" })
        if (!reply.has("statusCode")) reply.put("statusCode", con.responseCode)
        reply
    } finally {
        con.disconnect()
    }
}
