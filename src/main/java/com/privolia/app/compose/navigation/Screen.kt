/*
 * Defines each navigation destination as a singleton that holds its route pattern, plus an
 * optional title, drawable and selected and unselected icons. Plain destinations are a fixed route
 * string. Destinations with arguments pair a pattern containing {placeholders} with a createRoute
 * builder that fills those placeholders for one navigation call. Each builder must stay in step
 * with its pattern, because its output has to match the pattern's path segments and query layout.
 * The task detail builder escapes free text and Base64-encodes URLs, so no argument can add extra
 * path separators.
 */
package com.privolia.app.compose.navigation

import android.util.Base64
import androidx.annotation.DrawableRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.MonetizationOn
import androidx.compose.material.icons.outlined.Person
import androidx.compose.ui.graphics.vector.ImageVector
import com.privolia.app.R
import java.net.URLEncoder

/**
 * An empty title, a zero drawable id and null icons mark a destination with no visual entry; only
 * Home, Earn, Wallet and Profile set both icons.
 */
sealed class Screen(
    val route: String,
    val title: String = "",
    @DrawableRes val iconRes: Int = 0,
    val selectedIcon: ImageVector? = null,
    val unselectedIcon: ImageVector? = null) {
    
    object Splash : Screen("splash")
    object Home : Screen(
        route = "home",
        title = "Home",
        iconRes = R.drawable.ic_nav_home,
        selectedIcon = Icons.Filled.Home,
        unselectedIcon = Icons.Outlined.Home
    )
    object Earn : Screen(
        route = "earn",
        title = "Earn",
        iconRes = R.drawable.ic_nav_earn,
        selectedIcon = Icons.Filled.MonetizationOn,
        unselectedIcon = Icons.Outlined.MonetizationOn
    )
    object Wallet : Screen(
        route = "wallet",
        title = "Wallet",
        iconRes = R.drawable.ic_nav_wallet,
        selectedIcon = Icons.Filled.AccountBalanceWallet,
        unselectedIcon = Icons.Outlined.AccountBalanceWallet
    )
    object Profile : Screen(
        route = "profile",
        title = "Profile",
        iconRes = R.drawable.ic_nav_profile,
        selectedIcon = Icons.Filled.Person,
        unselectedIcon = Icons.Outlined.Person
    )
    object Leaderboard : Screen("leaderboard")
    object Referral : Screen("referral")

    object Login : Screen("login?referralCode={referralCode}") {
        /**
         * A null code gives plain "login" with no query at all, while an empty string still gives
         * "login?referralCode=" with an empty value.
         */
        fun createRoute(referralCode: String? = null) =
            if (referralCode != null) "login?referralCode=$referralCode" else "login"
    }
    object Offerwall : Screen("offerwall")
    object Support : Screen("support")
    object Tutorial : Screen("tutorial")
    object PromoCode : Screen("promo_code")
    object LanguageSelection : Screen("language_selection")
    object ReferralHistory : Screen(
        route = "referral_history",
        title = "Referral History",
        iconRes = R.drawable.ic_nav_earn
    )
    object TransactionHistory : Screen(
        route = "transaction_history",
        title = "History",
        iconRes = R.drawable.ic_nav_wallet
    )
    object Milestones : Screen(
        route = "milestones",
        title = "Milestones & Quests",
        iconRes = R.drawable.ic_nav_earn
    )
    object Redeem : Screen("redeem")

    object RedeemHistory : Screen("redeem_history?autoPreview={autoPreview}") {
        /**
         * The flag is always written out, so createRoute(true) gives
         * "redeem_history?autoPreview=true" and the query is never left off.
         */
        fun createRoute(autoPreview: Boolean = false) = "redeem_history?autoPreview=$autoPreview"
    }

    object SpinWheel : Screen("spin_wheel")
    object ScratchCard : Screen("scratch_card")

    // Daily Bonus Calendar
    object DailyBonus : Screen(
        route = "daily_bonus",
        title = "Daily Bonus",
        iconRes = R.drawable.ic_calendar_today_white
    )

    // Notification Center
    object NotificationCenter : Screen("notifications")

    /**
     * Five required path segments come before an optional icon query, so createRoute must keep
     * this order and give every path segment a non-empty value.
     */
    object TaskDetail : Screen("task_detail/{taskId}/{title}/{description}/{reward}/{actionUrl}?icon={icon}") {
        fun createRoute(
            taskId: String,
            title: String,
            description: String,
            reward: Int,
            actionUrl: String,
            icon: String? = null
        ): String {
            // A blank id becomes "task", so the first path segment never collapses into an empty
            // "//".
            val encodedTaskId = taskId.ifBlank { "task" }
            // A blank title falls back to "Mission"; URLEncoder turns spaces into + and slashes
            // into %2F, so "A/B test" becomes "A%2FB+test".
            val encodedTitle = URLEncoder.encode(title.ifBlank { "Mission" }, "UTF-8")
            val encodedDescription = URLEncoder.encode(description.ifBlank { "Details" }, "UTF-8")
            // URL-safe Base64 with no padding or line breaks keeps the action URL's slashes,
            // colons and query characters out of the route; a blank URL is marked by the literal
            // "none".
            val safeActionUrl = if (actionUrl.isNotBlank()) {
                Base64.encodeToString(actionUrl.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            } else "none"
            // A null or blank icon gives null here, which leaves off the icon query below instead
            // of passing an empty value.
            val safeIcon = icon
                ?.takeIf { it.isNotBlank() }
                ?.let { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
            val iconSuffix = safeIcon?.let { "?icon=$it" }.orEmpty()
            // The reward is an Int and is written as plain digits, so a reward of 50 with no icon
            // ends the route in "/50/" followed by the encoded URL.
            return "task_detail/$encodedTaskId/$encodedTitle/$encodedDescription/$reward/$safeActionUrl$iconSuffix"
        }
    }

    companion object {
        // The mission detail screen is the task detail route under its other name.
        val MissionDetail: TaskDetail get() = TaskDetail
    }
}
