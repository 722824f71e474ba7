package app.compose.lambdas2

// Functions of ViewModelEffect.kt that nothing calls and that can't compile, so this file stays out
// of the build (pending.txt): the Google sign-in effects, whose flow (signInWithGoogle,
// LoginViewModel's token and offer-sync members) no file holds, and processEntries, whose
// EntryMarker and EntryStep no file holds.
// Also loginAction, moved here from app/state/ViewModelActionLambda.kt so that its profileAction
// (ProfileViewModel.deleteAccount) and supportAction build: loginAction is another Google sign-in
// effect (LoginViewModel's stateFlow, token fields, fcmTokenFor and syncUser no file holds; nothing
// calls it).

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.config.ConfigHelper
import app.model.EntryMarker
import app.state.TransactionErrorResult
import com.privolia.app.compose.viewmodel.LoginViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import app.config.ConfigUtils
import app.util.ToUserMessage
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun signInWithGoogleEffect(
    ctx: Context,
    vm: LoginViewModel,
    onSuccess: () -> Unit,
    isProcessing: MutableState<Boolean>,
    extra: MutableState<String>
) {
    isProcessing.value = true
    // isProcessing is reset only through this callback.
    signInWithGoogle(ctx, vm, extra.value, onSuccess) { isProcessing.value = false }
}

internal suspend fun completeFirebaseSignIn(
    viewModel: LoginViewModel,
    extra: String
) {
    val uiState = viewModel.mutableUiState
    try {
        val user = viewModel.auth.currentUser
        if (user == null) {
            uiState.value = TransactionErrorResult("Sign-in failed. User is null.")
            return
        }
        // Passing true forces a fresh token instead of a cached one.
        val idTokenResult = user.getIdToken(true).await()
        // A missing token is stored and saved as an empty string.
        val idToken = idTokenResult.token ?: ""
        viewModel.idToken = idToken
        viewModel.displayName = user.displayName ?: "Acme User"
        viewModel.email = user.email ?: ""
        viewModel.photoUrl = user.photoUrl?.toString() ?: ""
        ConfigHelper.saveToken(viewModel.prefs, idToken)
        viewModel.fcmToken = viewModel.getFcmToken(1)
        // Launched in viewModelScope so the offer sync is not cancelled with the caller's scope.
        viewModel.viewModelScope.launch {
            viewModel.completeOfferSync(extra)
        }
    } catch (_: CancellationException) {
        return
    } catch (error: Exception) {
        uiState.value = TransactionErrorResult(
            error.message ?: "Sign-in failed. Please try again."
        )
    }
}

internal suspend fun processEntries(
    value: Any?,
    entries: List<Any?>,
    results: ArrayList<EntryMarker>
): Any? {
    var current = value
    for (entry in entries) {
        // Every entry must be an EntryStep or the cast throws; an empty list returns value
        // unchanged.
        val step = entry as EntryStep
        if (step.accepts(current)) {
            results.add(EntryMarker(1, null))
            // Each accepted step gets one marker, and its output becomes the input of the next
            // step.
            current = step.apply(current)
        }
    }
    return current
}

internal suspend fun loginAction(loginViewModel: LoginViewModel, googleIdToken: String, referralCode: String) {
    val stateFlow = loginViewModel.stateFlow
    val auth = loginViewModel.auth
    try {
        val googleCredential = GoogleAuthProvider.getCredential(googleIdToken, null)
        // Waits for the Firebase sign-in to finish, so currentUser below reflects this
        // credential.
        auth.signInWithCredential(googleCredential).await()
        val user = auth.currentUser
        if (user == null) {
            stateFlow.value = TransactionErrorResult("Sign-in failed. User is null.")
            return
        }
        // Passing true forces a fresh ID token from the server instead of a cached one.
        val tokenResult = user.getIdToken(true).await()
        // A missing token is stored as an empty string, so the saved auth token is never null.
        val token = tokenResult.token ?: ""
        loginViewModel.idToken = token
        loginViewModel.displayName = user.displayName ?: "Nova User"
        loginViewModel.email = user.email ?: ""
        loginViewModel.photoUrl = user.photoUrl?.toString() ?: ""
        ConfigUtils.saveAuthToken(loginViewModel.prefs(), token)
        loginViewModel.sessionId = loginViewModel.fcmTokenFor(1)
        // syncUser runs in the view model's own scope. This call returns without waiting for
        // it, and its failures do not reach the catch blocks here.
        loginViewModel.viewModelScope.launch {
            loginViewModel.syncUser(referralCode)
        }
    } catch (ex: CancellationException) {
        // Cancellation leaves the state untouched.
    } catch (ex: Exception) {
        // Cancellation is caught above, so only real failures set the error state.
        stateFlow.value = TransactionErrorResult(ToUserMessage(ex.message, "Sign-in failed. Please try again."))
    }
}
