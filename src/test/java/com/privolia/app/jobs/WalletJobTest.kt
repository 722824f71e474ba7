/*
 * Robolectric tests of WalletViewModel and TransactionHistoryScreen against the backend, API
 * client and cache from the JobTest base. Each test seeds a user and ledger, lets the view model
 * load on its own, changes the backend behind it, and then forces a refresh or reads the screen.
 * Together they check that the balance and ledger follow what the backend computed, that a reply
 * missing its user or an unreadable system config neither wipes nor blocks the wallet, that the
 * history screen filters by type and period and copies a withdrawal's id, and that opening it
 * shows an interstitial.
 */
package com.privolia.app.jobs

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.compose.wallet.TransactionHistoryScreen
import app.ads.AdPolicy
import app.ads.FlowSource
import app.state.WalletSuccessState
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.privolia.app.compose.viewmodel.WalletViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.Store

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletJobTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    @Test
    fun theWalletShowsTheBalanceAndLedgerTheBackendComputed() {
        backend.promos.add("WELCOME50", "Welcome gift", 50, null)
        val ana = backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val vm = WalletViewModel(server.context, FlowSource(server.context), Store(), api, cache)
        val state = { vm.wallet.value as WalletSuccessState }
        server.await("empty wallet") { !state().isRefreshing && state().user != null }
        assertEquals(0L, state().coins)
        assertEquals(emptyList<Any>(), state().transactions)

        val token = server.idToken()
        // The promo is redeemed through the API, not the view model, so the view model only sees
        // it after the forced refresh below.
        runBlocking { api.redeemPromoCode(server.context, token, "dev-1", "tok-1", "WELCOME50", false, false) }
        // A negative credit is the debit; the record it returns carries the id that the withdrawal
        // entry below points at.
        val debit = ana.credit(-20, "withdrawal_request", "UPI payout")
        ana.withdrawals.add(JsonObject().apply { addProperty("transactionId", debit.get("id").asString); addProperty("status", "pending") })

        vm.refresh(forceRefresh = true)
        server.await("wallet after credit") { state().transactions.size == 2 && !state().isRefreshing }
        // The promo's 50 less the 20 debit gives 30.
        assertEquals(30L, state().coins)
        assertEquals(1, state().pendingWithdrawals)
        // Newest first: the debit, added after the promo, comes first, with its type shown as
        // withdrawal and its status taken from the linked withdrawal entry.
        assertEquals(
            listOf("withdrawal -20 pending UPI payout", "promo_code 50 completed Promo code WELCOME50"),
            state().transactions.map { "${it.type} ${it.amount} ${it.status} ${it.description}" },
        )
    }

    @Test
    fun aWalletReplyWithoutItsUserKeepsTheBalance() {
        val ana = backend.addUser("ana", "pw", "Ana")
        ana.credit(40, "bonus", "Welcome bonus")
        server.signIn("ana", "pw")
        val balance = Store()
        val vm = WalletViewModel(server.context, FlowSource(server.context), balance, api, cache)
        val state = { vm.wallet.value as WalletSuccessState }
        server.await("wallet") { !state().isRefreshing && state().user != null }
        assertEquals(40L, balance.coins)

        // Registering the action again swaps its handler, so from here on the wallet reply holds
        // an empty transactions list and no user.
        backend.register("getWalletData") { JsonObject().apply { add("transactions", JsonArray()) } }
        vm.refresh(forceRefresh = true)
        server.await("wallet without user") { state().user == null && !state().isRefreshing }
        // With no user in the reply, the 40 coins of the earlier load stay in both the state and
        // the Store instead of dropping to zero.
        assertEquals(40L, state().coins)
        assertEquals(40L, balance.coins)
    }

    @Test
    fun theFetchedWalletShowsWhenTheSystemConfigCannotBeRead() {
        val ana = backend.addUser("ana", "pw", "Ana")
        ana.credit(25, "bonus", "Welcome bonus")
        server.signIn("ana", "pw")
        // Here data is a string where an object is expected, so the ads config inside it cannot be
        // read.
        backend.register("getSystemConfig") { JsonObject().apply { addProperty("data", "unavailable") } }
        val vm = WalletViewModel(server.context, FlowSource(server.context), Store(), api, cache)
        val state = { vm.wallet.value as WalletSuccessState }
        server.await("wallet loaded") { !state().isRefreshing }
        assertEquals(25L, state().coins)
        assertEquals(listOf("Welcome bonus"), state().transactions.map { it.description })
        // The wallet shown is the one just fetched, so it must not be marked stale even though the
        // config read failed.
        assertFalse(state().isStale)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun withdrawalsHistoryShowsTheEmptyStateThenTheWithdrawalWithItsStatusAndCopiesItsId() {
        backend.promos.add("WELCOME50", "Welcome gift", 50, null)
        val ana = backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val vm = WalletViewModel(server.context, FlowSource(server.context), Store(), api, cache)
        compose.setContent {
            TransactionHistoryScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 1000.dp)), vm, "Withdrawals", onBackClick = {})
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("No transactions found").fetchSemanticsNodes().isNotEmpty() }

        runBlocking { api.redeemPromoCode(server.context, server.idToken(), "dev-1", "tok-1", "WELCOME50", false, false) }
        val debit = ana.credit(-20, "withdrawal_request", "UPI payout")
        ana.withdrawals.add(JsonObject().apply { addProperty("transactionId", debit.get("id").asString); addProperty("status", "processing") })
        compose.runOnIdle { vm.refresh(forceRefresh = true) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("-20").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Processing").assertExists()
        // The promo's 50 is a credit, not a withdrawal, so the Withdrawals filter must leave it
        // out.
        compose.onNodeWithText("+50").assertDoesNotExist()

        compose.onNodeWithText("-20").performClick()
        // Clicking the row opens its details, where the status is shown in capitals and the
        // transaction id in full.
        compose.onNodeWithText("PROCESSING").assertExists()
        compose.onNodeWithText(debit.get("id").asString).assertExists()
        compose.onNodeWithText("Copy").performScrollTo().performClick()
        compose.onNodeWithText("Copied").assertExists()
        val clipboard = server.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(debit.get("id").asString, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun eachPeriodKeepsExactlyItsTransactions() {
        val ana = backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val day = 24 * 3600_000L
        // The timestamp is set on the record that credit returns, placing this entry ten days back
        // and the next three days back; the last keeps the time of its credit.
        ana.credit(70, "bonus", "Ten days ago").addProperty("timestamp", System.currentTimeMillis() - 10 * day)
        ana.credit(30, "bonus", "Three days ago").addProperty("timestamp", System.currentTimeMillis() - 3 * day)
        ana.credit(5, "bonus", "Just now")
        val vm = WalletViewModel(server.context, FlowSource(server.context), Store(), api, cache)
        compose.setContent {
            TransactionHistoryScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 1000.dp)), vm, "All", onBackClick = {})
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("+70").fetchSemanticsNodes().isNotEmpty() }
        val shown = { listOf("+70", "+30", "+5").filter { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        // Today keeps only the entry made now; This Week adds the one from three days ago; the
        // ten-day-old entry belongs to neither.
        for ((period, rows) in listOf("Today" to listOf("+5"), "This Week" to listOf("+30", "+5"))) {
            // The period control is taken as the second clickable node in tree order; a clickable
            // added before it would change which node this clicks.
            compose.onAllNodes(hasClickAction())[1].performClick()
            compose.onNodeWithText(period).performClick()
            compose.waitForIdle()
            assertEquals(period, rows, shown())
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theWalletOpenShowsItsInterstitial() {
        // Ads on, with the wallet open placement set to an interstitial and a 600 second cooldown.
        backend.adsConfig = JsonParser.parseString("""{"enabled":true,"placements":{"walletScreenOpen":{"enabled":true,"adType":"interstitial","cooldownSeconds":600}}}""").asJsonObject
        backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        // Fetching with forceRefresh puts the config into AdPolicy's shared cache before the view
        // model is built.
        assertNotNull(runBlocking { AdPolicy.fetchAdsConfig(server.context, api, "android", null, false, true, forceRefresh = true) })
        val shown = { server.context.getSharedPreferences("server_ad_policy", Context.MODE_PRIVATE).getInt("session_ads_shown", 0) }
        // The open shows the ad when its view model already holds the ads config (else it only fetches it).
        val vm = WalletViewModel(server.context, FlowSource(server.context), Store(), api, cache)
        server.await("ads config") { vm.adsConfig != null }
        compose.setContent { TransactionHistoryScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 1000.dp)), vm, onBackClick = {}) }
        server.await("shown") { shown() == 1 }
        // The cached config lives on AdPolicy, not on the test, so it is cleared to keep it from
        // reaching later tests in the same process.
        AdPolicy.cachedAdsConfig = null
    }
}
