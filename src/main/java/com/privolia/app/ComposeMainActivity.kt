package com.privolia.app

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.privolia.app.compose.navigation.Screen
import dagger.hilt.android.AndroidEntryPoint

/**
 * The pending notification feature is Compose state, so composables reading it recompose when it
 * is set; null means none is pending. Key matching is exact and case-sensitive, several keys share
 * a route (scratch_card, scratch and milestones all open Milestones), and unknown keys yield null.
 */
@AndroidEntryPoint
class ComposeMainActivity : HiltComposeActivity() {

    // ── Notification deep link ─────────────────────────────────────────────
    private var pendingNotificationFeature by mutableStateOf<String?>(null)

    // Maps a notification feature key to the route it opens; null for unknown keys.
    private fun mapNotificationFeatureToRoute(feature: String): String? =
        when (feature) {
            "support" -> Screen.Support.route
            "referral_history" -> Screen.ReferralHistory.route
            "spin_wheel" -> Screen.SpinWheel.route
            "leaderboard" -> Screen.Leaderboard.route
            "redeem", "wallet" -> Screen.Redeem.route
            "referral" -> Screen.Referral.route
            "profile" -> Screen.Profile.route
            "lucky_hour" -> Screen.Earn.route
            "earn" -> Screen.Earn.route
            "home" -> Screen.Home.route
            "daily_bonus" -> Screen.DailyBonus.route
            "promo_code" -> Screen.PromoCode.route
            "scratch_card" -> Screen.Milestones.route
            "notifications" -> Screen.NotificationCenter.route
            "milestones" -> Screen.Milestones.route
            "transaction_history" -> Screen.TransactionHistory.route
            "scratch" -> Screen.Milestones.route
            "offerwall" -> Screen.Offerwall.route
            else -> null
        }

}
