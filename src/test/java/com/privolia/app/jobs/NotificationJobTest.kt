/*
 * Tests the notification center against the in-process backend. Ana produces four notifications
 * through real API actions (an answered support ticket, a daily bonus claim, a withdrawal) plus
 * one direct notify, then NotificationCenterViewModel loads them. The test checks the category
 * counts and order, then drives NotificationCenterScreen. Filter chips are checked, opening an
 * item marks it read locally at once and on the backend, and "Mark all as read" zeroes the unread
 * count. The summary lambda reads the counts from the current state on every call, so each
 * assertion sees the latest state.
 */
package com.privolia.app.jobs

import android.app.Application
import app.state.NotificationCenterState
import com.privolia.app.compose.viewmodel.NotificationCenterViewModel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.earn.progress.NotificationCenterScreen
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1000dp")
class NotificationJobTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theInboxCountsWhatTheBackendHoldsAndReadMarksUpdateThem() {
        // A UPI redeem method with a "UPI ID" field, used by the withdrawal request below.
        backend.redeem.addMethod("upi", "UPI", 10, listOf("UPI ID"), listOf(10.0))
        val ana = backend.addUser("ana", "pw", "Ana")
        // The 100 coins cover the 40-coin withdrawal requested below.
        ana.credit(100, "promo_code", "Promo code A")
        server.signIn("ana", "pw")
        val token = server.idToken()
        // The notifications come from the actions: a ticket answered, a credited claim, a withdrawal.
        val ticketId = runBlocking { api.createSupportTicket(server.context, token, "dev-1", "tok-1", "Coins", "Missing coins", "other", false, false) }.getString("ticketId")
        backend.support.answer(ana, ticketId, "We replied to your ticket")
        runBlocking { api.claimDailyBonus(server.context, token, "dev-1", "tok-1", false, false, 1, null) }
        ana.notify("rewards", "Streak", "Day 2", null)
        // The withdrawal's details are keyed by the method's "UPI ID" field.
        runBlocking { api.requestWithdrawal(server.context, token, "dev-1", "tok-1", "upi", 40, JSONObject().put("UPI ID", "ana@upi"), false, false) }

        val vm = NotificationCenterViewModel(server.context, api, cache)
        val state = { vm.stateFlow.value as? NotificationCenterState }
        // Waits for all four items and for loading to end, so the summary is final.
        server.await("inbox") { state()?.notifications?.size == 4 && state()?.isLoading == false }
        val summary = { state()!!.summary!!.let { listOf(it.total, it.unread, it.support, it.wallet, it.rewards, it.earn) } }
        // Worked counts: 4 in total and all 4 unread, with support 1 (the answered ticket), wallet
        // 1 (the withdrawal), rewards 2 (daily bonus and streak) and earn 0.
        assertEquals(listOf(4, 4, 1, 1, 2, 0), summary())
        // The list is in the reverse of the order in which the actions ran: the withdrawal first,
        // the ticket answer last.
        assertEquals(listOf("wallet", "rewards", "rewards", "support"), state()!!.notifications.map { it.category })

        val opened = mutableListOf<String>()
        // Every route the screen opens is collected in opened.
        compose.setContent { NotificationCenterScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 1000.dp)), {}, { opened += it }, vm) }

        // A filter keeps exactly its category.
        compose.onNodeWithText("Support 1").performClick()
        assertEquals("support", state()!!.selectedFilter)
        compose.onNodeWithText("Daily bonus credited").assertDoesNotExist()
        // Opening one marks it read: the counts follow at once from the list held (no refetch),
        // its route opens, and the backend holds it read.
        val ticket = state()!!.notifications.single { it.category == "support" }
        compose.onNodeWithText("Ticket #$ticketId answered").performClick()
        // Unread drops from 4 to 3 while the other counts stay. refreshJob being null shows the
        // counts were derived without a refetch.
        assertEquals(listOf(4, 3, 1, 1, 2, 0), summary())
        assertEquals(null, vm.refreshJob)
        assertEquals(listOf("support"), opened)
        // The backend is updated asynchronously, so its read flag is polled.
        server.await("read on the backend") { ana.notifications.single { it.get("id").asString == ticket.id }.get("isRead").asBoolean }
        compose.onNodeWithText("Rewards 2").performClick()
        // Under the rewards filter, exactly two nodes read "Rewards", and the support ticket is
        // hidden.
        assertEquals(2, compose.onAllNodesWithText("Rewards").fetchSemanticsNodes().size)
        compose.onNodeWithText("Ticket #$ticketId answered").assertDoesNotExist()

        compose.onNodeWithText("Mark all as read").performClick()
        // After marking all read, 4 are read and 0 unread, at once in the state and then on the
        // backend.
        assertEquals(listOf(4, 0), state()!!.summary!!.let { listOf(it.read, it.unread) })
        server.await("all read on the backend") { ana.notifications.none { !it.get("isRead").asBoolean } }
    }
}
