package com.privolia.app.jobs

import android.app.Application
import api.ApiServiceImpl
import app.cache.CacheStore
import app.state.WithdrawalSuccessState
import com.privolia.app.compose.viewmodel.RedeemViewModel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.Store

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedeemJobTest {
    private val server = JobsBackend()
    private val backend = server.backend
    private val cache = CacheStore()
    private val api = ApiServiceImpl(cache)

    @After
    fun stop() = backend.stop()

    private fun withdraw(amount: Int) = runBlocking {
        runCatching { api.requestWithdrawal(server.context, server.idToken(), "dev-1", "tok-1", "upi", amount, JSONObject().put("UPI ID", "ana@upi"), false, false) }
            .fold({ it.optString("status") + ": " + it.optString("message") }, { "thrown: " + it.message })
    }

    @Test
    fun methodsAndBalanceLoadAndAWithdrawalIsRefusedOrDebitedOnce() {
        backend.redeem.addMethod("upi", "UPI", 50, listOf("UPI ID"), listOf(50.0, 100.0))
        backend.redeem.autoPayoutEnabled = true
        backend.redeem.autoPayoutPerUserDailyCoins = 500
        backend.redeem.autoPayoutTotalDailyCoins = 5000
        val ana = backend.addUser("ana", "pw", "Ana")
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

        assertEquals("error: Minimum withdrawal is 50 coins", withdraw(40))
        assertEquals("error: Insufficient balance", withdraw(200))
        assertEquals("success: Your request is being processed.", withdraw(60))
        assertEquals("error: Daily withdrawal limit reached", withdraw(50))
        assertEquals(60L, ana.balance)
        assertEquals(listOf(120L, -60L), ana.transactions.map { it.get("amount").asLong })
        assertEquals(listOf("pending"), ana.withdrawals.map { it.get("status").asString })
        assertEquals(listOf("wallet"), ana.notifications.map { it.get("category").asString })

        vm.refreshState(forceNetwork = true)
        server.await("after withdrawal") { state()?.userCoins == 60L && state()?.isRefreshing == false }
        assertEquals(0, state()!!.dailyLimit!!.remaining)
    }
}
