/*
 * Returns a Firebase ID token using up to three sources in order: the current user's token with
 * the requested refresh flag, then a forced refresh, and then the token last saved in preferences.
 * Each fresh, non-blank token is saved before it is returned, and any exception moves on to the
 * next source.
 */
package app.state

import com.google.firebase.auth.FirebaseAuth
import com.privolia.app.compose.viewmodel.OfferwallViewModel

import kotlinx.coroutines.tasks.await

import app.config.PreferenceStore

suspend fun IdTokenFetcher(forceRefresh: Boolean, viewModel: OfferwallViewModel): String? {
    try {
        val currentUser = FirebaseAuth.getInstance().currentUser
        if (currentUser != null) {
            val result = currentUser.getIdToken(forceRefresh).await()
            val token = result?.token
            if (!token.isNullOrBlank()) {
                PreferenceStore.saveIdToken(viewModel.preferences(), token)
                return token
            }
        }
    } catch (e: Exception) {
        // fall through to the forced refresh
    }
    try {
        val currentUser = FirebaseAuth.getInstance().currentUser
            ?: return PreferenceStore.getStoredIdToken(viewModel.preferences())
        val result = currentUser.getIdToken(true).await()
        val s = result?.token
        if (!s.isNullOrBlank()) {
            PreferenceStore.saveIdToken(viewModel.preferences(), s)
            return s
        }
    } catch (e: Exception) {
        // fall through to the stored token
    }
    return PreferenceStore.getStoredIdToken(viewModel.preferences())
}
