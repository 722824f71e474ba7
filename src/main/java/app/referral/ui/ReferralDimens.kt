package app.referral.ui

import androidx.compose.ui.unit.dp

/**
 * Sizes in dp for the referral layout.
 */
object ReferralDimens {
    val horizontalPadding = 16.dp
    val verticalPadding = 16.dp
    val heroWidth = 260.dp
    val heroHeight = 72.dp
    val iconSpacing = 18.dp
    val tierIconSize = 80.dp
    val milestoneSpacing = 20.0f
}
