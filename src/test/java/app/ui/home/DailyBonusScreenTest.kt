/*
 * Drives DailyBonusScreen with a HomeViewModel wired to a JobsBackend server. It checks that a
 * claim credits the day's streak reward once per UTC day, and that a missed day restarts the
 * streak at day one. It checks that a server-rewarded placement credits only after the rewarded
 * ad, with its usage recorded, and that back presses are swallowed while a claim is in flight.
 * Each test adds its user first; open then signs in and sets the content. After each test the
 * server stops and AdPolicy's cached config is cleared.
 */
package app.ui.home

import android.content.Context
import android.os.Looper
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import api.ApiServiceImpl
import app.ads.AdPolicy
import app.ads.FlowSource
import app.state.AdLoadState
import app.cache.CacheStore
import app.state.WalletSuccess
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.privoliaApplication
import com.google.gson.JsonParser
import com.privolia.app.jobs.JobsBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import remote.Store
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
@Config(application = privoliaApplication::class) // RemoteApi.session() reads privoliaApplication.instance
class DailyBonusScreenTest {
    @get:Rule val compose = createComposeRule()
    private val server = JobsBackend()

    @After
    fun stop() {
        server.backend.stop()
        // cachedAdsConfig lives on the AdPolicy object across tests, so a config loaded here would
        // otherwise gate ads in the next test.
        AdPolicy.cachedAdsConfig = null
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    private fun open(onBack: () -> Unit = {}): HomeViewModel {
        // The user must already exist on the backend, which is why each test adds it before
        // calling open.
        server.signIn("ana", "pw")
        val cache = CacheStore()
        // A fresh Store and CacheStore on each open, so the balance and cache start empty.
        val vm = HomeViewModel(server.context, FlowSource(server.context), Store(), ApiServiceImpl(cache), cache)
        compose.setContent { DailyBonusScreen(wsc = WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), model = vm, onBack = onBack) }
        return vm
    }

    /**
     * Counts the nodes with the exact text Claimed, which the tests read as the cycle days already
     * claimed.
     */
    private fun claimed() = compose.onAllNodesWithText("Claimed").fetchSemanticsNodes().size

    // The toast is posted to the main looper, which Robolectric runs only when the test idles it.
    private fun toastSays(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        // The match ignores case and accepts a substring, so "already claimed" matches a longer
        // refusal message.
        ShadowToast.getTextOfLatestToast()?.contains(text, ignoreCase = true) == true
    }

    @Test
    fun claimingCreditsTheLedgerOnceADay() {
        val ana = server.backend.addUser("ana", "pw", "Ana")
        ana.credit(120, "offer", "Offer")
        // Claim keys use the UTC epoch day, so the seeded days line up with today's day number.
        val today = LocalDate.now(ZoneOffset.UTC).toEpochDay()
        ana.claims["daily:${today - 2}"] = 0L // a 2-day streak: today is day 3
        ana.claims["daily:${today - 1}"] = 0L
        val vm = open()
        // The Claim button shows only once the view model's load has reached the screen.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Claim").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(2, claimed()) // days 1 and 2 of the cycle
        compose.onNodeWithText("Claim").performClick()
        // The toast carries the backend's message; the seeded 120 plus the 30 reward gives the 150
        // checked next.
        toastSays("Daily bonus claimed! +30 coins")
        assertEquals(150L, ana.balance) // day 3 of the streak: 30 coins
        assertEquals(3, claimed())

        // A second claim the same day (as the screen asks it) is refused by the backend and shown; nothing more is credited.
        vm.claimRequests.tryEmit(3)
        // tryEmit(3) repeats the day-3 claim without the button; the backend's refusal surfaces as
        // a toast, and the balance and Claimed count stay as they were.
        toastSays("already claimed")
        assertEquals(150L, ana.balance)
        assertEquals(3, claimed())
    }

