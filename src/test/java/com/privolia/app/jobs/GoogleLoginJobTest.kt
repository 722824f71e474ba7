/*
 * Covers Google sign-in in two ways. The first test launches the main activity from a referral
 * link, with the stub backend as the auth server and a Google account on the device's
 * AccountManager. It taps through the Google entry and its terms dialog. It then checks that the
 * backend created a new user referred by the link's owner and that Firebase is signed in as that
 * account. The second test hands a crafted activity result straight to GoogleSignInResultHandler
 * and checks the error text, the reset signing-in flag and that no user is signed in.
 */
package com.privolia.app.jobs

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import app.compose.lambdas2.LoginScreen
import app.config.BackendSettings
import app.config.SecurePrefsProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.privolia.app.ComposeMainActivity
import com.privolia.app.GoogleSignInResultHandler
import com.privolia.app.compose.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Sign-in with Google from the start: without Play services (as here) the app takes the browser flow. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GoogleLoginJobTest : JobTest() {
    @get:Rule val compose = createEmptyComposeRule()

    private fun shows(text: String) = server.await(text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        compose.mainClock.advanceTimeBy(10)
        // Matches the whole text; each poll steps the main looper and the compose clock by 10 ms
        // so the UI can advance.
        runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess
    }

    // The sign-in stores the tutorial flags in the secure preferences, which the provider keeps in a static.
    @After
    fun forgetPreferences() {
        SecurePrefsProvider.cachedPrefs = null
    }

    @Test
    fun continueWithGoogleSignsANewUserInWithTheLinksReferralCode() {
        shadowOf(server.context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Starts with no Firebase user, so any user afterwards comes from this sign-in.
        FirebaseAuth.getInstance().signOut()
        // Auth requests go to the stub backend.
        BackendSettings.authBaseUrl = backend.baseUrl()
        server.context.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE).edit().putBoolean("language_selected", true).commit()
        SecurePrefsProvider.get(server.context).edit().putBoolean("isTutorialCompleted", true).commit()
        val ana = backend.addUser("ana@example.com", "secret", "Ana")
        // The device's only Google account; its address is the one that the new backend user and
        // the Firebase user must have.
        shadowOf(AccountManager.get(server.context)).addAccount(Account("new@example.com", "com.google"))
        // The referrer's code in lower case; the stored pending code is upper-cased, so the link's
        // case must not matter.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://main-site.example/ref/" + ana.referralCode.lowercase()))
            .setClass(server.context, ComposeMainActivity::class.java)
        ActivityScenario.launch<ComposeMainActivity>(link).use {
            shows("Continue with Google")
            // The Google entry stands below the username and password form.
            compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Username"))).performScrollToNode(hasText("Continue with Google"))
            compose.onNodeWithText("Continue with Google").performClick()
            shows("View Terms and Conditions")
            // Narrowed to the button under a container that also holds the secure Google sign-in
            // text, so no other button with that label matches.
            compose.onNode(hasText("AGREE AND CONTINUE") and hasAnyAncestor(hasAnyChild(hasText("secure Google sign-in", substring = true))))
                .performClick()
            // Home greets the new user.
            shows("Welcome")
        }
        // single fails unless exactly one backend user has the new account's address.
        val user = backend.users().single { it.email == "new@example.com" }
        // The link's referral is attached to the new user.
        assertEquals(ana.uid, user.referredBy)
        assertEquals("new@example.com", FirebaseAuth.getInstance().currentUser?.email)
    }
}

/** The Google sign-in intent's result, as Play services' sign-in activity returns it. */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleSignInResultTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    @Test
    fun aResultWithoutATokenShowsItsError() {
        // No Firebase user exists before the result, so one afterwards could only come from it.
        FirebaseAuth.getInstance().signOut()
        val vm = LoginViewModel(server.context)
        compose.setContent { LoginScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), {}, {}, null, vm) }
        // Starts true as if a sign-in were running; the handler must set it back to false.
        val signingIn = mutableStateOf(true)
        // The served library reads the signed-in account from this extra; a default account has no ID token.
        val data = Intent().putExtra("googleSignInAccount", GoogleSignInAccount.createDefault())
        // The handler is invoked directly with RESULT_OK, without going through an activity
        // launcher.
        GoogleSignInResultHandler(vm, server.context, signingIn, mutableStateOf("")).invoke(ActivityResult(Activity.RESULT_OK, data))
        // The error reaches the screen through the view model that the screen and the handler
        // share.
        compose.onNodeWithText("Google Sign-In failed: No ID token returned.").assertExists()
        assertEquals(false, signingIn.value)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
