/*
 * Each helper appends a single step to the modifier it is given, so steps already in that
 * modifier, such as a background, are not clipped or bordered.
 */
package modifiers

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Rounded clip and border helpers, in the forms screens call them; bare numbers are dp. */
object ModifierHelpers {
    fun clipRounded(radius: Dp, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(radius))

    /**
     * Only draws a border and does not clip the content; pair it with clipRounded to round the
     * content too.
     */
    fun borderRounded(radius: Dp, modifier: Modifier, width: Dp, color: Color): Modifier =
        modifier.border(width, color, RoundedCornerShape(radius))

    /**
     * decorate, roundedCorners and roundedCornersDp make the same clip and differ only in argument
     * order and number type: 12f, 12 and 12f all give 12 dp corners.
     */
    fun decorate(radius: Float, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    fun roundedCorners(modifier: Modifier, radius: Int): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    fun roundedCornersDp(radius: Float, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(radius.dp))
}
