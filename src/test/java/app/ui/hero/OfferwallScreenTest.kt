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
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1000dp")
class OfferwallScreenTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theOfferwallShowsTheBackendsOffersAndItsOfferwallProvidersWhichOpenOnClick() {
        server.backend.offers.add("of-1", "Reach level 10 in Blocks", "game", 300)
        server.backend.offers.addProvider("tapjoy", "Tapjoy", "sdk", server.backend.baseUrl() + "tapjoy.png")
        server.backend.offers.addProvider("net-1", "Partner network", "affiliate_network", server.backend.baseUrl() + "net.png")
        server.backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val vm = OfferwallViewModel(server.context, api, cache)
        var opened = ""
        compose.setContent { OfferwallScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 1000.dp)), vm, {}, { opened = it.id }) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Reach level 10 in Blocks").fetchSemanticsNodes().isNotEmpty() }
        // Network and affiliate providers are no offerwalls of their own and stay off the list.
        compose.onNodeWithText("Partner network").assertDoesNotExist()
        compose.onNodeWithText("Tapjoy").performClick()
        assertEquals("tapjoy", opened)
    }
}
