/*
 * Tests promo-code redemption against the JobTest backend, first through the view model's API and
 * then through the Compose screen. Each test follows the same setup order: it seeds promos and a
 * user on `backend`, signs in through `server`, clears the view model's companion cache, and then
 * builds the view model. The assertions then read back the balance and transaction list that the
 * backend keeps for the user.
 */
package com.privolia.app.jobs

import android.app.Application
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.compose.screens.PromoCodeScreen
import com.privolia.app.compose.viewmodel.PromoCodeViewModel
import com.privolia.app.models.PromoCodeSticker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.Store

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromoJobTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    /**
     * Calls the API directly rather than going through the view model's own action. A JSON reply
     * folds to "status: message" and a thrown failure folds to "thrown: message", so a single
     * assertEquals covers both outcomes.
     */
    private fun redeem(vm: PromoCodeViewModel, code: String) = runBlocking {
        val token = server.idToken()
        runCatching { vm.api.redeemPromoCode(server.context, token, "dev-1", "tok-1", code, false, false) }
            .fold({ it.optString("status") + ": " + it.optString("message") }, { "thrown: " + it.message })
    }

    @Test
    fun aGoodCodeCreditsOnceAndOthersAreRefusedWithTheirReason() {
        // WELCOME50 has no expiry (null). OLD10's expiry is one second in the past, so it is left
        // out of the offers and refused as expired.
        backend.promos.add("WELCOME50", "Welcome gift", 50, null)
        backend.promos.add("OLD10", "Old gift", 10, System.currentTimeMillis() - 1000)
        val ana = backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        // The cached state sits on the companion, so it outlives any single view model. Clearing
        // it makes the constructor fetch stickers from this test's backend instead of reusing an
        // earlier test's result.
        PromoCodeViewModel.cachedPromoState = null
        val vm = PromoCodeViewModel(server.context, Store(), cache, api)
        server.await("stickers") { !vm.promoState.value.isLoading }
        // Only the unexpired code is offered as a sticker. The cast fails if an offer is not a
        // `PromoCodeSticker`.
        assertEquals(listOf("WELCOME50"), vm.promoState.value.primaryOffers.map { (it as PromoCodeSticker).code })

        // The code is sent lowercase and padded with spaces, yet it still credits 50. So this test
        // holds redemption to matching after trimming and regardless of case.
        assertEquals("success: Success! You received 50 coins.", redeem(vm, " welcome50 "))
        assertEquals(50L, ana.balance)
        assertEquals("error: You have already used this promo code", redeem(vm, "WELCOME50"))
        assertEquals("error: Invalid promo code", redeem(vm, "NOPE"))
        assertEquals("error: This promo code has expired", redeem(vm, "OLD10"))
        // After three refusals the balance is still 50 and there is one transaction, so a refused
        // code writes nothing.
        assertEquals(50L, ana.balance)
        assertEquals(1, ana.transactions.size)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theScreenRedeemsAPickedStickerAndResetsTheForm() {
        backend.promos.add("WELCOME50", "Welcome gift", 50, null)
        val ana = backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        PromoCodeViewModel.cachedPromoState = null
        val vm = PromoCodeViewModel(server.context, Store(), cache, api)
        // The screen gets a 400×800 dp size class and an empty trailing callback.
        compose.setContent { PromoCodeScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), vm) {} }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("WELCOME50").fetchSemanticsNodes().isNotEmpty() }
        // An empty field leaves the redeem button off, so no request can go out.
        compose.onNodeWithText("Redeem Rewards").assertIsNotEnabled()
        // Picking the sticker fills the field, which is what turns the redeem button on.
        compose.onNodeWithText("WELCOME50").performClick()
        compose.onNodeWithText("Redeem Rewards").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Success! You received 50 coins.").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(50L, ana.balance)
        // After a success the button is off again, so the field has been cleared.
        compose.onNodeWithText("Redeem Rewards").assertIsNotEnabled()
        // A code already used is no longer offered, so its sticker leaves the screen.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("WELCOME50").fetchSemanticsNodes().isEmpty() }

        compose.onNode(hasSetTextAction()).performTextInput("nope")
        compose.onNodeWithText("Redeem Rewards").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Invalid promo code").fetchSemanticsNodes().isNotEmpty() }
        // The refused typed code leaves the 50 credited earlier untouched.
        assertEquals(50L, ana.balance)
    }
}
