/*
 * Launches ComposeMainActivity through ActivityScenario and checks where the start leads. It
 * covers language selection, the tutorial, sign-in, home, the maintenance and update blocks, the
 * offline retry, the chosen locale, push-feature extras and back handling. The `init` block grants
 * notification permission and signs Firebase out, so each test's own `server.signIn` decides
 * whether the start is signed in. `chooseLanguage` writes the flags that skip the language screen
 * and, unless told otherwise, the tutorial. `shows` polls the screen while moving both the looper
 * and the Compose clock.
 */
package com.privolia.app.jobs

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.ads.AdPolicy
import app.config.BackendSettings
import app.config.SecurePrefsProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.privolia.app.ComposeMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.util.Locale

/** Start-up routing through the activity, launched through the manifest's application. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartupJobTest : JobTest() {
    /**
     * The rule creates no content itself, because the activity is launched separately by
     * ActivityScenario.
     */
    @get:Rule val compose = createEmptyComposeRule()

    init {
        shadowOf(server.context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        FirebaseAuth.getInstance().signOut()
    }

    private fun chooseLanguage(tutorialDone: Boolean = true) {
        // `commit` writes synchronously, so the flags are in place before the activity reads them
        // at launch.
        server.context.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE).edit().putBoolean("language_selected", true).commit()
        SecurePrefsProvider.get(server.context).edit().putBoolean("isTutorialCompleted", tutorialDone).commit()
    }

    // Each step moves the looper's clock, which the wait's deadline reads, by 10 ms: 1000 steps in all.
    private fun shows(text: String) = server.await(text) {
        // Moving only one clock would leave work scheduled on the other unrun.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        compose.mainClock.advanceTimeBy(10)
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Fails, naming the text, if any node contains it.
     */
    private fun absent(text: String) = assertTrue(text, compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty())

    /**
     * Adds the `notificationFeature` extra only when a feature is given. `use` closes the scenario
     * once `then` returns, so each launch starts a new activity.
     */
    private fun launch(feature: String? = null, then: () -> Unit) =
        ActivityScenario.launch<ComposeMainActivity>(Intent(server.context, ComposeMainActivity::class.java)
            .apply { if (feature != null) putExtra("notificationFeature", feature) }).use { then() }

    @Test
    fun aFreshInstallOpensTheLanguageSelection() = launch { shows("Choose your language") }

    @Test
    fun signedOutTheStartLeadsToSignInAndSignedInToHome() {
        chooseLanguage()
        backend.adsConfig = JsonObject().apply { addProperty("enabled", true); addProperty("maxAdsPerSession", 3) }
        launch { shows("AGREE AND CONTINUE") }
        // Even signed out, the start has fetched and cached the backend's ads config.
        assertEquals(3, AdPolicy.cachedAdsConfig?.maxAdsPerSession)
        backend.addUser("ana@example.com", "secret", "Ana")
        server.signIn("ana@example.com", "secret")
        launch { shows("Welcome") }
        // A profile that can't be loaded leads to the sign-in.
        backend.failNext(503, 100)
        launch { shows("AGREE AND CONTINUE") }
    }

    @Test
    fun theFirstStartPagesThroughTheTutorialToTheSignInAndHome() {
        chooseLanguage(tutorialDone = false)
        // Points the auth requests at the test backend, so the sign-in form's login reaches the
        // seeded user.
        BackendSettings.authBaseUrl = backend.baseUrl()
        backend.addUser("ana", "secret", "Ana")
        launch {
            // The tutorial has two NEXT pages before GET STARTED.
            shows("NEXT")
            compose.onNodeWithText("NEXT").performClick()
            shows("NEXT")
            compose.onNodeWithText("NEXT").performClick()
            shows("GET STARTED")
            compose.onNodeWithText("GET STARTED").performClick()
            shows("AGREE AND CONTINUE")
            compose.onNodeWithText("Username").performTextInput("ana")
            compose.onNodeWithText("Password").performTextInput("secret")
            compose.onNodeWithText("AGREE AND CONTINUE").performClick()
            shows("Welcome")
        }
        // A later start goes straight home.
        launch { shows("Welcome") }
    }

    @Test
    fun maintenanceAndARequiredUpdateBlockTheStart() {
        chooseLanguage()
        backend.maintenance = true
        launch { shows("Under maintenance") }
        backend.maintenance = false
        // With both version codes set to 3, the start shows the update screen instead of going on.
        backend.minVersionCode = 3
        backend.latestVersionCode = 3
        launch { shows("Update Available") }
    }

    @Test
    fun offlineShowsTheRetryWhichGoesOnOnceOnline() {
        chooseLanguage()
        val connectivity = server.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current capabilities are saved so they can be restored. Empty capabilities then
        // stand for no connection.
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        launch {
            shows("Please check your connection")
            // Connection is restored before Retry, which then carries on to the sign-in.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
            compose.onNodeWithText("Retry").performClick()
            shows("AGREE AND CONTINUE")
        }
    }

    @Test
    fun theChosenLanguageAppliesFromTheStart() {
        chooseLanguage()
        server.context.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE).edit().putString("language_tag", "fr").commit()
        backend.addUser("ana@example.com", "secret", "Ana")
        server.signIn("ana@example.com", "secret")
        // The activity changes the JVM default locale, so the old one is restored in `finally` to
        // keep later tests in English.
        val before = Locale.getDefault()
        try {
            launch { shows("Bienvenue") }
            assertEquals("fr", Locale.getDefault().language)
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun eachPushFeatureOpensItsScreenOnceSignedInAndAnUnknownOneStaysHome() {
        chooseLanguage()
        backend.addUser("ana@example.com", "secret", "Ana")
        server.signIn("ana@example.com", "secret")
        // Each feature is launched in its own activity. "Leaderboard" with a capital letter is not
        // a known feature and stays on home, while "leaderboard" opens its screen, so matching is
        // case-sensitive.
        mapOf(
            "earn" to "No task found", "wallet" to "No withdrawal methods",
            "referral" to "INVITE FRIENDS NOW", "referral_history" to "Referral History", "profile" to "Account Details",
            "daily_bonus" to "Day 1", "promo_code" to "ENTER A GIFT CODE", "scratch_card" to "Milestones",
            "notifications" to "No notifications", "transaction_history" to "No transactions found",
            "support" to "Help & Support", "leaderboard" to "Leaderboard", "Leaderboard" to "Welcome"
        ).forEach { (feature, text) -> launch(feature) { shows(text) } }
    }

    @Test
    fun eachScreenShowsItsOwnTitle() {
        chooseLanguage()
        backend.addUser("ana@example.com", "secret", "Ana")
        server.signIn("ana@example.com", "secret")
        mapOf("notifications" to "Notifications", "referral" to "Invite Friends", "offerwall" to "Offerwalls", "wallet" to "Redeem Rewards")
            .forEach { (feature, title) ->
                launch(feature) {
                    shows(title)
                    // "Redeem Rewards" is the wallet's own title, so it is only checked absent on
                    // the other screens.
                    val others = listOf("Choose your language") + if (feature == "wallet") emptyList() else listOf("Redeem Rewards", "INSTANT WITHDRAWAL")
                    others.forEach(::absent)
                }
            }
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    fun signingOutFromTheProfileLeadsToTheSignInAndBackDoesNotReturn() {
        chooseLanguage()
        backend.addUser("ana@example.com", "secret", "Ana")
        server.signIn("ana@example.com", "secret")
        ActivityScenario.launch<ComposeMainActivity>(Intent(server.context, ComposeMainActivity::class.java)).use { scenario ->
            shows("Wallet")
            compose.onAllNodesWithText("Profile").onFirst().performClick()
            shows("Sign Out")
            compose.onAllNodesWithText("Sign Out").onFirst().performClick()
            // The confirmation dialog adds a second "Sign Out". Only the Compose clock is advanced
            // while waiting for it.
            server.await("the confirmation") {
                compose.mainClock.advanceTimeBy(10)
                compose.onAllNodesWithText("Sign Out").fetchSemanticsNodes().size > 1
            }
            // The last match is taken as the dialog's button.
            compose.onAllNodesWithText("Sign Out").onLast().performClick()
            shows("AGREE AND CONTINUE")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // After back, neither home nor the profile comes back.
            absent("Wallet")
            absent("Sign Out")
        }
    }

    @Test
    fun backOnTheFirstLanguageScreenGoesOnWithTheStart() {
        ActivityScenario.launch<ComposeMainActivity>(Intent(server.context, ComposeMainActivity::class.java)).use { scenario ->
            shows("Choose your language")
            // Back on the first language screen skips the choice, and the start goes on to the
            // sign-in.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            shows("AGREE AND CONTINUE")
        }
        // The skip is recorded in the locale preferences.
        assertTrue(server.context.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE).getBoolean("language_skipped", false))
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    fun backOnTheLanguageScreenOpenedFromTheProfileReturnsToTheProfile() {
        chooseLanguage()
        backend.addUser("ana@example.com", "secret", "Ana")
        server.signIn("ana@example.com", "secret")
        ActivityScenario.launch<ComposeMainActivity>(Intent(server.context, ComposeMainActivity::class.java)
            .putExtra("notificationFeature", "profile")).use { scenario ->
            shows("Account Details")
            // Navigations closer than 600 ms to the previous one are dropped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            compose.onAllNodesWithText("Settings").onFirst().performClick()
            shows("Choose your language")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Three seconds pass so the return navigation is not dropped by the 600 ms spacing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            shows("Account Details")
            absent("Choose your language")
            absent("Welcome")
        }
    }

    @Test
    fun backOnHomeOpensTheExitSheet() {
        chooseLanguage()
        backend.addUser("ana@example.com", "secret", "Ana")
        server.signIn("ana@example.com", "secret")
        ActivityScenario.launch<ComposeMainActivity>(Intent(server.context, ComposeMainActivity::class.java)).use { scenario ->
            shows("Welcome")
            absent("Exit App")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            shows("Exit App")
        }
    }

    @Test
    fun aRecreatedActivityDoesNotOpenThePushFeatureAgain() {
        chooseLanguage()
        backend.addUser("ana@example.com", "secret", "Ana")
        server.signIn("ana@example.com", "secret")
        ActivityScenario.launch<ComposeMainActivity>(Intent(server.context, ComposeMainActivity::class.java)
            .putExtra("notificationFeature", "transaction_history")).use { scenario ->
            shows("No transactions found")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Back from the opened feature returns to home.
            shows("Welcome")
            // The recreated activity keeps the same intent with its extra, yet it stays on home,
            // even after three more seconds.
            scenario.recreate()
            shows("Welcome")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            shows("Welcome")
            absent("No transactions found")
        }
    }
}
