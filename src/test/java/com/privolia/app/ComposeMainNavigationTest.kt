/*
 * Checks the main activity's two ways of turning a key into a route, and its referral link
 * capture, under Robolectric with a plain Application. mapNotificationFeatureToRoute matches keys
 * exactly and returns null for a case variant or an unknown key. navigateByKey moves a real
 * NavHostController built with four routes. captureReferralFromLink returns the code as read from
 * the link and stores a normalised copy in the secure preferences.
 */
package com.privolia.app

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.config.SecurePrefsProvider
import com.privolia.app.compose.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeMainNavigationTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun notificationFeatureKeysOpenTheirRoutesExactly() {
        assertEquals("milestones", mapNotificationFeatureToRoute("scratch_card"))
        assertEquals("milestones", mapNotificationFeatureToRoute("scratch"))
        assertEquals("redeem", mapNotificationFeatureToRoute("wallet"))
        assertEquals("earn", mapNotificationFeatureToRoute("lucky_hour"))
        assertNull(mapNotificationFeatureToRoute("Wallet"))
        assertNull(mapNotificationFeatureToRoute("spin"))
        assertNull(mapNotificationFeatureToRoute("unknown"))
    }

    @Test
    fun navigationKeysOpenSharedRoutesAndUnknownKeysNothing() {
        // A controller with a Compose navigator and four empty destinations, starting at Home, so
        // navigation runs without any UI.
        val nav = NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = Screen.Home.route) {
                listOf("home", "redeem", "spin_wheel", "milestones").forEach { composable(it) {} }
            }
        }
        // Each call passes fresh state, and a key that opens nothing leaves the destination that
        // the previous call reached.
        fun open(key: String): String? {
            navigateByKey(nav, mutableStateOf(false), mutableLongStateOf(0L), key)
            return nav.currentDestination?.route
        }
        assertEquals("spin_wheel", open("spin"))
        assertEquals("redeem", open("wallet"))
        assertEquals("milestones", open("scratch_card"))
        // Neither "Redeem" nor "lucky_hour" moves the controller, so the route stays at milestones
        // from the line above.
        assertEquals("milestones", open("Redeem"))
        assertEquals("milestones", open("lucky_hour"))
        assertEquals("redeem", open("redeem"))
    }

    @Test
    fun referralLinkCodeIsStoredNormalised() {
        // The path segment decodes to "ab12 " with its trailing space and is returned as is, while
        // the stored code is trimmed and upper-cased to "AB12".
        val code = captureReferralFromLink(context, Uri.parse("https://main-site.example/invite/ab12%20"))
        assertEquals("ab12 ", code)
        assertEquals("AB12", SecurePrefsProvider.get(context).getString("pending_referral_code", null))
        // A link on another host leaves the pending code unchanged.
        captureReferralFromLink(context, Uri.parse("https://other.example/ref/zz99"))
        assertEquals("AB12", SecurePrefsProvider.get(context).getString("pending_referral_code", null))
    }
}
