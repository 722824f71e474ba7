package app.ui.hero

import android.app.Application
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.privolia.app.compose.viewmodel.OfferwallViewModel
import com.privolia.app.jobs.JobTest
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
    fun theOfferwallShowsTheBackendsOffers() {
        server.backend.offers.add("of-1", "Reach level 10 in Blocks", "game", 300)
        server.backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val vm = OfferwallViewModel(server.context, api, cache)
        compose.setContent { OfferwallScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 1000.dp)), vm, {}, {}) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Reach level 10 in Blocks").fetchSemanticsNodes().isNotEmpty() }
    }
}
