/*
 * Runs the main activity for a signed-in stub user and follows Earn's navigation through the UI.
 * Each test launches with the notificationFeature extra set to earn and waits with shows().
 * Between checks, shows() steps the main looper and the compose clock in 10 ms slices, so
 * coroutines and animations move on. Each test idles 700 ms before its next tap. The first test
 * opens an offer's detail and its start link; the second finds Earn's unlabelled top-right icon by
 * position, opens the spin-wheel route and returns with Back.
 */
package com.privolia.app.jobs

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.config.SecurePrefsProvider
import com.privolia.app.ComposeMainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Earn through the activity: an offer's card opens its task detail (Screen.TaskDetail) with the
 * offer's own text and link, and the top-right icon opens the spin-wheel route, which Back leaves.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EarnDetailJobTest : JobTest() {
    /**
     * An empty rule, since the activity sets its own content.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private fun shows(text: String) = server.await(text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        compose.mainClock.advanceTimeBy(10)
        // A substring match, so a title inside longer text also counts, and a failing assertExists
        // is read as not yet shown.
        runCatching { compose.onNodeWithText(text, substring = true).assertExists() }.isSuccess
    }

    /**
     * Grants the notification permission and sets the language-selected and tutorial-completed
     * flags, then creates and signs in the user, all before the activity launches.
     */
    private fun signedIn() {
        shadowOf(server.context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        server.context.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE).edit().putBoolean("language_selected", true).commit()
        SecurePrefsProvider.get(server.context).edit().putBoolean("isTutorialCompleted", true).commit()
        backend.addUser("ana@example.com", "secret", "Ana")
        server.signIn("ana@example.com", "secret")
    }

    @Test
    fun anOfferCardOnEarnOpensItsTaskDetail() {
        backend.offers.add("of-1", "Reach level 10 in Blocks", "game", 300).apply {
            addProperty("description", "Install Blocks and reach level 10")
            addProperty("clickUrl", "https://partner.example/blocks")
        }
        signedIn()
        ActivityScenario.launch<ComposeMainActivity>(
            Intent(server.context, ComposeMainActivity::class.java).putExtra("notificationFeature", "earn")
        ).use {
            shows("Reach level 10 in Blocks")
            // Past the navigation's 600 ms debounce of the start's own move to Earn, as a user's tap is.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            // On the title: the card's centre may fall on its start button.
            compose.onNodeWithText("Reach level 10 in Blocks", useUnmergedTree = true).performClick()
            shows("Mission Details")
            // The detail holds the offer's title once the card list has left.
            shows("Reach level 10 in Blocks")
            // The offer's list card, with its start button, is gone from the tree.
            compose.onNodeWithText("Start offer").assertDoesNotExist()
            shows("Install Blocks and reach level 10")
            compose.onNodeWithText("START MISSION NOW").performClick()
            // The start button opens an activity whose data is the offer's clickUrl, as the shadow
            // context records it.
            assertEquals("https://partner.example/blocks", shadowOf(server.context).nextStartedActivity.dataString)
        }
    }

    @Test
    fun theSpinWheelRouteOpensFromEarnAndBackLeavesIt() {
        backend.milestones.add("first", "First earning", "earn_coins", 20, 30, "spin_wheel")
        signedIn()
        ActivityScenario.launch<ComposeMainActivity>(
            Intent(server.context, ComposeMainActivity::class.java).putExtra("notificationFeature", "earn")
        ).use {
            // No offer exists, so Earn shows its empty state.
            shows("No task found")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            // The top-right icon of Earn's header (it has no content description).
            val icons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            // Takes the clickable node that reaches furthest right among those whose top lies
            // within 60 px of the root; its index is reused on a fresh query to click it.
            val casino = icons.indexOf(icons.filter { it.boundsInRoot.top < 60f }.maxBy { it.boundsInRoot.right })
            compose.onAllNodes(hasClickAction())[casino].performClick()
            compose.waitForIdle()
            shows("First earning")
            // The spin-wheel route shows the milestone in place of Earn's content.
            compose.onNodeWithText("No task found").assertDoesNotExist()
            // Idles past the debounce again before the Back tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            compose.onNodeWithContentDescription("Back").performClick()
            compose.waitForIdle()
            shows("No task found")
            compose.onNodeWithText("First earning").assertDoesNotExist()
        }
    }
}
