/*
 * Launches the main activity under Robolectric with native graphics and checks that view models
 * obtained from it share their dependencies. It first asserts that the application context is the
 * app's own application class. It then compares by reference with assertSame: the Earn and Wallet
 * view models must hold the identical api object, and the Earn and Referral view models the
 * identical repository.
 */
package com.privolia.app

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.compose.viewmodel.ReferralViewModel
import com.privolia.app.compose.viewmodel.TutorialViewModel
import com.privolia.app.compose.viewmodel.WalletViewModel
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppWiringTest {
    /**
     * An empty rule, since the activity that ActivityScenario launches sets its own content.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun applicationBuildsViewModelsThroughComponents() {
        assertTrue(ApplicationProvider.getApplicationContext<Context>() is privoliaApplication)
        ActivityScenario.launch(ComposeMainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val earn = ViewModelProvider(activity)[EarnViewModel::class.java]
                val wallet = ViewModelProvider(activity)[WalletViewModel::class.java]
                // The Tutorial view model is only built, so its construction through the same
                // provider must not throw.
                ViewModelProvider(activity)[TutorialViewModel::class.java]
                assertSame(earn.api, wallet.api)
                assertSame(earn.repository, ViewModelProvider(activity)[ReferralViewModel::class.java].repository)
            }
        }
    }
}
