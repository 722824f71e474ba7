/*
 * Runs three suspend actions for view models: Google sign-in, an account deletion request and a
 * support ticket. The class keeps no state of its own and reads each collaborator and state holder
 * from the view model it is given. The deletion and support actions gather the same inputs before
 * calling the API: an ID token fetched on the IO dispatcher, two device identifiers, and the
 * "isVpn" and "isSslProxy" flags from auth preferences. Each action turns the response's "status"
 * field, or a thrown exception, into a callback, a state change or an emitted event, using a fixed
 * fallback text when there is no usable message.
 */
package app.state

import android.app.Application
import com.privolia.app.compose.viewmodel.ProfileViewModel
import com.privolia.app.compose.viewmodel.SupportViewModel
import com.privolia.app.models.AppGson
import com.privolia.app.models.DeleteAccountResponse
import app.config.DeviceIdentity
import workutils.WorkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.GoogleAuthProvider
import com.privolia.app.compose.viewmodel.LoginViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class ViewModelActionLambda {

    /**
     * Signs in to Firebase with the Google ID token, then caches the user's token and profile
     * fields on the view model. On success it does not set loginState itself; only the failure
     * paths write an error to it.
     */
    suspend fun loginAction(loginViewModel: LoginViewModel, googleIdToken: String, referralCode: String) {
        val stateFlow = loginViewModel.loginState
        val auth = loginViewModel.auth
        try {
            val googleCredential = GoogleAuthProvider.getCredential(googleIdToken, null)
            auth.signInWithCredential(googleCredential).await()
            val user = auth.currentUser
            if (user == null) {
                stateFlow.value = TransactionErrorResult("Sign-in failed. User is null.")
                return
            }
            // Passing true forces Firebase to refresh the token instead of returning a cached one;
            // a null token becomes an empty string, which is still stored and saved.
            val tokenResult = user.getIdToken(true).await()
            val token = tokenResult.token ?: ""
            loginViewModel.idToken = token
            loginViewModel.displayName = user.displayName ?: "Nova User"
            loginViewModel.email = user.email ?: ""
            loginViewModel.photoUrl = user.photoUrl?.toString() ?: ""
            DeviceIdentity.saveIdToken(loginViewModel.preferences(), token)
            loginViewModel.fcmToken = loginViewModel.fetchFcmToken(1)
            // The sync runs in viewModelScope, so this method returns without waiting for it, and
            // errors thrown by syncUser are not caught by the try below.
            loginViewModel.viewModelScope.launch {
                loginViewModel.syncUser(referralCode)
            }
        } catch (ex: CancellationException) {
            // Cancellation leaves the state untouched.
        } catch (ex: Exception) {
            stateFlow.value = TransactionErrorResult(WorkUtils.toUserMessage(ex.message, "Sign-in failed. Please try again."))
        }
    }

    /**
     * Submits a delete-account request and reports the outcome only through onResult as (success,
     * message), on both the normal and the exception path.
     */
    suspend fun profileAction(
        profileViewModel: ProfileViewModel,
        username: String,
        email: String,
        onResult: (Boolean, String) -> Unit
    ) {
        try {
            val application = profileViewModel.getApplication<Application>()
            // The ID token is read on the IO dispatcher to keep that lookup off the caller's
            // thread.
            val idToken = withContext(Dispatchers.IO) {
                // A null token turns into an empty string and is still sent with the request.
                IdTokenFetchLambda2(profileViewModel, false)() ?: ""
            }
            val deviceId = DeviceIdentity.getOrCreateDeviceId(profileViewModel.authPrefs(), null)
            val stableDeviceId = DeviceIdentity.getOrCreateDeviceToken(profileViewModel.authPrefs())
            val vpnStatus = profileViewModel.authPrefs().getBoolean("isVpn", false)
            val sslStatus = profileViewModel.authPrefs().getBoolean("isSslProxy", false)
            // The API result is turned into JSON text and parsed again with Gson into
            // DeleteAccountResponse.
            val response: DeleteAccountResponse = AppGson.instance.fromJson(profileViewModel.api.deleteAccount(
                application,
                idToken,
                deviceId,
                stableDeviceId,
                vpnStatus,
                sslStatus,
                username,
                email
            ).toString(), DeleteAccountResponse::class.java)
            // Only the exact status "success" counts as success; a message that is null or blank,
            // such as "  ", is replaced by the default text about 7 days.
            if (response.status == "success") {
                val message = response.message?.takeIf { !it.isBlank() }
                    ?: "Delete request received. Action will be taken within 7 days."
                // The profile is refreshed before onResult runs, so the caller sees the request
                // accepted after the refresh has been started.
                profileViewModel.refresh(true)
                onResult(true, message)
            } else {
                onResult(
                    false,
                    response.message?.takeIf { !it.isBlank() } ?: "Failed to submit delete request."
                )
            }
        } catch (ex: Exception) {
            onResult(
                false,
                WorkUtils.toUserMessage(
                    ex.localizedMessage,
                    "Failed to submit delete request. Please try again."
                )
            )
        }
    }

    /**
     * The state argument is a snapshot used only on failure, to put it back with isLoading false;
     * on success the form is reset instead.
     */
    suspend fun supportAction(
        supportViewModel: SupportViewModel,
        subject: String,
        email: String,
        message: String,
        state: SupportSuccessState?
    ) {
        val stateFlow = supportViewModel.mutableState
        val events = supportViewModel.mutableEvents
        try {
            val application = supportViewModel.getApplication<Application>()
            val api = supportViewModel.api
            val idToken = withContext(Dispatchers.IO) {
                IdTokenFetchLambda2(supportViewModel, false)() ?: ""
            }
            val deviceId = DeviceIdentity.getOrCreateDeviceId(supportViewModel.authPrefs(), null)
            val stableDeviceId = DeviceIdentity.getOrCreateDeviceToken(supportViewModel.authPrefs())
            val vpnStatus = supportViewModel.authPrefs().getBoolean("isVpn", false)
            val sslStatus = supportViewModel.authPrefs().getBoolean("isSslProxy", false)
            val response: JSONObject = api.createSupportTicket(
                application,
                idToken,
                deviceId,
                stableDeviceId,
                subject,
                email,
                message,
                vpnStatus,
                sslStatus
            )
            // optString returns an empty string for a missing key, so a response without "status"
            // takes the failure branch.
            if (response.optString("status") == "success") {
                val serverMessage = response.optString("message", "Ticket created successfully!")
                events.emit(
                    TicketCreated(
                        if (!serverMessage.isBlank()) serverMessage else "Ticket created successfully!"
                    )
                )
                supportViewModel.resetForm(submitted = true)
            } else {
                // When state is null the state flow is left as it is and only the error event is
                // emitted.
                if (state != null) {
                    stateFlow.value = state.copy(isLoading = false)
                }
                events.emit(
                    ShowErrorEvent(
                        response.optString(
                            "message",
                            "Failed to create ticket"
                        )
                    )
                )
            }
        } catch (ex: Exception) {
            if (state != null) {
                stateFlow.value = state.copy(isLoading = false)
            }
            events.emit(
                ShowErrorEvent(
                    WorkUtils.toUserMessage(
                        ex.message,
                        "Connection error. Please try again."
                    )
                )
            )
        }
    }
}
