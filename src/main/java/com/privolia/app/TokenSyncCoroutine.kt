/*
 * Two suspend routines call the backend with a Firebase ID token kept in secure preferences.
 * syncDeviceToken sends the push token together with the stored device identity. validateAccount
 * settles on an ID token, saves it, and turns two concurrent backend lookups into a single
 * SplashState.
 */
package com.privolia.app

import com.google.firebase.auth.FirebaseUser
import com.privolia.app.compose.viewmodel.SplashViewModel
import app.config.DeviceIdentity as AuthStore
import app.config.BackendSettings
import android.content.Context
import app.config.DeviceIdentity
import app.config.PayloadEncryptor
import app.config.SecurePrefsProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import app.state.SplashError
import app.state.SplashIdle
import app.state.SplashState

class TokenSyncCoroutine {
    suspend fun syncDeviceToken(ctx: Context, token: String) {
        try {
            val prefs = SecurePrefsProvider.get(ctx)
            val deviceID = DeviceIdentity.getOrCreateDeviceId(prefs, null)
            val deviceToken = DeviceIdentity.getOrCreateDeviceToken(prefs)
            val idToken = DeviceIdentity.getIdToken(prefs)

            // Nothing is sent until both a device id and a stored ID token exist, and any
            // exception is swallowed, so a token update never throws to its caller.
            if (deviceID.isNotEmpty() && idToken.isNotEmpty()) {
                val payload = JSONObject().apply {
                    put("idToken", idToken)
                    put("deviceID", deviceID)
                    put("deviceToken", deviceToken)
                    put("fcmToken", token)
                    put("updateToken", true)
                }

                PayloadEncryptor.send(ctx, BackendSettings.tokenSyncUrl, payload)
            }
        } catch (_: Exception) {
        }
    }

    suspend fun validateAccount(vm: SplashViewModel, firebaseUser: FirebaseUser): SplashState = coroutineScope {
        // Cached token first, then a forced refresh, then the stored one
        val token = runCatching { firebaseUser.getIdToken(false).await().token ?: "" }.getOrDefault("").takeIf(String::isNotBlank)
            ?: runCatching { firebaseUser.getIdToken(true).await().token ?: "" }.getOrDefault("").takeIf(String::isNotBlank)
            ?: DeviceIdentity.getIdToken(vm.prefs)

        // The token is blank here only when all three sources gave nothing, leaving no session to
        // validate.
        if (token.isBlank()) return@coroutineScope SplashIdle

        DeviceIdentity.saveIdToken(vm.prefs, token)

        // Both fetches start at once. runCatching inside each async keeps one failure from
        // cancelling the other or the scope, and coroutineScope still waits for both children even
        // after an early return.
        val authResultDeferred = async {
            runCatching { vm.fetchStartupState(token) }
        }

        val profileDeferred = async {
            runCatching {
                vm.fetchUserStatus(token)
            }
        }

        val authResult = authResultDeferred.await().getOrElse {
            return@coroutineScope SplashError("Backend validation failed. Please try again.")
        }
        // A non-null startup state wins outright. The profile result matters only when the startup
        // state is null, and a null profile result as well yields SplashIdle.
        if (authResult != null) return@coroutineScope authResult

        val profileResult = profileDeferred.await().getOrElse {
            return@coroutineScope SplashError("Account validation failed. Please try again.")
        }
        profileResult ?: SplashIdle
    }
}
