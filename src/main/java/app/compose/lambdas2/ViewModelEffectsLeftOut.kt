package app.compose.lambdas2

// Functions of ViewModelEffect.kt that nothing calls and that can't compile, so this file stays out
// of the build (pending.txt): the Google sign-in effects, whose flow (signInWithGoogle,
// LoginViewModel's token and offer-sync members) no file holds, and processEntries, whose
// EntryMarker and EntryStep no file holds.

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

