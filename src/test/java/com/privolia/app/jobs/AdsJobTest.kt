/*
 * Exercises the milestone screen's interstitial against the stub backend. The ads config enables
 * only the screen-open placement, as an interstitial with a 600 second cooldown. The session
 * counter in the server_ad_policy preferences counts the ads shown. Two view models stand for two
 * openings of the screen. The first open shows an ad, the claim shows none because the config
 * lacks its placement, and the second open, inside the cooldown, loads an ad without showing it.
 */
package com.privolia.app.jobs

import android.app.Application
import android.content.Context
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.ads.AdPolicy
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
class AdsJobTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theScreenOpenInterstitialShowsThenWaitsOutItsCooldownAndAPlacementMissingFromTheConfigShowsNothing() {
        backend.adsConfig = JsonParser.parseString("""{"enabled":true,"placements":{"milestonesScreenOpen":{"enabled":true,"adType":"interstitial","cooldownSeconds":600}}}""").asJsonObject
        backend.milestones.add("first", "First earning", "earn_coins", 20, 30)
        backend.addUser("ana", "pw", "Ana").credit(25, "offer", "Offer completed")
        server.signIn("ana", "pw")
        // forceRefresh keeps a config cached by an earlier test from answering; a null result
        // means the stub config was not fetched.
        assertNotNull(runBlocking { AdPolicy.fetchAdsConfig(server.context, api, "android", null, false, true, forceRefresh = true) })
        val shown = { server.context.getSharedPreferences("server_ad_policy", Context.MODE_PRIVATE).getInt("session_ads_shown", 0) }
        val opens = List(2) { MilestonesViewModel(server.context, Store(), cache, api) }
        // Changing this index recomposes the screen with the second view model, which stands for
        // reopening it.
        var open by mutableIntStateOf(0)
        compose.setContent { MilestonesScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), {}, opens[open]) }
        // Waits until the first open has shown exactly one ad and the milestone offers Claim.
        server.await("shown") { shown() == 1 && compose.onAllNodesWithText("Claim").fetchSemanticsNodes().isNotEmpty() }

        // The claim's placement is missing from the config: the claim credits and shows no ad.
        compose.onNodeWithText("Claim").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Claimed").fetchSemanticsNodes().isNotEmpty() }
        // Opened again inside the cooldown: the ad is loaded but not shown.
        open = 1
        server.await("loaded again") { opens[1].adsConfig != null && opens[1].interstitialAd != null }
        compose.waitForIdle()
        assertEquals(1, shown())
        // Clears the shared cached config so that later tests fetch their own.
        AdPolicy.cachedAdsConfig = null
    }
}
