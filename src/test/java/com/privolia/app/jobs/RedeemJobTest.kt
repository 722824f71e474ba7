/*
 * Tests withdrawals against the JobTest backend. It covers the methods and balance that
 * RedeemViewModel loads, the backend's refusal reasons, and the single debit with its transaction,
 * withdrawal and notification records. It also covers the wallet listing, the redeem screen's
 * method → amount → details flow, the withdrawRequest interstitial, and the order of the detail
 * fields. Each test clears the backend's methods and adds exactly one, so `methods.single()` and
 * the coin cost refer to that method. State is read through a lambda that casts `uiState` to
 * `WithdrawalSuccessState`, which yields null for any other state, and `server.await` polls that
 * lambda.
 */
package com.privolia.app.jobs

import android.app.Application
import androidx.lifecycle.viewModelScope
import android.content.Context
import app.ads.AdPolicy
import app.ads.FlowSource
import app.state.AdLoadState
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import app.state.WalletSuccessState
import app.state.WithdrawalErrorResult
import app.state.WithdrawalSuccessResult
import app.state.WithdrawalSuccessState
import com.privolia.app.compose.viewmodel.RedeemViewModel
import com.privolia.app.compose.viewmodel.WalletViewModel
import helpers.calculateCoinsNeeded
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.redeem.RedeemScreen
import app.compose.lambdas.LocalNotifyQueue
import app.compose.lambdas.NotifyQueue2
import androidx.compose.runtime.CompositionLocalProvider
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.Store
import androidx.compose.ui.semantics.SemanticsProperties
import app.config.SecurePrefsProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedeemJobTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    /**
     * Posts a UPI withdrawal for `amount` coins straight through the API, with fixed device, token
     * and account details. The reply or exception is folded into one "status: message" or "thrown:
     * message" string.
     */
    private fun withdraw(amount: Int) = runBlocking {
        runCatching { api.requestWithdrawal(server.context, server.idToken(), "dev-1", "tok-1", "upi", amount, JSONObject().put("UPI ID", "ana@upi"), false, false) }
            .fold({ it.optString("status") + ": " + it.optString("message") }, { "thrown: " + it.message })
    }

    @Test
    fun methodsAndBalanceLoadAndAWithdrawalIsRefusedOrDebitedOnce() {
        backend.redeem.methods.clear()
        // Reading the assertion below, this method has id "upi", a minimum of 50 coins and one
        // "UPI ID" field.
        backend.redeem.addMethod("upi", "UPI", 50, listOf("UPI ID"), listOf(50.0, 100.0))
        // Auto payout is on, with per-user and total daily coin caps. The loaded state reports
        // this with one withdrawal remaining for today.
        backend.redeem.autoPayoutEnabled = true
        backend.redeem.autoPayoutPerUserDailyCoins = 500
        backend.redeem.autoPayoutTotalDailyCoins = 5000
        val ana = backend.addUser("ana", "pw", "Ana")
        // Ana starts with 120 coins, recorded as a promo_code credit.
        ana.credit(120, "promo_code", "Promo code A")
        server.signIn("ana", "pw")
        val vm = RedeemViewModel(server.context, Store(), api, cache)
        val state = { vm.uiState.value as? WithdrawalSuccessState }
        server.await("methods") { state()?.methods?.isNotEmpty() == true && state()?.isLoading == false }
        assertEquals(120L, state()!!.userCoins)
        assertEquals(listOf("upi 50 [UPI ID]"), state()!!.methods.map { "${it.id} ${it.minCoins} ${it.fields}" })
        assertEquals(true, state()!!.autoPayoutEnabled)
        assertEquals(1, state()!!.dailyLimit!!.remaining)
        assertEquals("Withdrawal requested", state()!!.successPopup!!.title)

        // The four requests are ordered so each hits a different rule. 40 is under the 50 minimum,
        // and 200 is over the 120 balance. 60 is accepted and leaves 60. The second 50 meets the
        // minimum and the balance but is refused, because the one daily withdrawal is used.
        assertEquals("error: Minimum withdrawal is 50 coins", withdraw(40))
        assertEquals("error: Insufficient balance", withdraw(200))
        assertEquals("success: Your request is being processed.", withdraw(60))
        assertEquals("error: Daily withdrawal limit reached", withdraw(50))
        assertEquals(60L, ana.balance)
        // The ledger holds only the +120 credit and the −60 debit, so refusals add no transaction.
        assertEquals(listOf(120L, -60L), ana.transactions.map { it.get("amount").asLong })
        assertEquals(listOf("pending"), ana.withdrawals.map { it.get("status").asString })
        assertEquals(listOf("wallet"), ana.notifications.map { it.get("category").asString })

        // `forceNetwork` makes the refresh read the backend. The wait needs both the new balance
        // and refreshing to end, so the limit is read from a finished refresh.
        vm.refreshState(forceNetwork = true)
        server.await("after withdrawal") { state()?.userCoins == 60L && state()?.isRefreshing == false }
        // The day's remaining count drops from 1 to 0 after the accepted withdrawal.
        assertEquals(0, state()!!.dailyLimit!!.remaining)
    }

    @Test
    fun aWithdrawalFromTheRedeemScreenIsRefusedWithItsReasonOrDebitedOnceAndListedInTheWallet() {
        backend.redeem.methods.clear()
        // A one-coin minimum and a single amount of 1.0 keep the cost of the one request small and
        // known.
        backend.redeem.addMethod("upi", "UPI", 1, listOf("UPI ID"), listOf(1.0))
        val ana = backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        // One Store is shared by both view models, so the debit and the last withdrawal that the
        // redeem side records show up in `store` and in the wallet.
        val store = Store()
        val vm = RedeemViewModel(server.context, store, api, cache)
        val wallet = WalletViewModel(server.context, FlowSource(server.context), store, api, cache)
        val events = mutableListOf<Any>()
        // Results arrive as one-off events, so they are collected into a list. A later state
        // refresh cannot then hide what happened.
        vm.viewModelScope.launch { vm.eventFlow.collect { events += it } }
        val state = { vm.uiState.value as? WithdrawalSuccessState }
        server.await("methods") { state()?.methods?.isNotEmpty() == true && state()?.isLoading == false }
        val method = state()!!.methods.single()
        // The coin price of the 1.0 amount, for the loaded country code. It is used to build the
        // expected balance and ledger.
        val cost = method.calculateCoinsNeeded(1.0, state()!!.countryCode)

        // Ana has no coins yet, so this first request must be refused.
        vm.submitWithdrawal(method, 1.0, mapOf("UPI ID" to "ana@upi"))
        // Awaited on the error event, which a later refresh of the state cannot replace.
        server.await("refusal") { events.isNotEmpty() }
        assertEquals(listOf(WithdrawalErrorResult("Insufficient balance")), events.toList())

        // Ana is credited the cost plus 5. For example, if the cost were 100, she gets 105 and 5
        // remain after the withdrawal.
        ana.credit(cost + 5L, "promo_code", "Promo code A")
        vm.refreshState(forceNetwork = true)
        server.await("balance") { state()?.userCoins == cost + 5L && state()?.isRefreshing == false }
        vm.submitWithdrawal(method, 1.0, mapOf("UPI ID" to "ana@upi"))
        // Waits for both the second event and the shared store's coins to fall to the 5 left over.
        server.await("accepted") { events.size == 2 && store.coins == 5L }
        assertEquals(WithdrawalSuccessResult("Your request is being processed.", "Request Received!"), events[1])
        // Ledger: the credit, then exactly one debit of the cost. The refused attempt added
        // nothing.
        assertEquals(listOf(cost + 5L, -cost.toLong()), ana.transactions.map { it.get("amount").asLong })
        assertEquals(listOf("ana@upi"), ana.withdrawals.map { it.getAsJsonObject("accountDetails").get("UPI ID").asString })
        // The wallet view model shares the store, so it lists the withdrawal without being
        // refreshed by the test.
        server.await("wallet") { (wallet.wallet.value as WalletSuccessState).transactions.any { it.type == "withdrawal" } }
        // The newest entry comes first: a withdrawal of minus the cost, still pending.
        assertEquals("withdrawal -$cost pending", (wallet.wallet.value as WalletSuccessState).transactions.first().let { "${it.type} ${it.amount} ${it.status}" })
        assertEquals(-cost, store.lastWithdrawal.value!!.amount)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theScreenLetsOnlyAnAffordableAmountThroughThenShowsSuccessAndTheDailyLimit() {
        backend.redeem.methods.clear()
        // Two amounts: the balance below covers the 1.0 amount, and the 1000.0 card is the one the
        // screen marks Insufficient.
        backend.redeem.addMethod("upi", "UPI", 1, listOf("UPI ID"), listOf(1.0, 1000.0))
        val ana = backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val vm = RedeemViewModel(server.context, Store(), api, cache)
        val state = { vm.uiState.value as? WithdrawalSuccessState }
        server.await("methods") { state()?.methods?.isNotEmpty() == true && state()?.isLoading == false }
        // Unlike the previous test, no country code is passed here.
        val cost = state()!!.methods.single().calculateCoinsNeeded(1.0)
        ana.credit(cost + 5L, "promo_code", "Promo code A")
        vm.refreshState(forceNetwork = true)
        server.await("balance") { state()?.userCoins == cost + 5L && state()?.isRefreshing == false }
        val navigated = mutableListOf<String>()
        // Providing a NotifyQueue2 as LocalNotifyQueue lets the test read the notice the screen
        // posts.
        val notices = NotifyQueue2()
        // The last callback receives navigation routes and records them.
        compose.setContent { CompositionLocalProvider(LocalNotifyQueue provides notices) { RedeemScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), vm, {}, {}, { navigated += it }) } }
        compose.onNodeWithText("UPI").performClick()
        // The amount above the balance is marked and its card does not lead on to the details.
        compose.onNodeWithText("Insufficient", substring = true).performClick()
        // No text field exists, so tapping an unaffordable amount kept the screen on the amount
        // step.
        compose.onNode(hasSetTextAction()).assertDoesNotExist()
        // Takes the first amount card that shows coins and is not marked Insufficient, which here
        // is the 1.0 amount.
        compose.onAllNodes(hasText(" coins", substring = true) and !hasText("Insufficient", substring = true)).onFirst().performClick()
        // An empty account field stops the request with the fill-in notice.
        compose.onNode(hasText("Redeem Rewards") and hasClickAction()).performClick()
        assertEquals("Please fill in all the details.", notices.current.value?.message)
        compose.onNode(hasSetTextAction()).performTextInput("ana@upi")
        // With the account filled in, the same button now sends the request.
        compose.onNode(hasText("Redeem Rewards") and hasClickAction()).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Request Received!").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Your request is being processed.").assertExists()
        // Of the cost plus 5, only the 5 remain.
        assertEquals(5L, ana.balance)
        assertEquals(listOf("ana@upi"), ana.withdrawals.map { it.getAsJsonObject("accountDetails").get("UPI ID").asString })
        compose.onNodeWithText("OK").performClick()
        // Dismissing the success dialog navigates to "history".
        assertEquals(listOf("history"), navigated)

        // Today's one withdrawal used the daily limit: the method card opens the limit dialog.
        server.await("daily limit") { state()?.dailyLimit?.remaining == 0 }
        compose.onNodeWithText("UPI").performClick()
        compose.onNodeWithText("Limit Reached").assertExists()
        // The limit dialog stopped a second request, so only one withdrawal exists.
        assertEquals(1, ana.withdrawals.size)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun anAcceptedWithdrawalShowsTheWithdrawRequestInterstitialOnce() {
        // Ads are enabled, with one placement, withdrawRequest, set to an interstitial.
        backend.adsConfig = JsonParser.parseString("""{"enabled":true,"placements":{"withdrawRequest":{"enabled":true,"adType":"interstitial"}}}""").asJsonObject
        backend.redeem.methods.clear()
        backend.redeem.addMethod("upi", "UPI", 1, listOf("UPI ID"), listOf(1.0))
        // The large balance keeps affordability from deciding whether the request goes through.
        backend.addUser("ana", "pw", "Ana").credit(100_000, "promo_code", "Promo code A")
        server.signIn("ana", "pw")
        val vm = RedeemViewModel(server.context, Store(), api, cache)
        // Reads the ad policy's own preferences file, where the session show count and last show
        // time are kept.
        val prefs = server.context.getSharedPreferences("server_ad_policy", Context.MODE_PRIVATE)
        compose.setContent { RedeemScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), vm, {}, {}, {}) }
        // Waits for both the ad and the methods so the submit below has something to show and
        // something to send.
        server.await("ad and methods") { vm.adState.value == AdLoadState.Loaded && (vm.uiState.value as? WithdrawalSuccessState)?.methods?.isNotEmpty() == true }
        // The open shows nothing: the placement is the withdrawal's.
        assertEquals(0, prefs.getInt("session_ads_shown", 0))
        vm.submitWithdrawal((vm.uiState.value as WithdrawalSuccessState).methods.single(), 1.0, mapOf("UPI ID" to "ana@upi"))
        // Both the success dialog and a show count of 1 must appear, so the ad is tied to the
        // accepted request.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Request Received!").fetchSemanticsNodes().isNotEmpty() && prefs.getInt("session_ads_shown", 0) == 1 }
        // Shown and dismissed, the next ad is loaded and not shown.
        server.await("next ad") { vm.adState.value == AdLoadState.Loaded && vm.interstitialAd != null }
        compose.waitForIdle()
        // After idling, the count is still 1: the preloaded ad is not shown on its own.
        assertEquals(1, prefs.getInt("session_ads_shown", 0))
        assertTrue(prefs.getLong("global_last_shown", 0L) > 0L)
        // The ads config cache is static, so it is reset to stop later tests from starting with
        // this placement.
        AdPolicy.cachedAdsConfig = null
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theDetailsStepListsTheMethodsFieldsInTheirDeclaredOrder() {
        backend.redeem.methods.clear()
        // The fields are declared out of alphabetical order, so sorting them would fail the check
        // below.
        backend.redeem.addMethod("bank", "Bank transfer", 1, listOf("Email", "Name", "Phone", "Address"), listOf(1.0))
        backend.addUser("ana", "pw", "Ana").credit(100_000, "promo_code", "Promo code A")
        server.signIn("ana", "pw")
        val vm = RedeemViewModel(server.context, Store(), api, cache)
        compose.setContent { RedeemScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), vm, {}, {}, {}) }
        server.await("methods") { (vm.uiState.value as? WithdrawalSuccessState)?.let { it.methods.isNotEmpty() && it.userCoins == 100_000L } == true }
        compose.onNodeWithText("Bank transfer").performClick()
        compose.onAllNodes(hasText(" coins", substring = true) and !hasText("Insufficient", substring = true)).onFirst().performClick()
        // Text-input nodes are ordered by their top edge on screen, and each label is read from
        // the Text semantics.
        val labels = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes()
            .sortedBy { it.boundsInRoot.top }.map { it.config[SemanticsProperties.Text].joinToString() }
        assertEquals(listOf("Email", "Name", "Phone", "Address"), labels)
        // The secure store outlives the test: the next one starts without this test's persisted state.
        SecurePrefsProvider.cachedPrefs = null
    }
}
