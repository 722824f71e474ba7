/*
 * Tests HomeScreen and HomeViewModel against the JobTest backend. It covers the header name and
 * balance, cache-first loading that a failed refresh does not wipe, and the full dashboard:
 * notification popup, vouchers, milestones, providers, banner, leaderboard, one-step tasks and
 * pull to refresh. It also covers crediting a one-step task only once, the configured home-open
 * interstitial, and rewarded-ad task completion, including a closed ad and a refused verification.
 * Each view model gets a fresh Store with JobTest's api and cache, and AdPolicy's cached config is
 * cleared after each test.
 */
package app.ui.home

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import android.content.Context
import app.ads.AdPolicy
import app.ads.FlowSource
import app.state.AdLoadState
import com.google.android.gms.ads.rewarded.RewardedAd
import org.robolectric.shadows.ShadowToast
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.privoliaApplication
import com.privolia.app.jobs.JobTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.Store

@RunWith(RobolectricTestRunner::class)
@Config(application = privoliaApplication::class) // RemoteApi.session() reads privoliaApplication.instance
class HomeScreenTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    @After
    fun forgetAdsConfig() {
        // The cached config lives on the AdPolicy object between tests; clearing it stops a config
        // set here from gating ads in the next test.
        AdPolicy.cachedAdsConfig = null
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theHeaderShowsTheNameAndBalanceTheBackendServes() {
        // One credit of 120; waiting for the display name first ensures the dashboard has loaded
        // before the balance is looked up.
        server.backend.addUser("ana", "pw", "Ana").credit(120, "offer", "Offer")
        server.signIn("ana", "pw")
        val vm = HomeViewModel(server.context, FlowSource(server.context), Store(), api, cache)
        compose.setContent { HomeScreen(vm, WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), {}) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Ana").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("120").onFirst().assertExists() // the header; the leaderboard row follows
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun cachedDataShowsFirstThenFreshReplacesItAndAFailedRefreshKeepsIt() {
        val ana = server.backend.addUser("ana", "pw", "Ana")
        ana.credit(50, "offer", "Offer")
        server.signIn("ana", "pw")
        // Caches the dashboard while the balance is 50; the 70 credited next exists only on the
        // server.
        runBlocking { cache.fetchHomeDashboard() }
        ana.credit(70, "offer", "Offer")
        val vm = HomeViewModel(server.context, FlowSource(server.context), Store(), api, cache)
        // Right after construction and before any screen is set, the state already holds the
        // cached 50.
        assertEquals(50L, (vm.uiStateFlow.value as app.state.WalletSuccess).coins)
        compose.setContent { HomeScreen(vm, WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), {}) }
        // The rendered 120 (50 + 70) shows the fresh fetch replaced the cached value.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("120").fetchSemanticsNodes().isNotEmpty() }
        // The next ten requests fail with 503, so the forced refresh fails; the wait is for
        // isRefreshing to clear, not for success.
        backend.failNext(503, 10)
        vm.loadHomeData(forceRefresh = true)
        server.await("refresh ended") { !(vm.uiStateFlow.value as app.state.WalletSuccess).isRefreshing }
        // The name and 120 are still shown: the failed refresh kept the previous data.
        compose.onAllNodesWithText("Ana").onFirst().assertExists()
        compose.onAllNodesWithText("120").onFirst().assertExists()
    }

    /**
     * The tall 2000dp screen, matching the size class below, lets the lower sections be composed
     * and found.
     */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Config(qualifiers = "w400dp-h2000dp")
    @Test
    fun theHomeShowsWhatTheBackendServesAndItsPopupAndTaskWork() {
        val ana = backend.addUser("ana", "pw", "Ana")
        // A second user with 500 coins gives the leaderboard another row.
        backend.addUser("bo", "pw", "Bo").credit(500, "offer", "Offer")
        backend.home.addTask("t1", "Follow us", 30, "https://example.com/follow")
        backend.home.grantVoucher(ana, "Candy Game", 15)
        // The web provider's integrationId is a page template with a {user_id} slot, filled in
        // when the provider is tapped.
        backend.offers.addProvider("ow1", "Real Wall", "web", "").addProperty("integrationId", "https://wall.example/offers?user_id={user_id}")
        // A network-type provider, which the home list must leave out.
        backend.offers.addProvider("net1", "Network Wall", "network", "")
        // The popup's button carries a spin-wheel deep link, which the screen must turn into the
        // spin_wheel route.
        backend.home.addNotification("n1", "Big news", "Spin today", "Spin now", "privolia://open?screen=spin-wheel")
        backend.milestones.add("m1", "Watch three ads", "ads", 3, 40)
        backend.banners.add(com.google.gson.JsonObject().apply {
            addProperty("id", "b1"); addProperty("title", "Summer sale"); addProperty("imageUrl", "https://example.com/b.png")
        })
        server.signIn("ana", "pw")
        val vm = HomeViewModel(server.context, FlowSource(server.context), Store(), api, cache)
        val routes = mutableListOf<String>()
        // Collects each route handed to the navigation callback, so the test can check what the
        // popup opened.
        compose.setContent { HomeScreen(vm, WindowSizeClass.calculateFromSize(DpSize(400.dp, 2000.dp)), { routes += it }) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Spin now").fetchSemanticsNodes().isNotEmpty() }
        // The popup's button opens the route it names, is reported, and the popup goes.
        compose.onNodeWithText("Spin now").performClick()
        assertEquals(listOf("spin_wheel"), routes)
        // The backend records the popup tap as an action event with buttonId n1-b1 for
        // notification n1.
        server.await("tracked") { backend.home.events[ana.uid].orEmpty().any { it.get("event").asString == "action" && it.get("buttonId")?.asString == "n1-b1" } }
        compose.onNodeWithText("Big news").assertDoesNotExist()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Candy Game").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Watch three ads", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Checked only after the voucher and milestone waits, by which point the whole dashboard
        // has rendered.
        for (text in listOf("Real Wall", "Bo", "Follow us")) compose.onNodeWithText(text).assertExists()
        compose.onNodeWithText("Network Wall").assertDoesNotExist()
        // A web provider's tap opens its offerwall page for the signed-in user.
        compose.onNodeWithText("Real Wall").performClick()
        // The {user_id} slot is filled with the user's uid, and the started activity's data is
        // that page.
        assertEquals("https://wall.example/offers?user_id=" + ana.uid, shadowOf(server.context).nextStartedActivity.dataString)
        compose.onNodeWithContentDescription("Summer sale").assertExists()
        // A home_open event was reported when the screen opened.
        assertTrue(backend.home.events[ana.uid].orEmpty().any { it.get("event").asString == "home_open" })
        // A tap on the task credits it through the view model and it leaves the list.
        compose.onNodeWithText("Follow us").performClick()
        // Waits both for the backend balance of 30 and for the task to leave the view model's
        // state.
        server.await("credited") { ana.balance == 30L && (vm.uiStateFlow.value as app.state.WalletSuccess).oneStepTasks.isEmpty() }
        compose.waitForIdle()
        compose.onNodeWithText("Follow us").assertDoesNotExist()
        // onNodeWithText requires exactly one match, so before the pull only one node reads 30.
        compose.onNodeWithText("30").assertExists()
        // A pull fetches the dashboard again: the leaderboard row then holds the 30 as well.
        compose.onRoot().performTouchInput { swipeDown() }
        // After the pull two nodes read 30: the balance and the refreshed leaderboard row.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("30").fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun aOneStepTaskIsCreditedOnceAndThenLeavesTheHomeTasks() {
        val ana = server.backend.addUser("ana", "pw", "Ana")
        backend.home.addTask("t1", "Follow us", 30, "https://example.com/follow")
        server.signIn("ana", "pw")
        val vm = HomeViewModel(server.context, FlowSource(server.context), Store(), api, cache)
        fun shown() = vm.uiStateFlow.value as? app.state.WalletSuccess
        // Waits until the dashboard lists exactly t1, so the task exists before it is completed
        // through the API.
        server.await("task listed") { shown()?.oneStepTasks?.map { it.id } == listOf("t1") }
        // Completes t1 twice through the API directly, without the screen, and keeps the second
        // reply.
        val second = runBlocking {
            val s = api.session()
            api.completeOneStepTask(server.context, s.idToken, s.deviceId, s.deviceToken, "t1", false, false, null)
            api.completeOneStepTask(server.context, s.idToken, s.deviceId, s.deviceToken, "t1", false, false, null)
        }
        // The repeat is refused with status error, and the balance holds a single 30 credit.
        assertEquals("error", second.optString("status"))
        assertEquals(30L, ana.balance)
        // After a forced refresh the task must be gone and the coins must read 30, once
        // isRefreshing has cleared.
        vm.loadHomeData(forceRefresh = true)
        server.await("task gone") { shown()?.isRefreshing == false && shown()?.oneStepTasks?.isEmpty() == true && shown()?.coins == 30L }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theOpenShowsTheHomeScreenInterstitialTheConfigNames() {
        // homeScreenOpen is an interstitial with a 600-second cooldown, so it can be shown only
        // once in this test.
        backend.adsConfig = com.google.gson.JsonParser.parseString("""{"enabled":true,"placements":{"homeScreenOpen":{"enabled":true,"adType":"interstitial","cooldownSeconds":600}}}""").asJsonObject
        backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val prefs = server.context.getSharedPreferences("server_ad_policy", Context.MODE_PRIVATE)
        val vm = HomeViewModel(server.context, FlowSource(server.context), Store(), api, cache)
        compose.setContent { HomeScreen(vm, WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), {}) }
        // The ads config's reply and the ad's load come through the main looper, which compose.waitUntil does not run.
        server.await("interstitial shown") { prefs.getInt("session_ads_shown", 0) == 1 }
        // A nonzero homeScreenOpen_last means a show time was stored for the placement along with
        // the session count.
        assertTrue(prefs.getLong("homeScreenOpen_last", 0L) > 0L)
        AdPolicy.cachedAdsConfig = null
    }

    /**
     * Both placements are rewarded; the task tests depend on oneStepTaskComplete.
     */
    private val rewardedTasks = """{"enabled":true,"placements":{"dailyBonusClaim":{"enabled":true,"adType":"rewarded"},"oneStepTaskComplete":{"enabled":true,"adType":"rewarded"}}}"""

    /** Home with the task "Follow us" (30 coins) at server-rewarded placements, once its rewarded ad is loaded. */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    private fun rewardedTaskHome(ana: stubs.backend.UserState): HomeViewModel {
        backend.adsConfig = com.google.gson.JsonParser.parseString(rewardedTasks).asJsonObject
        backend.home.addTask("t1", "Follow us", 30, "")
        server.signIn("ana", "pw")
        val vm = HomeViewModel(server.context, FlowSource(server.context), Store(), api, cache)
        compose.setContent { HomeScreen(vm, WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), {}) }
        // Runs the main looper too: the rewarded ad's load ends there, and the && skips the node fetch (which idles) until it has.
        server.await("rewarded ad loaded") { vm.rewardedAdStateFlow.value == AdLoadState.Loaded && compose.onAllNodesWithText("Follow us").fetchSemanticsNodes().isNotEmpty() }
        // A completion sent without an ad view is turned away with this message and credits
        // nothing, which shows the placement gates the task before any tap.
        val s = runBlocking { api.session() }
        val plain = runBlocking { api.completeOneStepTask(server.context, s.idToken, s.deviceId, s.deviceToken, "t1", false, false, null) }
        assertEquals("Watch the rewarded ad to complete this task", plain.optString("message"))
        assertEquals(0L, ana.balance)
        return vm
    }

    @Test
    fun aServerRewardedTaskShowsTheRewardedAdAndItsVerifiedViewCreditsItOnce() {
        val ana = backend.addUser("ana", "pw", "Ana")
        val vm = rewardedTaskHome(ana)
        // The tap shows the loaded rewarded ad, and its verified view credits 30 and removes the
        // task.
        compose.onNodeWithText("Follow us").performClick()
        server.await("credited") { ana.balance == 30L && (vm.uiStateFlow.value as app.state.WalletSuccess).oneStepTasks.isEmpty() }
        compose.waitForIdle()
        compose.onNodeWithText("Follow us").assertDoesNotExist()
        // One usage record and one transaction: the reward was credited exactly once.
        assertEquals(listOf("oneStepTaskComplete rewarded"), ana.adUsage.map { it["placement"].asString + " " + it["event"].asString })
        assertEquals(1, ana.transactions.size)
    }

    @Test
    fun anAdClosedBeforeTheRewardOrARefusedVerificationCreditsNothing() {
        val ana = backend.addUser("ana", "pw", "Ana")
        val vm = rewardedTaskHome(ana)
        try {
            // Makes the next shown ad close without a reward; the finally block resets it so a
            // failure here does not leak into other tests.
            RewardedAd.closedBeforeReward = true
            compose.onNodeWithText("Follow us").performClick()
            // Closing returns the ad state to Idle and drops the pending task id.
            server.await("closed") { vm.rewardedAdStateFlow.value == AdLoadState.Idle && vm.pendingTaskId == null }
        } finally {
            RewardedAd.closedBeforeReward = false
        }
        // The shown ad is gone: the next tap loads another.
        compose.onNodeWithText("Follow us").performClick()
        // With no ad loaded, the tap only shows the loading toast while a new load starts.
        server.await("loading") { ShadowToast.getTextOfLatestToast() == "Rewarded ad is loading. Try again shortly." }
        server.await("reloaded") { vm.rewardedAdStateFlow.value == AdLoadState.Loaded }
        // The operator turns the placement off: the backend refuses the view's verification.
        backend.adsConfig = com.google.gson.JsonParser.parseString("""{"enabled":true,"placements":{}}""").asJsonObject
        compose.onNodeWithText("Follow us").performClick()
        server.await("refused") { ShadowToast.getTextOfLatestToast() == "Ad verification failed. Please try again." }
        // After the refusal there is no pending task, no coins and no ad usage, and the task is
        // still listed.
        assertEquals(null, vm.pendingTaskId)
        assertEquals(0L, ana.balance)
        assertTrue(ana.adUsage.isEmpty())
        compose.onNodeWithText("Follow us").assertExists()
    }
}
