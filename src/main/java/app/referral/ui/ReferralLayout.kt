package app.referral.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

// Layout sizes shared by the referral and referral history screens
val HeroExpandedHeight = 200.dp
val HeroCollapsedBarHeight = 56.dp
val HeroPadding = PaddingValues(horizontal = 16.dp)
val ReferralHorizontalPadding = 16.dp
val ReferralScreenHorizontalPadding = 16.dp
val ReferralContentTopPadding = 16.dp
val ReferralContentBottomPadding = 24.dp

/** Start offset of the content's slide-in, in pixels. */
const val ReferralAssembleOffset = 20f
