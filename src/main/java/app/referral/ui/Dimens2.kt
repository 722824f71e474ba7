package app.referral.ui

import androidx.compose.ui.unit.dp

/**
 * Consistent spacing for the referral screen.
 */
object Dimens2 {
    /**
     * All values are in dp, so they scale with screen density.
     */
    val screenPadding = 16.dp
    val cardSpacing = 12.dp
    val logoSize = 80.dp
}
