/*
 * Renders EarnScreen and its view models against the stub backend's offers. The tests check
 * category filtering, the order of cards, the offerwall's category list, merged offer updates, the
 * start flow with its launch link or refusal, and the screen-open interstitial. The window size
 * passed to EarnScreen matches the Robolectric qualifiers, so the layout and the size class agree.
 * The first test builds its own api and cache; the others use those of the base class.
 */
package com.privolia.app.jobs

import android.app.Application
import android.content.Context
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import api.ApiServiceImpl
import app.ads.AdPolicy
import app.ads.FlowSource
import app.cache.CacheStore
import app.compose.earn.EarnScreen
import app.state.HomeLoadedState
import app.state.OfferwallSuccess
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.google.gson.JsonParser
import com.privolia.app.compose.viewmodel.OfferwallViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.Store

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1000dp")
class EarnJobTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theBackendsOffersShowByCategoryAndACardOpensItsTask() {
        backend.offers.add("of-1", "Reach level 10 in Blocks", "game", 300)
        backend.offers.add("of-2", "Short survey on travel", "survey", 40).apply {
            addProperty("description", "Five questions")
            addProperty("clickUrl", "https://partner.example/survey")
        }
        backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val cache = CacheStore()
        // A fresh CacheStore, shared by the api implementation and the view model, in place of the
        // base class's.
        val vm = EarnViewModel(server.context, FlowSource(server.context), ApiServiceImpl(cache), cache, Store())
        var opened = ""
        compose.setContent {
            // The task callback gets six values; the fifth is ignored and the rest are joined into
            // opened for the check below.
            EarnScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 1000.dp)), vm, {},
                { id, title, description, reward, _, actionUrl -> opened = "$id $title $description $reward $actionUrl" }, {})
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Reach level 10 in Blocks").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Short survey on travel").assertExists()

        // The Survey tab filters the list, so the game offer's card leaves.
        compose.onNodeWithText("Survey").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Reach level 10 in Blocks").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Short survey on travel").performClick()
        // The callback's order gives of-2, its title, its description, the reward 40 and its
        // clickUrl.
        assertEquals("of-2 Short survey on travel Five questions 40 https://partner.example/survey", opened)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun startedOffersLeadByLatestStartThenProgressThenGoalsAndTheRestFollowByReward() {
        backend.offers.add("of-low", "Low pay", "game", 40)
        backend.offers.add("of-high", "High pay", "game", 300)
        backend.offers.add("of-old", "Older start", "game", 10)
        backend.offers.add("of-few", "Fewer goals", "game", 10).apply { addProperty("progressPercentage", 20); addProperty("completedGoals", 1) }
        backend.offers.add("of-more", "More goals", "game", 10).apply { addProperty("progressPercentage", 20); addProperty("completedGoals", 3) }
        backend.offers.add("of-far", "Further along", "game", 10).addProperty("progressPercentage", 80)
        backend.offers.add("of-new", "Latest start", "game", 10)
        val ana = backend.addUser("ana", "pw", "Ana")
        // Start times for each offer; of-low and of-high stay unstarted.
        mapOf("of-old" to 1000L, "of-few" to 2000L, "of-more" to 2000L, "of-far" to 2000L, "of-new" to 3000L)
            .forEach { (id, at) -> backend.offers.start(ana, id, at) }
        server.signIn("ana", "pw")
        val vm = EarnViewModel(server.context, FlowSource(server.context), api, cache, Store())
        compose.setContent { EarnScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 2000.dp)), vm, {}, { _, _, _, _, _, _ -> }, {}) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Latest start").fetchSemanticsNodes().isNotEmpty() }

        // Started offers come first. of-new, started at 3000, leads. Of the three started at 2000,
        // 80 % progress beats 20 %, and between the two at 20 %, three completed goals beat one.
        // of-old, started at 1000, follows. Unstarted offers then sort by reward, 300 before 40.
        val order = listOf("Latest start", "Further along", "More goals", "Fewer goals", "Older start", "High pay", "Low pay")
        // Sorting by each card's top edge leaves the list unchanged only if the cards stand on
        // screen in this order.
        assertEquals(order, order.sortedBy { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top })
    }

    @Test
    fun offerwallCategoriesAreNormalisedAndAnOpenedOffersUpdateMergesIntoTheList() {
        val offer = backend.offers.add("of-1", "Reach level 10 in Blocks", "game", 300)
        backend.offers.add("of-2", "Rate the app", "quiz", 40)
        backend.offers.add("of-3", "Daily quiz", "all", 20)
        backend.offers.add("of-4", "Movie quiz", "quiz", 30)
        // A blank category, next to a duplicate quiz and an explicit all.
        backend.offers.add("of-5", "Untagged task", " ", 10)
        backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val walls = OfferwallViewModel(server.context, api, cache)
        // A state cached by an earlier load may show first; the fresh one brings the categories.
        server.await("offerwall categories all, game, quiz") { (walls.stateFlow.value as? HomeLoadedState)?.categories == listOf("all", "game", "quiz") }

        val vm = EarnViewModel(server.context, FlowSource(server.context), api, cache, Store())
        // Reads of-1 from the current success state on each call, so later calls see merged
        // updates.
        val blocks = { (vm.mutableUiState.value as? OfferwallSuccess)?.offers?.firstOrNull { it.id == "of-1" } }
        server.await("earn offers loaded") { blocks() != null }
        // The stub offer changes after the list has loaded, so only a fetch made after selection
        // can bring these values.
        offer.addProperty("progressPercentage", 60)
        offer.addProperty("completedGoals", 2)
        offer.addProperty("status", "in_progress")
        vm.onOfferSelected(blocks()!!)
        server.await("update merged") { blocks()!!.progressPercentage == 60 }
        // Status, goals and progress come from the update, while title and reward stay as listed.
        assertEquals("in_progress 2 Reach level 10 in Blocks 300", blocks()!!.run { "$status $completedGoals $title $reward" })
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun anOffersStartOpensTheBackendsLaunchUrlOnceRecordedAndARefusedStartShowsItsMessage() {
        backend.offers.add("of-1", "Reach level 10 in Blocks", "game", 300).addProperty("clickUrl", "https://partner.example/click?o=1")
        backend.offers.add("of-2", "Short survey on travel", "survey", 40)
        val ana = backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val vm = EarnViewModel(server.context, FlowSource(server.context), api, cache, Store())
        compose.setContent { EarnScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 1000.dp)), vm, {}, { _, _, _, _, _, _ -> }, {}) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Short survey on travel").fetchSemanticsNodes().isNotEmpty() }
        // The higher reward lists first.
        compose.onAllNodesWithText("Start offer")[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Offer started", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The opened link is the offer's clickUrl with sub_id set to the user's uid appended after
        // its own query, and the backend holds of-1 as started for that user.
        assertEquals("https://partner.example/click?o=1&sub_id=" + ana.uid, shadowOf(server.context).nextStartedActivity.dataString)
        assertEquals(setOf("of-1"), backend.offers.started[ana.uid]!!.keys)
        // Without a partner link the backend refuses the start, and no link opens.
        compose.onAllNodesWithText("Start offer")[1].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("This offer cannot be started right now.").fetchSemanticsNodes().isNotEmpty() }
        // No activity was started, and the started set still holds only of-1.
        assertEquals(null, shadowOf(server.context).nextStartedActivity)
        assertEquals(setOf("of-1"), backend.offers.started[ana.uid]!!.keys)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theEarnOpenShowsItsInterstitial() {
        backend.adsConfig = JsonParser.parseString("""{"enabled":true,"placements":{"earnScreenOpen":{"enabled":true,"adType":"interstitial","cooldownSeconds":600}}}""").asJsonObject
        backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val shown = { server.context.getSharedPreferences("server_ad_policy", Context.MODE_PRIVATE).getInt("session_ads_shown", 0) }
        // Each view model's init fetches the ads config and loads the interstitial; the open shows it.
        val vm = EarnViewModel(server.context, FlowSource(server.context), api, cache, Store())
        // The screen is set only after the config has arrived, so its open finds the
        // earnScreenOpen placement.
        server.await("ads config") { vm.adsConfig != null }
        compose.setContent { EarnScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 1000.dp)), vm, {}, { _, _, _, _, _, _ -> }, {}) }
        // The open shows exactly one ad, as the session counter records.
        server.await("shown") { shown() == 1 }
        // Resets the shared cached config for later tests.
        AdPolicy.cachedAdsConfig = null
    }
}
