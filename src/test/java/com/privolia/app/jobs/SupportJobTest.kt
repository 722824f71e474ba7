/*
 * Robolectric tests of the support center against the backend, API client and cache from the
 * JobTest base. One drives SupportViewModel alone: after its first load it creates a ticket,
 * checks the ticket and summary it then holds, and forces a refresh during a backend outage that
 * must leave the state unchanged. The other goes through supportScreen by its visible texts: a
 * channel that opens its link, the ticket form's check for empty fields, and a submission that the
 * backend stores.
 */
package com.privolia.app.jobs

import android.app.Application
import app.ads.FlowSource
import com.google.gson.JsonObject
import com.privolia.app.compose.viewmodel.SupportViewModel
import com.privolia.app.models.SupportTicket
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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

    @Test
    fun aSubmittedTicketAppearsAndAFailedRefreshKeepsIt() {
        // The channel is seeded before the view model exists, so its first load already returns
        // exactly one channel, which the wait below counts on.
        backend.support.channels.add(JsonObject().apply { addProperty("id", "mail"); addProperty("type", "email"); addProperty("title", "Mail us") })
        backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val vm = SupportViewModel(server.context, api, cache, FlowSource(server.context))
        // Nothing here asks for a load, so this wait relies on the view model loading when it is
        // built; only after that is the empty ticket list a real result.
        server.await("support center") { vm.state.value.channels.size == 1 }
        assertEquals(0, vm.state.value.tickets.size)

        vm.createTicket("Missing coins", "My offer did not pay", "offers")
        // Waiting on isLoading as well keeps the asserts below from reading a summary that the
        // load after creation has not yet filled in.
        server.await("ticket listed") { vm.state.value.tickets.size == 1 && !vm.state.value.isLoading }
        val ticket = vm.state.value.tickets.single() as SupportTicket
        assertEquals(listOf("Missing coins", "open", "offers"), listOf(ticket.subject, ticket.status, ticket.category))
        assertEquals("My offer did not pay", ticket.messages.single().text)
        assertEquals(1, vm.state.value.summary.opened)

        val before = vm.state.value
        val requests = cache.networkDiagnostics.totalRequests
        // Ten 503 replies are queued, more than this one refresh should need, so every request it
        // makes fails.
        backend.failNext(503, 10)
        vm.refreshSupport(forceRefresh = true)
        server.await("refresh failed") { cache.networkDiagnostics.totalRequests > requests }
        server.await("state settled") { true }
        // The whole state value is compared, so a failed refresh that cleared the tickets, zeroed
        // the summary or left a flag set would fail here.
        assertEquals(before, vm.state.value)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theScreenShowsChannelsThatOpenTheirLinkAndTheUsersTickets() {
        backend.support.channels.add(JsonObject().apply { addProperty("id", "mail"); addProperty("title", "Mail us"); addProperty("value", "mailto:help@example.org") })
        val ana = backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        val vm = SupportViewModel(server.context, api, cache, FlowSource(server.context))
        // A 400 by 800 dp size gives a compact width class, since 400 is under 600 dp.
        compose.setContent { supportScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), vm) {} }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Mail us").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("No tickets yet").assertExists()
        compose.onNodeWithText("Mail us").performClick()
        // Robolectric records each started activity; the channel click must have started one whose
        // data URI is the channel's value.
        assertEquals("mailto:help@example.org", shadowOf(server.context).nextStartedActivity.dataString)
        compose.onNodeWithText("NEW TICKET").performClick()
        compose.onNodeWithText("Subject").performTextInput("Late payout")
        compose.onNodeWithText("Category: other").performClick()
        compose.onNodeWithText("payments").performClick()
        compose.waitForIdle()
        val requests = cache.networkDiagnostics.totalRequests
        compose.onNodeWithText("Submit Ticket").performClick()
        compose.onNodeWithText("Please fill in all the details.").assertExists()
        // The description is still empty, so the message must come from a check in the app: an
        // unchanged request count proves nothing was sent.
        assertEquals(requests, cache.networkDiagnostics.totalRequests)
        compose.onNodeWithText("Describe your problem").performTextInput("Still waiting")
        compose.onNodeWithText("Submit Ticket").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("open").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Submit Ticket").assertDoesNotExist()
        compose.onNodeWithText("Late payout").assertExists()
        // The backend's stored copy of the ticket must carry the category picked in the form and
        // the typed description.
        assertEquals("payments Still waiting", ana.tickets.single().let { it.get("category").asString + " " + it.get("message").asString })
    }
}
