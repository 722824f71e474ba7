/*
 * Fills whatever space the caller's modifier allows with a solid AppBlack background and draws
 * nothing on top of it.
 */
package app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.privolia.app.compose.theme.AppBlack

@Composable
fun LiquidBackgroundGlows(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppBlack)
    )
}
