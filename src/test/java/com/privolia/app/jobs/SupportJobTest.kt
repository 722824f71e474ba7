package com.privolia.app.jobs

import android.app.Application
import app.ads.FlowSource
import com.google.gson.JsonObject
import com.privolia.app.compose.viewmodel.SupportViewModel
import com.privolia.app.models.SupportTicket
import kotlinx.coroutines.runBlocking
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.ui.support.supportScreen
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportJobTest : JobTest() {
    @get:Rule val compose = createComposeRule()

    private fun submitTicket(subject: String, message: String) = runBlocking {
        val token = server.idToken()
        api.createSupportTicket(server.context, token, "dev-1", "tok-1", subject, message, "offers", false, false)
    }

    @Test
    fun aSubmittedTicketAppearsAndAFailedRefreshKeepsIt() {
        backend.support.channels.add(JsonObject().apply { addProperty("id", "mail"); addProperty("type", "email"); addProperty("title", "Mail us") })
        backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val vm = SupportViewModel(server.context, api, cache, FlowSource(server.context))
        server.await("support center") { vm.state.value.channels.size == 1 }
        assertEquals(0, vm.state.value.tickets.size)

        val reply = submitTicket("Missing coins", "My offer did not pay")
        assertEquals("success", reply.getString("status"))
        vm.refreshSupport(forceRefresh = true)
        server.await("ticket listed") { vm.state.value.tickets.size == 1 }
        val ticket = vm.state.value.tickets.single() as SupportTicket
        assertEquals(listOf("Missing coins", "open", "offers"), listOf(ticket.subject, ticket.status, ticket.category))
        assertEquals("My offer did not pay", ticket.messages.single().text)
        assertEquals(1, vm.state.value.summary.opened)

        val before = vm.state.value
        val requests = cache.networkDiagnostics.totalRequests
        backend.failNext(503, 10)
        vm.refreshSupport(forceRefresh = true)
        server.await("refresh failed") { cache.networkDiagnostics.totalRequests > requests }
        server.await("state settled") { true }
        assertEquals(before, vm.state.value)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theScreenShowsChannelsThatOpenTheirLinkAndTheUsersTickets() {
        backend.support.channels.add(JsonObject().apply { addProperty("id", "mail"); addProperty("title", "Mail us"); addProperty("value", "mailto:help@example.org") })
        backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val vm = SupportViewModel(server.context, api, cache, FlowSource(server.context))
        compose.setContent { supportScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), vm) {} }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Mail us").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("No tickets yet").assertExists()
        compose.onNodeWithText("Mail us").performClick()
        assertEquals("mailto:help@example.org", shadowOf(server.context).nextStartedActivity.dataString)
        submitTicket("Late payout", "Still waiting")
        compose.onNodeWithContentDescription("Refresh").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Late payout").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("open").assertExists()
    }
}
