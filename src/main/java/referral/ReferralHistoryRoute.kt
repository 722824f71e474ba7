package referral

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import app.referral.ui.ReferralHistoryScreen

/** The referral-history route's entry point: the history screen with its view model from Hilt. */
@Composable
fun referralHistoryScreen(windowSizeClass: WindowSizeClass, onNavigateBack: () -> Unit) {
    ReferralHistoryScreen(wsc = windowSizeClass, onBack = onNavigateBack)
}
