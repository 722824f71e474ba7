package app.compose.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

object StatusBarInsets {
    /**
     * Returns the status bar's top inset as padding, read in composition so the caller recomposes
     * when the insets change.
     */
    @Composable
    fun statusBarTopInset(): Dp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    @Composable
    fun statusBarHeight(): Dp = statusBarTopInset()
}

/** The status bar's top inset. */
@Composable
fun statusBarInset(): Dp = StatusBarInsets.statusBarTopInset()

object EnterpriseDimens {
    /** Top inset of the enterprise screens: the status bar's height. */
    @Composable
    fun topInset(): Dp = StatusBarInsets.statusBarTopInset()
}
