/*
 * Drives the login screen against the in-process backend. signIn points the auth base URL at the
 * backend, clears any Firebase session, stores an FCM token, then types the credentials and
 * presses the consent button. Success is observed through the loggedIn counter, which the screen's
 * login callback increments, and through the Firebase Auth current user. The tests cover a
 * referral code passed in as from a link, a wrong password and an empty username.
 */
package com.privolia.app.jobs

import android.app.Application
import android.content.Context
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.compose.lambdas2.LoginScreen
import app.config.BackendSettings
import com.google.firebase.auth.FirebaseAuth
import com.privolia.app.compose.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginJobTest : JobTest() {
    @get:Rule val compose = createComposeRule()
    /**
     * Counts calls of the screen's second argument, the login callback. It stays 0 on refusal.
     */
    private var loggedIn = 0

    /** The login screen as the activity opens it from a referral link, signing in as user/password. */
    private fun signIn(user: String, password: String, referralCode: String?) {
        // The auth base URL is set here; JobsBackend only sets the API base URL.
        BackendSettings.authBaseUrl = backend.baseUrl()
        // Firebase Auth starts with no current user, so the null checked after a refusal is not
        // left over from an earlier sign-in.
        FirebaseAuth.getInstance().signOut()
        // commit() writes synchronously, so the token is stored before the view model is
        // constructed on the next line.
        server.context.getSharedPreferences("zroyal_prefs", Context.MODE_PRIVATE).edit().putString("fcmToken", "fcm-1").commit()
        val vm = LoginViewModel(server.context)
        compose.setContent { LoginScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), { loggedIn++ }, {}, referralCode, vm) }
        compose.onNodeWithText("Username").performTextInput(user)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("AGREE AND CONTINUE").performClick()
    }

    @Test
    fun aKnownUserSignsInWithTheLinksReferralCode() {
        val ana = backend.addUser("ana", "pw", "Ana")
        val bob = backend.addUser("bob", "secret", "Bob")
        // Ana's code is passed lowercased, yet Bob ends up referred by Ana, so the code matches
        // regardless of case.
        signIn("bob", "secret", ana.referralCode.lowercase())
        // waitForIdle inside the condition lets composition settle on each poll, alongside the
        // looper idling that await does.
        server.await("logged in") { compose.waitForIdle(); loggedIn == 1 }
        assertEquals(bob.uid, FirebaseAuth.getInstance().currentUser?.uid)
        assertEquals(ana.uid, bob.referredBy)
    }

    @Test
    fun aWrongPasswordShowsTheRefusal() {
        backend.addUser("bob", "secret", "Bob")
        signIn("bob", "nope", null)
        // runCatching turns a failing assertExists into false, so await keeps polling instead of
        // failing on the first try.
        server.await("refused") { runCatching { compose.onNodeWithText("Invalid username or password.").assertExists() }.isSuccess }
        assertEquals(0, loggedIn)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun anEmptyUsernameCannotBeSent() {
        signIn("", "secret", null)
        // With an empty username the button is disabled, so the click in signIn sent nothing.
        compose.onNodeWithText("AGREE AND CONTINUE").assertIsNotEnabled()
        assertEquals(0, loggedIn)
    }
}
