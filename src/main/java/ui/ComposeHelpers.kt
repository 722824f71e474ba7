/*
 * Wraps Compose spacer, clip and border calls so callers can pass bare numbers that become dp.
 */
package ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Small modifier and spacer helpers of the pill components; sizes are given in dp. */
object ComposeHelpers {
    @Composable
    fun addSpacer(height: Float, modifier: Modifier) {
        // The caller's modifier is extended, not replaced, so settings already in its chain stay;
        // a height of 8f gives an 8.dp spacer.
        Spacer(modifier.height(height.dp))
    }

    @Composable
    fun addSpacer(height: Int, modifier: Modifier) = addSpacer(height.toFloat(), modifier)

    fun pillClip(radius: Float, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    /**
     * Builds the same RoundedCornerShape as pillClip, so a border with the same radius follows the
     * clipped edge.
     */
    fun pillBorder(radius: Float, modifier: Modifier, width: Dp, color: Color): Modifier =
        modifier.border(width, color, RoundedCornerShape(radius.dp))
}
