/*
 * Renders OfferwallScreen with the JobTest server, api and cache, after seeding one game offer and
 * two providers. It checks that the offer appears and that the affiliate-network provider stays
 * hidden. It then checks that a tap on the Tapjoy provider connects the SDK with the provider's
 * integrationId as key and shows the placement, which the test detects through the TapjoyPlacement
 * log tag.
 */
package app.ui.hero

import android.app.Application
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.privolia.app.compose.viewmodel.OfferwallViewModel
import com.privolia.app.jobs.JobTest
import app.config.CoreLocals
import com.tapjoy.Tapjoy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The qualifiers match the DpSize given to calculateFromSize, so the configured screen and the
 * window size class agree.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1000dp")
class OfferwallScreenTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theOfferwallShowsTheBackendsOffersAndItsProvidersAndATapjoyTapShowsItsPlacement() {
        // A game-type offer worth 300; its title text is what the wait below polls for.
        server.backend.offers.add("of-1", "Reach level 10 in Blocks", "game", 300)
        // A long id without spaces is the provider's Tapjoy SDK key; the placement is then "Offerwall".
        server.backend.offers.addProvider("tapjoy", "Tapjoy", "sdk", server.backend.baseUrl() + "tapjoy.png")
            .addProperty("integrationId", "tj-sdk-key-0123456789abcdefghijklmnopqrstuvwxyz")
        server.backend.offers.addProvider("net-1", "Partner network", "affiliate_network", server.backend.baseUrl() + "net.png")
        server.backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        // The view model gets the api and cache from JobTest, so its requests reach
        // server.backend.
        val vm = OfferwallViewModel(server.context, api, cache)
        compose.setContent { OfferwallScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 1000.dp)), vm, {}, {}) }
        // Polls the semantics tree for up to 10 s; the offer title appearing shows the load has
        // finished and rendered.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Reach level 10 in Blocks").fetchSemanticsNodes().isNotEmpty() }
        // Network and affiliate providers are no offerwalls of their own and stay off the list.
        compose.onNodeWithText("Partner network").assertDoesNotExist()
        // Clears earlier logs, so the placement check sees only entries written after the tap.
        ShadowLog.clear()
        compose.onNodeWithText("Tapjoy").performClick()
        // The tap connects Tapjoy (the stand-in) with the key, requests the placement and shows its content.
        server.await("placement shown") { ShadowLog.getLogsForTag("TapjoyPlacement").any { it.msg == "content shown" } }
        // CoreLocals.sdkKey must equal the integrationId string exactly, showing the connect used
        // the provider's key.
        assertEquals("tj-sdk-key-0123456789abcdefghijklmnopqrstuvwxyz", CoreLocals.sdkKey)
        assertTrue(Tapjoy.isConnected())
    }
}
