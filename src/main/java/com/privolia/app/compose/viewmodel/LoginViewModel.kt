/*
 * Signs users in with a username and password against the backend login endpoint, then signs into
 * Firebase Auth with credentials from the response. Progress and results go out through an
 * AuthState flow. A device id and session id are read from preferences at construction. The FCM
 * token comes from preferences or Firebase Messaging and is fetched again, with retries, before
 * each sign-in. The Google path only sets an in-progress state and hands the ID token and referral
 * code to ViewModelActionLambda.loginAction.
 */
package com.privolia.app.compose.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.config.BackendSettings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import app.config.DeviceIdentity as DeviceIds
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.state.ActionInProgress
import app.state.AuthState
import app.state.LoginState
import app.state.TransactionErrorResult
import app.state.ViewModelActionLambda

@HiltViewModel
class LoginViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    /**
     * Internal, so code elsewhere in the module, not only this class, may set it; the UI reads
     * state.
     */
    internal val loginState = MutableStateFlow<AuthState>(LoginState.Idle)
    val state: StateFlow<AuthState> = loginState.asStateFlow()

    /**
     * Plain holders set from outside; signIn uses its own parameters, not these username and
     * password fields.
     */
    var username = ""
    var password = ""
    var displayName = ""
    var phoneNumber = ""
    // The Google sign-in's Firebase ID token and profile, sent by syncUser.
    var idToken = ""
    var email = ""
    var photoUrl = ""

    /**
     * Joined directly with api/auth/login, so it must end with a slash.
     */
    private val authBaseUrl = BackendSettings.authBaseUrl
    internal val auth = FirebaseAuth.getInstance()
    val loginEndpoint = "${authBaseUrl}api/auth/login"
    private val prefs by lazy {
        application.getSharedPreferences("zroyal_prefs", Context.MODE_PRIVATE)
    }
    var deviceId  = ""
    var sessionId = ""
    var fcmToken  = ""

    init {
        // Read from the shared preferences once here and sent unchanged with every signIn request
        // as deviceId and sessionId.
        deviceId       = DeviceIds.getOrCreateDeviceId(preferences(), null)
        sessionId      = DeviceIds.getOrCreateDeviceToken(preferences())
        // Any failure reading preferences or requesting the token is swallowed, and fcmToken stays
        // empty.
        runCatching {
            val stored = preferences().getString("fcmToken", "").orEmpty()
            if (stored.isNotEmpty()) {
                fcmToken = stored
            } else {
                // Asynchronous: the field is set later and is not written to preferences, so a
                // sign-in can start before it arrives; signIn therefore calls fetchFcmToken.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        fcmToken = task.getResult() ?: ""
                    }
                }
            }
        }
    }

    // A failed attempt is retried after a short delay; an empty token is requested again.
    internal suspend fun fetchFcmToken(retries: Int): String {
        try {
            val stored = preferences().getString("fcmToken", "").orEmpty()
            // A stored token wins and is returned without updating the fcmToken field.
            if (stored.isNotEmpty()) return stored

            var attempt = 0
            while (attempt < retries) {
                try {
                    val token = FirebaseMessaging.getInstance().token.await()
                    if (!token.isNullOrEmpty()) {
                        fcmToken = token
                        preferences().edit().putString("fcmToken", fcmToken).apply()
                        return token
                    }
                } catch (_: Exception) {
                    // Only a thrown exception counts as an attempt; with retries = 3, the first
                    // two failures each wait 800 ms and the third ends the loop.
                    attempt++
                    if (attempt < retries) delay(800L)
                }
            }
        } catch (_: Throwable) { }

        // Reached when every attempt failed or an outer error occurred; returns whatever the field
        // holds, possibly the value set by init's listener or an empty string.
        return fcmToken
    }

    fun signIn(username: String, password: String, referralCode: String = "") {
        loginState.value = LoginState.Loading
        viewModelScope.launch {
            try {
                val resolvedFcmToken = fetchFcmToken(3)
                val requestBody = JSONObject().apply {
                    // The username is trimmed; the password is sent exactly as typed.
                    put("username",   username.trim())
                    put("password",   password)
                    put("deviceId",   deviceId)
                    put("sessionId",  sessionId)
                    put("fcmToken",   resolvedFcmToken)
                    put("devicePing", false)
                    // Example: " ab12 " becomes "AB12"; Locale.ROOT keeps the upper-casing
                    // independent of the device language.
                    put("referralCode", referralCode.trim().uppercase(Locale.ROOT))
                }
                // The blocking HTTP exchange runs on the IO dispatcher; finally disconnects even
                // when writing or reading throws.
                val loginResponse = withContext(Dispatchers.IO) {
                    val con = URL("${authBaseUrl}api/auth/login").openConnection() as HttpURLConnection
                    try {
                        con.requestMethod = "POST"
                        con.setRequestProperty("Content-Type", "application/json")
                        con.doOutput = true
                        con.outputStream.use { it.write(requestBody.toString().toByteArray()) }
                        // For status 400 and above the body is read from errorStream, because
                        // inputStream throws for those codes; a null stream yields an empty
                        // string.
                        val stream = if (con.responseCode < 400) con.inputStream else con.errorStream
                        // A blank body becomes {}, so optBoolean gives false and the error branch
                        // shows the generic message; a body that is not JSON throws and lands in
                        // the catch below.
                        JSONObject(stream?.bufferedReader()?.use { it.readText() }.orEmpty().ifBlank { "{}" })
                    } finally {
                        con.disconnect()
                    }
                }
                if (loginResponse.optBoolean("success", false)) {
                    // Fields come from the user object when present; the top-level fields are used
                    // only when user is absent, not when a field inside it is empty.
                    val userObj = loginResponse.optJSONObject("user")
                    val uid      = userObj?.optString("uid",      "")
                        ?: loginResponse.optString("uid", "")
                    // Shadows the parameter, so Success carries the server's username, which may
                    // be empty.
                    val username = userObj?.optString("username", "")
                        ?: loginResponse.optString("username", "")
                    val name     = userObj?.optString("name",     "")
                        ?: loginResponse.optString("name", "")

                    // Firebase sign-in is tried only with a non-blank uid: the custom token first,
                    // then the returned email and password, with every failure swallowed.
                    if (uid.isNotBlank()) {
                        var signedIn  = false
                        try {
                            val customToken = loginResponse.optString("customToken", "")
                            if (customToken.isNotBlank()) {
                                auth.signInWithCustomToken(customToken).await()
                                signedIn = true
                            }
                        } catch (_: Exception) { }

                        if (!signedIn) {
                            val firebaseEmail    = loginResponse.optString("firebaseEmail", "")
                            val firebasePassword = loginResponse.optString("firebasePassword", "")
                            if (firebaseEmail.isNotBlank() && firebasePassword.isNotBlank()) {
                                try {
                                    auth.signInWithEmailAndPassword(firebaseEmail, firebasePassword).await()
                                    signedIn = true
                                } catch (_: Exception) { }
                            }
                        }
                    }

                    // Set on any success response, whether or not either Firebase sign-in ran or
                    // succeeded.
                    loginState.value = LoginState.Success(username, name)

                } else {
                    // Known server error codes map to fixed messages; any other code, or none,
                    // gives the generic one.
                    val err = loginResponse.optString("error", "")
                    loginState.value = LoginState.Error(
                        when (err) {
                            "invalid_credentials"       -> "Invalid username or password."
                            "rate_limited"              -> "Too many attempts. Please wait a minute."
                            "user_not_found"            -> "Account not found."
                            else                        -> "Login failed. Please try again."
                        }
                    )
                }
            } catch (e: Exception) {
                val msg = e.message ?: ""
                loginState.value = LoginState.Error(
                    when {
                        // Checks run top to bottom and the first match wins; for example, a
                        // message containing 401, or invalid in any case, yields the credentials
                        // message.
                        msg.contains("401") || msg.contains("invalid", ignoreCase = true) ->
                            "Invalid username or password."
                        msg.contains("timeout", ignoreCase = true) ->
                            "Connection timed out. Please try again."
                        msg.contains("network", ignoreCase = true) ||
                        msg.contains("unable to resolve", ignoreCase = true) ->
                            "No internet connection."
                        else -> "Login failed. Please try again."
                    }
                )
            }
        }
    }

    fun showError(message: String) {
        loginState.value = LoginState.Error(message)
    }

    /**
     * The Google sign-in with the account's ID token: Firebase Auth's Google credential, then the
     * backend sync with the referral code (loginAction).
     */
    fun signInWithGoogle(idToken: String, referralCode: String) {
        // Uses ActionInProgress rather than LoginState.Loading; the launched coroutine passes this
        // view model to loginAction.
        loginState.value = ActionInProgress
        viewModelScope.launch { ViewModelActionLambda().loginAction(this@LoginViewModel, idToken, referralCode) }
    }

    /** A Google sign-in failure, shown in the Google sign-in sheet. */
    fun setError(message: String) {
        // Unlike showError, which sets LoginState.Error, this publishes a TransactionErrorResult.
        loginState.value = TransactionErrorResult(message)
    }

    internal fun preferences(): SharedPreferences = prefs
}
