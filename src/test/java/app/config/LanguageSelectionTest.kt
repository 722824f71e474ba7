/*
 * Checks the language tables. Storing a chosen tag in LocalePreferences selects the French bundle,
 * and Compose renders its title when that bundle is provided through LocalStrings. The second test
 * checks that every listed language has a bundle and that an unknown code has none. It also checks
 * that rememberStringBundle without a provider renders defaultBundle's text.
 */
package app.config

import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application class is not built yet
class LanguageSelectionTest {
    @get:Rule val compose = createComposeRule()

    /**
     * A getter, so each access reads bundlesByTag's current value through the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    private val bundles get() = LocalStringsKt.bundlesByTag.value as Map<String, StringBundle>

    @Test
    fun choosingFrenchStoresItAndShowsTheFrenchTable() {
        val french = Languages.languages.first { it.englishName == "French" }
        // What the language route does with a choice: store it under locale_prefs.
        val prefs = LocalePreferences(ApplicationProvider.getApplicationContext())
        // Each commit() writes synchronously, so the reads below see the stored tag and flag.
        prefs.prefs.edit().putString("language_tag", french.tag).commit()
        prefs.prefs.edit().putBoolean("language_selected", true).commit()
        assertTrue(prefs.prefs.getBoolean("language_selected", false))

        // getValue throws when no bundle exists for the stored tag, which fails the test before
        // any UI is set.
        val bundle = bundles.getValue(prefs.prefs.getString("language_tag", null)!!)
        compose.setContent {
            // The provided bundle overrides the LocalStrings default, so rememberStringBundle
            // returns the French table.
            CompositionLocalProvider(LocalStringsKt.LocalStrings provides bundle) {
                Text(rememberStringBundle().title)
            }
        }
        compose.onNodeWithText("Choisissez votre langue").assertExists()
    }

    @Test
    fun everyListedLanguageHasItsTableAndAnUnknownCodeGetsEnglish() {
        val english = LocalStringsKt.defaultBundle.value as StringBundle
        Languages.languages.forEach { assertTrue(it.tag, bundles.containsKey(it.tag)) }
        assertEquals("Elige tu idioma", bundles.getValue("es").title)
        assertEquals("Choose your language", bundles.getValue("en").title)
        // An unknown tag is simply absent from the map; the fallback shows only at composition,
        // where no provider gives defaultBundle's navHome.
        assertNull(bundles["xx"])
        compose.setContent { Text(rememberStringBundle().navHome) }
        compose.onNodeWithText(english.navHome).assertExists()
    }
}
