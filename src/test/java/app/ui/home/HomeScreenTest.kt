package app.ui.home

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.ads.FlowSource
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.privoliaApplication
import com.privolia.app.jobs.JobTest
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.Store

@RunWith(RobolectricTestRunner::class)
@Config(application = privoliaApplication::class) // RemoteApi.session() reads privoliaApplication.instance
class HomeScreenTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theHeaderShowsTheNameAndBalanceTheBackendServes() {
        server.backend.addUser("ana", "pw", "Ana").credit(120, "offer", "Offer")
        server.signIn("ana", "pw")
        val vm = HomeViewModel(server.context, FlowSource(server.context), Store(), api, cache)
        compose.setContent { HomeScreen(vm, WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), {}) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Ana").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("120").assertExists()
    }
}
