/*
 * Classifies the available width into a window size and uses that class to pick both a maximum
 * content width and horizontal padding. The content is then laid out in a top-aligned column, with
 * a fixed-height spacer added after it. On wide screens the capped column is centered.
 */
package b5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.theme.ContentWidths
import app.theme.SizeDp

@Composable
fun ResponsiveScreen(
    modifier: Modifier,
    verticalPadding: Dp,
    spacerHeight: Dp,
    content: @Composable () -> Unit
) {
    // The passed modifier is not applied; the layout always fills the available width.
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // The thresholds are 600dp and 840dp, and each comparison is inclusive. For example, 700dp
        // maps to Medium and exactly 840dp maps to Expanded.
        val windowSize = when {
            maxWidth >= 840.dp -> WindowSize.Expanded
            maxWidth >= 600.dp -> WindowSize.Medium
            else -> WindowSize.Compact
        }

        val maxContentWidth = when (windowSize) {
            // Dp.Unspecified leaves widthIn without a maximum, so Compact content spans the full
            // width.
            WindowSize.Compact -> Dp.Unspecified
            WindowSize.Medium -> ContentWidths.medium
            WindowSize.Expanded -> 960.dp
        }

        // Medium uses SizeDp.size20, which is not Compact's size24.
        val horizontalPadding = when (windowSize) {
            WindowSize.Compact -> SizeDp.size24
            WindowSize.Medium -> SizeDp.size20
            WindowSize.Expanded -> SizeDp.sizeWide
        }

        // widthIn comes before fillMaxWidth, so it caps the fill and TopCenter centers the capped
        // box. Padding sits inside that cap, so Expanded content gets 960dp minus twice sizeWide.
        Box(
            modifier = Modifier
                .widthIn(max = maxContentWidth)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            propagateMinConstraints = false,
            contentAlignment = Alignment.TopStart
        ) {
            // fillMaxWidth makes Start alignment line up the children against the padded left edge
            // of the capped box.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content()
                // This adds trailing space of spacerHeight below the content, on top of the bottom
                // verticalPadding.
                Spacer(Modifier.height(spacerHeight))
            }
        }
    }
}
