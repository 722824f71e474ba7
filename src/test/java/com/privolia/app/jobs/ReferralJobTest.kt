/*
 * Checks that referral codes sent at first sign-in reach the referrer's stats, tier and history,
 * and that the screens share and show them. `firstSignIn` posts straight to the backend's login
 * endpoint with a `referralCode`. The referrer signs in through `server` and reads everything
 * through ReferralViewModel. The first test also builds a second view model over a new CacheStore
 * and ApiServiceImpl while the backend fails, so its stats cannot come from the earlier view
 * model's cache instance.
 */
package com.privolia.app.jobs

import android.app.Application
import api.ApiServiceImpl
import app.cache.CacheStore
import app.state.ReferralSuccess
import com.privolia.app.compose.viewmodel.ReferralViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import org.junit.Test
import android.content.Intent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.referral.ui.ReferralHistoryScreen
import app.referral.ui.ReferralScreen
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralJobTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    /** The login post with a referral code, as the app's code-carrying sign-in sends it. */
    private fun firstSignIn(username: String, code: String) {
        // The path is appended directly, so `baseUrl()` must end with a slash.
        val con = URL(backend.baseUrl() + "api/auth/login").openConnection() as HttpURLConnection
        con.requestMethod = "POST"
        con.doOutput = true
        con.outputStream.use { it.write(JSONObject().put("username", username).put("password", "pw").put("referralCode", code).toString().toByteArray()) }
        // The login must answer 200 even for an unknown code such as "NOPE", so a bad code does
        // not block the sign-in.
        assertEquals(200, con.responseCode)
    }

    @Test
    fun signInsWithTheCodeShowInTheReferrersStatsAndTheTierIsTheOneReached() {
        backend.referral.tiers.clear()
        // Going by the assertions below, two referrals fall in the tier that starts at 2. The next
        // tier starts at 5, which leaves 3 to reach it.
        backend.referral.addTier(1, "Bronze", 10, 0, 1)
        backend.referral.addTier(2, "Silver", 15, 2, 4)
        backend.referral.addTier(3, "Gold", 20, 5, null)
        val ana = backend.addUser("ana", "pw", "Ana")
        backend.addUser("bob", "pw", "Bob")
        backend.addUser("cy", "pw", "Cy")
        // The code is sent lowercase and still counts. Bob's second sign-in with "NOPE" neither
        // removes him nor counts twice, which is why the total below is 2.
        firstSignIn("bob", ana.referralCode.lowercase())
        firstSignIn("bob", "NOPE")
        firstSignIn("cy", ana.referralCode)
        server.signIn("ana", "pw")

        val vm = ReferralViewModel(server.context, api, cache)
        val stats = { (vm.uiState.value as? ReferralSuccess)?.referralStats }
        server.await("stats") { stats()?.totalReferrals == 2 }
        val s = stats()!!
        assertEquals(ana.referralCode, s.referralCode)
        // The referred users are listed in sign-up order.
        assertEquals(listOf("Bob", "Cy"), s.referredUsers.map { it.name })
        assertEquals(listOf(2, "Silver", 15, 3, 3), listOf(s.currentTier, s.tierName, s.commissionPercent, s.nextTier, s.remainingToNextTier))
        // Progress is 0 because 2 referrals sit at the start of the reached tier.
        assertEquals(0f, s.progressToNextTier)
        assertEquals(3, s.tiers.size)

        // A new screen while the backend fails shows the stats persisted by the last load.
        backend.failNext(503, 5)
        val fresh = CacheStore()
        val again = ReferralViewModel(server.context, ApiServiceImpl(fresh), fresh)
        // `refreshJob` being null marks the failed refresh as finished, so the state checked next
        // is final.
        server.await("failed refresh") { again.refreshJob == null }
        // The state equals the stats loaded earlier, in a plain success state.
        assertEquals(ReferralSuccess(s, false), again.uiState.value)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theScreenSharesTheLinkWithTheCodeAndTheHistoryShowsAReferredUsersDetails() {
        val ana = backend.addUser("ana", "pw", "Ana")
        backend.addUser("bob", "pw", "Bob")
        firstSignIn("bob", ana.referralCode)
        server.signIn("ana", "pw")
        val vm = ReferralViewModel(server.context, api, cache)
        // A Compose state flag switches between the two screens inside the same content.
        var history by mutableStateOf(false)
        val size = WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp))
        compose.setContent { if (history) ReferralHistoryScreen(size, vm, {}) else ReferralScreen(size, vm, {}, {}) }
        // Waits until the share link ending in "/r/" plus the referrer's code is on screen.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("/r/" + ana.referralCode, substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("INVITE FRIENDS NOW").performClick()
        // The started activity is the chooser, and the send intent travels inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(server.context).nextStartedActivity
        @Suppress("DEPRECATION") val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared text ends with the link carrying the code.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/r/" + ana.referralCode))

        history = true
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Bob").fetchSemanticsNodes().isNotEmpty() }
        // The history's tier card is the tier that one referral reaches in the default config.
        compose.onNodeWithText("Bronze").assertExists()
        compose.onNodeWithText("Bob").performClick()
        // The details dialog names the user again, with the time of the sign-up.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Bob").fetchSemanticsNodes().size == 2 }
        // "Just now" appears twice, once in the list row and once in the details dialog.
        assertEquals(2, compose.onAllNodesWithText("Just now").fetchSemanticsNodes().size)
    }
}
