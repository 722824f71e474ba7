/*
 * Resets the earn screen's offer state whenever the Firebase signed-in user id changes.
 */
package app.state

import com.google.firebase.auth.FirebaseAuth
import com.privolia.app.compose.viewmodel.EarnViewModel

class AuthChangeListener(private val viewModel: EarnViewModel) : FirebaseAuth.AuthStateListener {

    override fun onAuthStateChanged(auth: FirebaseAuth) {
        // Sign-out gives an empty id, so it counts as a user change too.
        val userId = auth.currentUser?.uid?.trim().orEmpty()
        if (userId == viewModel.lastUserId) return

        viewModel.lastUserId = userId
        viewModel.offerCache.clear()
        viewModel.refreshStartedOffers(force = true)
        viewModel.selectTab(viewModel.mutableCategory.value, force = true)
    }
}
