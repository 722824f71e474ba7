package com.privolia.app.jobs

import android.app.Application
import api.ApiServiceImpl
import app.cache.CacheStore
import app.state.NotificationCenterState
import com.privolia.app.compose.viewmodel.NotificationCenterViewModel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationJobTest {
    private val server = JobsBackend()
    private val backend = server.backend
    private val cache = CacheStore()
    private val api = ApiServiceImpl(cache)

    @After
    fun stop() = backend.stop()

    @Test
    fun theInboxCountsWhatTheBackendHoldsAndReadMarksUpdateThem() {
        backend.redeem.addMethod("upi", "UPI", 10, listOf("UPI ID"), listOf(10.0))
        val ana = backend.addUser("ana", "pw", "Ana")
        ana.credit(100, "promo_code", "Promo code A")
        ana.notify("support", "Ticket answered", "We replied to your ticket", "support")
        ana.notify("rewards", "Bonus", "10 coins credited", null)
        ana.notify("rewards", "Streak", "Day 2", null)
        server.signIn("ana", "pw")
        val token = server.idToken()
        runBlocking { api.requestWithdrawal(server.context, token, "dev-1", "tok-1", "upi", 40, JSONObject().put("UPI ID", "ana@upi"), false, false) }

        val vm = NotificationCenterViewModel(server.context, api, cache)
        val state = { vm.stateFlow.value as? NotificationCenterState }
        server.await("inbox") { state()?.notifications?.size == 4 && state()?.isLoading == false }
        val summary = { state()!!.summary!!.let { listOf(it.total, it.unread, it.support, it.wallet, it.rewards, it.earn) } }
        assertEquals(listOf(4, 4, 1, 1, 2, 0), summary())
        assertEquals(listOf("wallet", "rewards", "rewards", "support"), state()!!.notifications.map { it.category })

        // Marking one read: the backend's reply carries the new counts; the view model republishes
        // the list it holds with that item read, and its counts follow without a refetch.
        val first = state()!!.notifications.first()
        val reply = runBlocking { api.markNotificationRead(server.context, token, "dev-1", "tok-1", first.id, false, false) }
        assertEquals(3, reply.getJSONObject("summary").getInt("unread"))
        val updated = ArrayList(state()!!.notifications.map { if (it.id == first.id) it.copy(isRead = true) else it })
        vm.persistAndPublish(state()!!, updated, "wallet")
        assertEquals(listOf(4, 3, 1, 1, 2, 0), summary())
        assertEquals("wallet", state()!!.selectedFilter)
        assertEquals(3, cache.notificationInboxEntry!!.value!!.summary!!.unread)

        runBlocking { api.markAllNotificationsRead(server.context, token, "dev-1", "tok-1", false, false) }
        vm.refresh(forceRefresh = true)
        server.await("all read") { state()?.summary?.unread == 0 && state()?.isRefreshing == false }
        assertEquals(4, state()!!.summary!!.read)
        assertEquals(0, ana.notifications.count { !it.get("isRead").asBoolean })
    }
}
