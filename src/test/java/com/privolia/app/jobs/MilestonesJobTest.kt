/*
 * Tests milestones end to end: the backend is seeded with milestone definitions and a user who
 * earned 25 coins, then claims go through MilestonesViewModel, MilestonesScreen or directly
 * through the view model's api. The claim helper calls claimMilestone with the signed-in user's ID
 * token and flattens the reply into "status: coins message". One assertion thus checks refusals,
 * credits and double claims, always against the backend user's balance. Further tests cover a
 * refusal shown through the notify dialog, a claim that needs a rewarded ad per the fetched ads
 * config, spin-wheel and scratch-card rewards driven by gestures and the Compose clock, and an
 * unreadable first load.
 */
package com.privolia.app.jobs

import android.app.Application
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider
import app.ads.AdPolicy
import app.compose.lambdas.CuteNotifyDialog
import app.compose.lambdas.NotifyQueue
import app.state.ClaimStateIdle
import com.privolia.app.compose.designsystem.components.LocalCuteNotify
import app.earn.buttons.MilestonesScreen
import com.google.gson.JsonParser
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.Store

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MilestonesJobTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    /**
     * runBlocking waits for the suspend call. The reply's status, coins earned and message are
     * joined so a single string comparison checks all three.
     */
    private fun claim(vm: MilestonesViewModel, id: String) = runBlocking {
        val token = server.idToken()
        vm.api.claimMilestone(server.context, token, "dev-1", "tok-1", false, false, id, null).let { it.status + ": " + it.coinsEarned + " " + it.message }
    }

    @Test
    fun anUnreachedMilestoneIsRefusedAndAReachedOneCreditsOnce() {
        backend.milestones.add("first", "First earning", "earn_coins", 20, 30)
        // Worked counts for the 25 coins credited below: "first" (earn 20 coins) shows 20, capped
        // at its target and completed. "three" (3 tasks today) shows 1, from the single credit,
        // and is not reached.
        backend.milestones.add("three", "Three tasks today", "daily_tasks", 3, 100)
        val ana = backend.addUser("ana", "pw", "Ana")
        ana.credit(25, "offer", "Offer completed")
        server.signIn("ana", "pw")
        val vm = MilestonesViewModel(server.context, Store(), cache, api)
        vm.refreshMilestones(true)
        server.await("milestones") { vm.milestonesFlow.value.size == 2 }
        val (first, three) = vm.milestonesFlow.value
        assertEquals(listOf(20, true, 1, false), listOf(first.currentCount, first.isCompleted, three.currentCount, three.isCompleted))

        // An unreached milestone is refused with 0 coins, then the reached one credits 30 and a
        // second claim of it is refused, leaving 25 + 30 = 55.
        assertEquals("error: 0 Milestone not reached yet", claim(vm, "three"))
        assertEquals("success: 30 You received 30 coins!", claim(vm, "first"))
        assertEquals("error: 0 Milestone already claimed", claim(vm, "first"))
        assertEquals(55L, ana.balance)
        vm.refreshMilestones(true)
        server.await("claimed shown") { vm.milestonesFlow.value.first().isClaimed }
        // After the claim, "three" still counts 1 task, so the milestone's own credit is not
        // counted as a daily task.
        assertEquals(1, vm.milestonesFlow.value[1].currentCount)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theScreenClaimsTheReachedMilestoneIntoTheBalance() {
        backend.milestones.add("first", "First earning", "earn_coins", 20, 30)
        backend.milestones.add("big", "Big earner", "earn_coins", 1000, 500)
        val ana = backend.addUser("ana", "pw", "Ana")
        ana.credit(25, "offer", "Offer completed")
        server.signIn("ana", "pw")
        val vm = MilestonesViewModel(server.context, Store(), cache, api)
        vm.refreshMilestones(true)
        compose.setContent { MilestonesScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), {}, vm) }
        // The big milestone shows the full 25 of 1000, while "first" shows its capped 20 of 20.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("25/1000  +500").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("20/20  +30").assertExists()
        // The second Claim button belongs to the unreached 1000-coin milestone and is disabled.
        // The first one is tapped.
        compose.onAllNodesWithText("Claim")[1].assertIsNotEnabled()
        compose.onAllNodesWithText("Claim")[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Claimed").fetchSemanticsNodes().isNotEmpty() }
        // The claimed milestone's button turns into a disabled "Claimed".
        compose.onNodeWithText("Claimed").assertIsNotEnabled()
        assertEquals(55L, ana.balance)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun aClaimTheBackendRefusesShowsItsMessage() {
        backend.milestones.add("first", "First earning", "earn_coins", 20, 30)
        backend.addUser("ana", "pw", "Ana").credit(25, "offer", "Offer completed")
        server.signIn("ana", "pw")
        val vm = MilestonesViewModel(server.context, Store(), cache, api)
        val notices = NotifyQueue()
        compose.setContent {
            // The screen's notices go to this queue through LocalCuteNotify, and CuteNotifyDialog
            // shows them, so the backend's refusal message becomes visible text.
            CompositionLocalProvider(LocalCuteNotify provides notices) {
                MilestonesScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), {}, vm)
                CuteNotifyDialog(notices)
            }
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Claim").fetchSemanticsNodes().isNotEmpty() }
        // Claimed meanwhile from another device: the screen's claim is refused.
        assertEquals("success: 30 You received 30 coins!", claim(vm, "first"))
        // The screen still offers Claim, but the backend now refuses it as already claimed.
        compose.onNodeWithText("Claim").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Milestone already claimed").fetchSemanticsNodes().isNotEmpty() }
        // After the refusal, the claim state returns to idle rather than staying in progress.
        assertEquals(ClaimStateIdle, vm.claimStateFlow.value)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun aServerRewardedClaimCreditsOnceAfterTheRewardedAd() {
        // The ads config makes the milestoneClaim placement require a rewarded ad.
        backend.adsConfig = JsonParser.parseString("""{"enabled":true,"placements":{"milestoneClaim":{"enabled":true,"adType":"rewarded"}}}""").asJsonObject
        backend.milestones.add("first", "First earning", "earn_coins", 20, 30)
        val ana = backend.addUser("ana", "pw", "Ana")
        ana.credit(25, "offer", "Offer completed")
        server.signIn("ana", "pw")
        // forceRefresh fetches the config from the backend and stores it in AdPolicy's cache,
        // where the claim code finds it.
        assertNotNull(runBlocking { AdPolicy.fetchAdsConfig(server.context, api, "android", null, false, true, forceRefresh = true) })
        val vm = MilestonesViewModel(server.context, Store(), cache, api)
        // A direct claim without the ad is refused with 0 coins.
        assertEquals("error: 0 Watch the rewarded ad to claim this milestone", claim(vm, "first"))
        compose.setContent { MilestonesScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), {}, vm) }
        // The rewarded ad must be loaded into the view model before the tap, or the claim would
        // have no ad to show.
        server.await("rewarded ad loaded") { vm.rewardedAd != null && compose.onAllNodesWithText("Claim").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Claim").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Claimed").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("error: 0 Milestone already claimed", claim(vm, "first"))
        assertEquals(55L, ana.balance)
        // Exactly one ad-usage event is recorded: a rewarded event for milestoneClaim.
        assertEquals(listOf("milestoneClaim rewarded"), ana.adUsage.map { it["placement"].asString + " " + it["event"].asString })
        // Clears the config that fetchAdsConfig cached in AdPolicy.
        AdPolicy.cachedAdsConfig = null
    }

    /** Ana, with 25 coins earned, taps the claim of the reached milestone whose reward is [rewardType]. */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    private fun claimRewardMilestone(rewardAmount: Int, rewardType: String): stubs.backend.UserState {
        // The milestone is reached by the 25 coins below and pays rewardAmount through the reward
        // type named by rewardType.
        backend.milestones.add("first", "First earning", "earn_coins", 20, rewardAmount, rewardType)
        val ana = backend.addUser("ana", "pw", "Ana")
        ana.credit(25, "offer", "Offer completed")
        server.signIn("ana", "pw")
        val vm = MilestonesViewModel(server.context, Store(), cache, api)
        compose.setContent { MilestonesScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), {}, vm) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Claim").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Claim").performClick()
        // Returns with the reward dialog open and nothing credited yet.
        return ana
    }

    @Test
    fun aSpinMilestonesWheelSpinsThenCreditsItsRewardOnce() {
        val ana = claimRewardMilestone(30, "spin_wheel")
        // The wheel: nothing is claimed before it is spun; its centre spins it.
        compose.onNodeWithText("SPIN").assertExists()
        // Showing the wheel credits nothing: the balance is still the 25 earned.
        assertEquals(25L, ana.balance)
        // With auto-advance off, the spin animation moves only by the 3,800 ms advanced below.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Reward Unlocked").performClick()
        compose.mainClock.advanceTimeBy(3_800)
        // The wheel has stopped and shows its result; it closes once the milestone is claimed.
        compose.onNodeWithText("REWARD UNLOCKED").assertExists()
        compose.mainClock.autoAdvance = true
        // Auto-advance is back on, so the claim can run and the dialog can close.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Claimed").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("SPIN").assertDoesNotExist()
        assertEquals(55L, ana.balance)
        // Exactly one transaction carries a milestoneId: a spin_wheel credit of 30, taking the
        // balance from 25 to 55.
        assertEquals(listOf("spin_wheel 30"), ana.transactions.filter { it.has("milestoneId") }.map { it["type"].asString + " " + it["amount"].asLong })
    }

    @Test
    fun aScratchMilestonesCardCreditsItsRewardOnceScratched() {
        val ana = claimRewardMilestone(45, "scratch_card")
        compose.onNodeWithText("Scratch Card").assertExists()
        // The claim shows only once the card is scratched.
        compose.onNodeWithText("COLLECT REWARD").assertDoesNotExist()
        // The card is found by its reward text "45", and its centre is taken in root coordinates.
        val card = compose.onNodeWithText("45").fetchSemanticsNode().boundsInRoot.center
        compose.onRoot().performTouchInput {
            // Two 1000 ms strokes across the card: left to right through the centre, then right to
            // left 30 px lower, since card - Offset(80, -30) is card + (-80, 30).
            swipe(card - Offset(80f, 0f), card + Offset(80f, 0f), 1000)
            swipe(card + Offset(80f, 30f), card - Offset(80f, -30f), 1000)
        }
        compose.onNodeWithText("COLLECT REWARD").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Claimed").fetchSemanticsNodes().isNotEmpty() }
        // 25 earned plus the 45 reward gives 70.
        assertEquals(70L, ana.balance)
        assertEquals(listOf("scratch_card 45"), ana.transactions.filter { it.has("milestoneId") }.map { it["type"].asString + " " + it["amount"].asLong })
    }

    @Test
    fun aFailedFirstLoadWithNothingCachedStopsLoading() {
        // A reply the app cannot read fails the request (an error status is read as an empty list instead).
        backend.register("getMilestones") { JsonParser.parseString("""{"milestones":"unavailable"}""").asJsonObject }
        backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val vm = MilestonesViewModel(server.context, Store(), cache, api)
        server.await("loading cleared") { !vm.loadingFlow.value }
        // Loading ends with an empty list, since nothing was cached and the first fetch failed.
        assertEquals(0, vm.milestonesFlow.value.size)
    }
}
