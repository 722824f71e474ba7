/*
 * Tests the leaderboard view model and screen against the in-process backend. Each test seeds
 * users with credits whose timestamps decide the period they count in, signs in as Ana, and builds
 * a LeaderboardViewModel, then waits for the board by pumping the main looper through server.await
 * or the Compose clock. A period is switched through loadLeaderboard with a period name and a
 * force flag. The tests check ranking by each period's earnings, the current user's rank and
 * entry, that only the "all" period is written to shared preferences, and that a backend failure,
 * injected with failNext just before a request, leaves the rows already shown.
 */
package com.privolia.app.jobs

import android.app.Application
import android.content.Context
import api.ApiServiceImpl
import app.cache.CacheStore
import app.state.LeaderboardState
import com.privolia.app.compose.viewmodel.LeaderboardViewModel
import org.json.JSONObject
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.compose.leaderboard.leaderboardScreen
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaderboardJobTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    /** Ana earned 500 long ago and 50 this week; Bo 200 and Cy 100 this week. */
    private fun viewModelSignedInAsAna(): LeaderboardViewModel {
        // Worked totals: Ana has 500 + 50 = 550 all-time but only 50 this week, Bo has 200 and Cy
        // has 100. Cy's withdrawal of -60 does not lower her 100, so the board counts earnings,
        // not balance.
        val ana = backend.addUser("ana", "pw", "Ana")
        // The credit's timestamp is overwritten to 40 days back. The 40L keeps the product a Long,
        // because 40 × 24 × 3600 × 1000 = 3,456,000,000 would overflow an Int.
        ana.credit(500, "offer", "Old offer").addProperty("timestamp", System.currentTimeMillis() - 40L * 24 * 3600 * 1000)
        ana.credit(50, "offer", "Offer")
        backend.addUser("bo", "pw", "Bo").credit(200, "offer", "Offer")
        backend.addUser("cy", "pw", "Cy").apply { credit(100, "offer", "Offer"); credit(-60, "withdrawal", "Gift card") }
        server.signIn("ana", "pw")
        // The view model gets a CacheStore of its own and an ApiServiceImpl built on it, not the
        // cache inherited from JobTest.
        val cache = CacheStore()
        return LeaderboardViewModel(server.context, ApiServiceImpl(cache), cache)
    }

    /**
     * The cast throws ClassCastException if the flow holds anything other than a LeaderboardState,
     * which fails the polling condition.
     */
    private fun LeaderboardViewModel.shown() = leaderboardFlow.value as LeaderboardState

    @Test
    fun ranksFollowThePeriodsEarningsWithMyRankAndEntry() {
        val vm = viewModelSignedInAsAna()
        // No load is requested first: the all-time board arrives only from constructing the view
        // model.
        server.await("all-time board") { vm.shown().leaderboard.isNotEmpty() }
        assertEquals(listOf("Ana" to 550L, "Bo" to 200L, "Cy" to 100L), vm.shown().leaderboard.map { it.name to it.coins })
        assertEquals(1, vm.shown().myRank)

        vm.loadLeaderboard("weekly", force = false)
        // Ana leads all-time and Bo leads the weekly board, so a change of leader shows that the
        // weekly rows have arrived.
        server.await("weekly board") { vm.shown().leaderboard.firstOrNull()?.name == "Bo" }
        assertEquals(listOf("Bo" to 200L, "Cy" to 100L, "Ana" to 50L), vm.shown().leaderboard.map { it.name to it.coins })
        // Ana's weekly 50 is below Bo's 200 and Cy's 100, so she is third. Her own entry still
        // carries her name, coins and current-user flag.
        assertEquals(3, vm.shown().myRank)
        assertEquals("Ana", vm.shown().myEntry!!.name)
        assertEquals(50L, vm.shown().myEntry!!.coins)
        assertTrue(vm.shown().myEntry!!.isCurrentUser)
    }

    @Test
    fun onlyAllIsPersistedAndAFailedRefreshKeepsTheRows() {
        val vm = viewModelSignedInAsAna()
        server.await("all-time board") { vm.shown().leaderboard.isNotEmpty() }
        val prefs = server.context.getSharedPreferences("zroyal_prefs", Context.MODE_PRIVATE)
        vm.loadLeaderboard("weekly", force = false)
        server.await("weekly board") { vm.shown().leaderboard.firstOrNull()?.name == "Bo" }
        // Even after the weekly board is shown, the persisted entry under
        // "persisted_leaderboard_cache" keeps period "all".
        assertEquals("all", JSONObject(prefs.getString("persisted_leaderboard_cache", null)!!).getString("period"))

        val weekly = vm.shown().leaderboard
        // failNext(503, 10) makes the following backend requests fail with 503, so the forced
        // refresh below cannot succeed.
        backend.failNext(503, 10)
        vm.loadLeaderboard("weekly", force = true)
        // The refreshing flag is checked straight after the call, before the looper runs, so it is
        // set within loadLeaderboard itself.
        assertTrue(vm.shown().isRefreshing)
        server.await("refresh ended") { !vm.shown().isRefreshing }
        assertEquals(weekly, vm.shown().leaderboard)
        // A failed forced refresh ends with the old weekly rows and no full-loading state.
        assertFalse(vm.shown().isLoading)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theScreenShowsTheBoardAndSwitchesPeriod() {
        val vm = viewModelSignedInAsAna()
        backend.addUser("di", "pw", "Di").credit(10, "offer", "Offer")
        // The screen is given a 400 × 800 dp window size class, an empty back callback and the
        // prepared view model.
        compose.setContent { leaderboardScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), {}, vm) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("550").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("weekly").performClick()
        // The weekly switch is done once Ana's all-time 550 is gone from the screen.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("550").fetchSemanticsNodes().isEmpty() }
        // Ana's 50 this week shows on the podium and in her own footer row.
        assertEquals(2, compose.onAllNodesWithText("50").fetchSemanticsNodes().size)
        // Bo's weekly 200 is shown as well.
        compose.onNodeWithText("200").assertExists()

        // A pull on the list refreshes the board from the backend: Ana's new 300 this week puts her first.
        backend.users().first { it.name == "Ana" }.credit(300, "offer", "Offer")
        // Di's row serves as a handle inside the list: a swipe of 1000 px down from its top is the
        // pull that triggers the refresh.
        compose.onNodeWithText("Di", substring = true).performTouchInput { swipeDown(startY = top, endY = top + 1000f) }
        // 350 is Ana's weekly 50 plus the new 300.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("350").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aFailedSwitchWithNothingCachedKeepsThePreviousRowsUnderTheirOwnPeriod() {
        // Nothing weekly has ever loaded here, so the failing switch has no weekly rows to fall
        // back on.
        val vm = viewModelSignedInAsAna()
        server.await("all-time board") { vm.shown().leaderboard.isNotEmpty() }
        val all = vm.shown().leaderboard
        backend.failNext(503, 10)
        vm.loadLeaderboard("weekly", force = true)
        server.await("request ended") { !vm.shown().isRefreshing }
        // After the failure, the state still pairs period "all" with the all-time rows, so the
        // label never names a period whose rows are not shown.
        assertEquals("all" to all, vm.shown().period to vm.shown().leaderboard)
    }
}
