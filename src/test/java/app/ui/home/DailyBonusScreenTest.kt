package app.ui.home

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import api.ApiServiceImpl
import app.ads.FlowSource
import app.cache.CacheStore
import app.state.ErrorMessageState
import app.state.WalletSuccess
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.privoliaApplication
import com.privolia.app.jobs.JobsBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.Store
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
@Config(application = privoliaApplication::class) // RemoteApi.session() reads privoliaApplication.instance
class DailyBonusScreenTest {
    @get:Rule val compose = createComposeRule()
    private val server = JobsBackend()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun stop() {
        scope.cancel()
        server.backend.stop()
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    private fun openAndClaim(): HomeViewModel {
        server.signIn("ana", "pw")
        val cache = CacheStore()
        val vm = HomeViewModel(server.context, FlowSource(server.context), Store(), ApiServiceImpl(cache), cache)
        compose.setContent { DailyBonusScreen(wsc = WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), model = vm, onBack = {}) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Claim").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Claim").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Claimed").fetchSemanticsNodes().isNotEmpty() }
        return vm
    }

    @Test
    fun claimingCreditsTheLedgerOnceADay() {
        val ana = server.backend.addUser("ana", "pw", "Ana")
        ana.credit(120, "offer", "Offer")
        val vm = openAndClaim()
        val refusals = mutableListOf<String>()
        scope.launch { vm.events.collect { if (it is ErrorMessageState) refusals += it.message } }
        assertEquals(130L, ana.balance) // day 1 of the streak: 10 coins

        // A second claim the same day (as the screen asks it) is refused by the backend; nothing more is credited.
        vm.claimRequests.tryEmit(1)
        compose.waitUntil(10_000) { refusals.isNotEmpty() }
        assertTrue(refusals.single(), refusals.single().contains("already claimed", ignoreCase = true))
        assertEquals(130L, ana.balance)
        compose.onNodeWithText("Claimed").assertExists()
    }

    @Test
    fun aMissedDayStartsTheStreakAgain() {
        val ana = server.backend.addUser("ana", "pw", "Ana")
        val today = LocalDate.now(ZoneOffset.UTC).toEpochDay()
        // Days 1 and 2 were claimed the day before yesterday and the day before; yesterday was missed.
        ana.claims["daily:${today - 3}"] = 0L
        ana.claims["daily:${today - 2}"] = 0L
        val vm = openAndClaim()
        assertEquals(10L, ana.balance) // day 1's reward again, not day 3's 30
        compose.waitUntil(10_000) { (vm.uiStateFlow.value as? WalletSuccess)?.streak == 1 }
        assertEquals(1, compose.onAllNodesWithText("Claimed").fetchSemanticsNodes().size)
    }
}
