/*
 * Tests the profile view model and screen against the in-process backend. The screen test loads
 * Ana's profile, checks the terms link and requests and cancels an account deletion, reading the
 * backend user's deletionRequestedAt after each step. It then signs out through a two-step
 * confirmation and checks that the profile cache is cleared. A second test fills the
 * referral-stats and support-center caches through their own view models, then shows that
 * ProfileViewModel.signOut clears both and that fresh view models do not start from Ana's data. A
 * last test checks that sanitizeUrl accepts only http and https links.
 */
package com.privolia.app.jobs

import android.app.Application
import com.privolia.app.compose.viewmodel.ProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.Store
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.compose.screens.ProfileScreen
import org.junit.Rule
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import app.ads.FlowSource
import com.privolia.app.compose.viewmodel.ReferralViewModel
import app.state.ReferralSuccess
import com.privolia.app.compose.viewmodel.SupportViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    fun theScreenShowsTheProfileTheBackendHoldsRequestsDeletionAndSignOutLeavesIt() {
        val ana = backend.addUser("ana", "pw", "Ana Lima")
        server.signIn("ana", "pw")
        val vm = ProfileViewModel(server.context, Store(), api, cache)
        var signedOut = false
        compose.setContent {
            ProfileScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), vm, onBack = {}, onEditProfile = {}, onOpenSettings = {},
                onOpenSupport = {}, onOpenAbout = {}, onShareProfile = {}, onSignedOut = { signedOut = true })
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Ana Lima", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Terms and Conditions").performClick()
        // The terms link opens an activity for the backend's base URL plus "legal/terms", which
        // Robolectric records as the next started activity.
        assertEquals(backend.baseUrl() + "legal/terms", shadowOf(server.context).nextStartedActivity.dataString)
        compose.onNodeWithText("Delete Account").performClick()
        compose.onNodeWithText("I no longer use the app").performClick()
        compose.onNodeWithText("Send Deletion Request").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Account Deletion Pending").fetchSemanticsNodes().isNotEmpty() }
        // The request sets a positive deletionRequestedAt on the backend user, and cancelling
        // resets it to 0.
        assertTrue(ana.deletionRequestedAt > 0)
        compose.onNodeWithText("Cancel Deletion Request").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Account Deletion Pending").fetchSemanticsNodes().isEmpty() }
        assertEquals(0L, ana.deletionRequestedAt)
        // The first tap opens a confirmation. Once a second "Sign Out" node exists, the last one
        // is the confirming button.
        compose.onAllNodesWithText("Sign Out").onFirst().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sign Out").fetchSemanticsNodes().size > 1 }
        compose.onAllNodesWithText("Sign Out").onLast().performClick()
        // The looper is idled in the condition so the sign-out callback can run.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); signedOut }
        assertNull(cache.profileCache)
    }

    @Test
    fun signOutDropsTheReferralStatsAndSupportCenterCachedForTheUserWhoLeft() {
        val ana = backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val referral = ReferralViewModel(server.context, api, cache)
        // Waits until the referral load ends and its cached stats carry Ana's referral code.
        server.await("referral stats") { referral.refreshJob == null && cache.referralStatsEntry?.value?.referralCode == ana.referralCode }
        val support = SupportViewModel(server.context, api, cache, FlowSource(server.context))
        server.await("support center") { cache.supportCenterEntry != null }
        support.createTicket("Missing coins", "My offer did not pay", "offers")
        // Waits until the created ticket is in the cached support center and the view model has
        // stopped loading.
        server.await("ticket cached") { cache.supportCenterEntry?.value?.tickets?.size == 1 && !support.state.value.isLoading }

        // The sign-out callback is empty: only the cleared caches are checked.
        ProfileViewModel(server.context, Store(), api, cache).signOut {}
        assertNull(cache.referralStatsEntry)
        assertNull(cache.supportCenterEntry)
        // Nor does the next referral screen start from the stats that were persisted for her.
        assertFalse((ReferralViewModel(server.context, api, cache).uiState.value as? ReferralSuccess)?.referralStats?.referralCode == ana.referralCode)
        // The next support screen does not start from the signed-out user's tickets.
        assertEquals(0, SupportViewModel(server.context, api, cache, FlowSource(server.context)).state.value.tickets.size)
    }

    @Test
    fun sanitizeUrlKeepsOnlyHttpLinks() {
        // Surrounding whitespace is trimmed from accepted links.
        val kept = listOf(" https://a.example/p ", "http://b.example").map { ProfileViewModel.sanitizeUrl(it) }
        assertEquals(listOf("https://a.example/p", "http://b.example"), kept)
        // Refused inputs: null, empty or blank text, ftp and javascript schemes, a host with no
        // scheme, "{}", and an https link containing "[object Object]". Each maps to null.
        val refused = listOf(null, "", "  ", "ftp://c.example", "javascript:alert(1)", "a.example", "{}", "https://x/[object Object]")
        assertEquals(List(refused.size) { null }, refused.map { ProfileViewModel.sanitizeUrl(it) })
    }
}