    @Test
    fun aMissedDayLosesTheStreakAndStartsItAgain() {
        val ana = server.backend.addUser("ana", "pw", "Ana")
        val today = LocalDate.now(ZoneOffset.UTC).toEpochDay()
        // Days 1 and 2 were claimed the day before yesterday and the day before; yesterday was missed.
        ana.claims["daily:${today - 3}"] = 0L
        ana.claims["daily:${today - 2}"] = 0L
        // The app ran on those days, and its streak tracker recorded them.
        server.context.getSharedPreferences("privolia_streak_tracker", Context.MODE_PRIVATE).edit()
            .putString("first_app_install_date", LocalDate.ofEpochDay(today - 3).toString())
            .putString("last_claimed_date", LocalDate.ofEpochDay(today - 2).toString())
            .putInt("last_recorded_streak", 2).commit()
        // The tracker says streak 2 with the last claim two days ago, so today's open finds
        // yesterday missed and shows the lost-streak sheet naming the old streak.
        val vm = open()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("lost your 2-day streak", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Streak Lost!").assertExists()
        compose.onNodeWithText("Claim Reward").performClick() // the lost-streak sheet's button claims today's reward
        // Idles the main looper on each poll so posted work runs, and waits until the state
        // reports streak 1.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); (vm.uiStateFlow.value as? WalletSuccess)?.streak == 1 }
        assertEquals(10L, ana.balance) // day 1's reward again, not day 3's 30
        // Only the restarted day 1 shows as Claimed; the two old claims no longer count in the
        // cycle.
        compose.waitUntil(10_000) { claimed() == 1 }
    }

    @Test
    fun aServerRewardedClaimCreditsAfterTheRewardedAd() {
        // Makes dailyBonusClaim a rewarded placement, so the claim has to go through a rewarded
        // ad.
        server.backend.adsConfig = com.google.gson.JsonParser.parseString("""{"enabled":true,"placements":{"dailyBonusClaim":{"enabled":true,"adType":"rewarded"}}}""").asJsonObject
        val ana = server.backend.addUser("ana", "pw", "Ana")
        val vm = open()
        // The ad state is checked first, and the && fetches the Claim node only once the ad is
        // Loaded.
        server.await("rewarded ad loaded") { vm.rewardedAdStateFlow.value == AdLoadState.Loaded && compose.onAllNodesWithText("Claim").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Claim").performClick()
        toastSays("Daily bonus claimed! +10 coins")
        assertEquals(10L, ana.balance)
        // Exactly one usage record, with event rewarded, for this placement; the 10 coins of day 1
        // are credited once.
        assertEquals(listOf("dailyBonusClaim rewarded"), ana.adUsage.map { it["placement"].asString + " " + it["event"].asString })
    }

    @Test
    fun backIsIgnoredWhileTheClaimRuns() {
        server.backend.addUser("ana", "pw", "Ana")
        // The backend holds the claim's reply until the test releases it.
        val release = CountDownLatch(1)
        // The handler blocks on the latch on the server side, which keeps the claim in flight.
        server.backend.register("claimDailyBonus") {
            release.await()
            JsonParser.parseString("""{"message":"Daily bonus claimed! +10 coins","data":{"amount":10,"streak":1,"canClaim":false}}""").asJsonObject
        }
        var backs = 0
        open { backs++ }
        // The rule from createComposeRule is an AndroidComposeTestRule over a ComponentActivity,
        // so its back dispatcher can be driven directly.
        val activity = (compose as AndroidComposeTestRule<*, *>).activity as ComponentActivity
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Claim").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Claim").performClick()
        // Lets the click start the claim before back is pressed.
        compose.waitForIdle()
        activity.onBackPressedDispatcher.onBackPressed()
        // Zero calls: the screen consumed the back press while the claim ran, instead of calling
        // onBack.
        assertEquals(0, backs)

        // Releases the reply; once the toast shows, the screen no longer intercepts back, and the
        // next press reaches onBack once.
        release.countDown()
        toastSays("Daily bonus claimed! +10 coins")
        compose.waitForIdle()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, backs)
    }
}
