/*
 * Checks that selecting France on LanguageSelectionScreen switches its texts to French: the test
 * provides the string bundle for a tag held in Compose state, and the screen's onSelect callback
 * changes that tag.
 */
package ui.language

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.config.LocalStringsKt
import app.config.StringBundle
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application class is not built yet
class LanguageSelectionScreenTest {
    @get:Rule val compose = createComposeRule()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun pickingFrenchOnTheScreenSwitchesItsTexts() {
        @Suppress("UNCHECKED_CAST")
        val bundles = LocalStringsKt.bundlesByTag.value as Map<String, StringBundle>
        // Held in Compose state so that changing it recomposes the provider below with the new
        // bundle.
        var tag by mutableStateOf("en")
        compose.setContent {
            // getValue throws if the bundles have no entry for the tag.
            CompositionLocalProvider(LocalStringsKt.LocalStrings provides bundles.getValue(tag)) {
                LanguageSelectionScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)),
                    onSelect = { tag = it.tag }, onBack = {}, onContinue = {}, label = tag)
            }
        }
        compose.onNodeWithText("Choose your language").assertExists()
        compose.onNodeWithText("France").performClick()
        // onContinue does nothing here, so the French header can only come from onSelect having
        // changed the tag.
        compose.onNodeWithText("Continue").performClick()
        compose.onNodeWithText("Choisissez votre langue").assertExists()
    }
}
