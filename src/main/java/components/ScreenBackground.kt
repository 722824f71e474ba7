/*
 * Gives each screen a common full-size backdrop, filled with the app background colour unless
 * transparent is set, and lays the content out in a Box.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.components.AppColors

/** Full-screen box on the app background colour; transparent leaves the fill out. */
@Composable
fun ScreenBackground(
    modifier: Modifier = Modifier,
    transparent: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    // The fill follows the caller's modifier, so any padding the caller passes lies outside the
    // coloured area.
    val filled = if (transparent) modifier else modifier.background(AppColors.appBackground)
    Box(filled.fillMaxSize(), content = content)
}
