package com.privolia.app

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.privolia.app.compose.navigation.Screen
import dagger.hilt.android.AndroidEntryPoint
import app.compose.earn.EarnScreen
import app.ui.home.DailyBonusScreen
import app.redeem.RedeemScreen
import app.referral.ui.ReferralScreen
import referral.referralHistoryScreen
import app.compose.wallet.TransactionHistoryScreen

@AndroidEntryPoint
class ComposeMainActivity : HiltComposeActivity() {

    /**
     * Every task-detail entry point shares the same isNavigating flag and timestamp, so all
     * navigation from this activity goes through one navigateSafely gate.
     */
    private fun navigateToTaskDetail(
        navController: NavHostController,
        isNavigating: MutableState<Boolean>,
        lastNavigationAtMs: MutableLongState,
        taskId: String,
        taskTitle: String,
        taskRewardText: String,
        taskReward: Int,
        taskTypeBadge: String?,
        taskCategory: String
    ) {
        // createRoute takes the category before the type badge, the reverse of this method's
        // parameter order, so keep the arguments in this sequence when editing either side.
        navigateSafely(
            navController = navController,
            isNavigating = isNavigating,
            lastNavigationAtMs = lastNavigationAtMs,
            route = Screen.TaskDetail.createRoute(
                taskId,
                taskTitle,
                taskRewardText,
                taskReward,
                taskCategory,
                taskTypeBadge
            )
        )
    }

    /**
     * PromoCode uses its plain route because it takes no arguments, unlike TaskDetail or
     * RedeemHistory.
     */
    private fun navigateToPromoCode(
        navController: NavHostController,
        isNavigating: MutableState<Boolean>,
        lastNavigationAtMs: MutableLongState
    ) {
        navigateSafely(
            navController = navController,
            isNavigating = isNavigating,
            lastNavigationAtMs = lastNavigationAtMs,
            route = Screen.PromoCode.route
        )
    }
    private fun navigateToLogin(
        navController: NavHostController,
        isNavigating: MutableState<Boolean>,
        lastNavigationAtMs: MutableLongState
    ) {
        // Clears the whole back stack, popping inclusively, so back from login cannot return to a
        // signed-in screen; single-top and state restore are off so login always starts fresh.
        navigateSafely(
            navController = navController,
            isNavigating = isNavigating,
            lastNavigationAtMs = lastNavigationAtMs,
            route = Screen.Login.createRoute(),
            clearBackStack = true,
            launchSingleTop = false,
            restoreState = false,
            popUpToInclusive = true
        )
    }

    // ---------------------------------------------------------------------------
    // Route composables – each hosts one screen of the navigation graph.
    // ---------------------------------------------------------------------------

    @androidx.compose.runtime.Composable
    private fun redeemRoute(sl: androidx.compose.material3.windowsizeclass.WindowSizeClass, navController: NavHostController, isNavigating: MutableState<Boolean>, lastNavigationAtMs: MutableLongState, scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        // Several keys share a route: "wallet" and "redeem" both open Redeem, "spin" and
        // "spin_wheel" both open SpinWheel, and "scratch", "scratch_card" and "milestones" all
        // open Milestones. Any key not listed is ignored, so a new destination needs its own
        // branch here.
        RedeemScreen(windowSizeClass = sl, onNavigateBack = { popBackSafely(navController) }, onViewHistory = { navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.RedeemHistory.createRoute(false)) }, onNavigate = { destination ->
            // Maps a destination key coming from the screen to its route
            when (destination) {
                "support" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.Support.route)
                "referral_history" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.ReferralHistory.route)
                "spin_wheel" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.SpinWheel.route)
                "leaderboard" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.Leaderboard.route)
                "redeem_history" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.RedeemHistory.createRoute(false))
                "redeem_history_preview" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.RedeemHistory.createRoute(true))
                "redeem" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.Redeem.route)
                "wallet" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.Redeem.route)
                "referral" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.Referral.route)
                "profile" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.Profile.route)
                "earn" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.Earn.route)
                "spin" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.SpinWheel.route)
                "daily_bonus" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.DailyBonus.route)
                "promo_code" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.PromoCode.route)
                "scratch_card" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.Milestones.route)
                "notifications" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.NotificationCenter.route)
                "milestones" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.Milestones.route)
                "transaction_history" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.TransactionHistory.route)
                "scratch" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.Milestones.route)
                "offerwall" -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.Offerwall.route)
                else -> Unit
            }
        })
    }

    /**
     * The history link shares the navigation gate with the redeem screen, so both open the same
     * ReferralHistory route.
     */
    @androidx.compose.runtime.Composable
    private fun referralRoute(sl: androidx.compose.material3.windowsizeclass.WindowSizeClass, navController: NavHostController, isNavigating: MutableState<Boolean>, lastNavigationAtMs: MutableLongState, scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        ReferralScreen(windowSizeClass = sl, onNavigateBack = { popBackSafely(navController) }, onOpenReferralHistory = { navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.ReferralHistory.route) })
    }

    /**
     * Back-only screens skip isNavigating and lastNavigationAtMs because they only pop and never
     * push a route.
     */
    @androidx.compose.runtime.Composable
    private fun referralHistoryRoute(sl: androidx.compose.material3.windowsizeclass.WindowSizeClass, navController: NavHostController, scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        referralHistoryScreen(windowSizeClass = sl, onNavigateBack = { popBackSafely(navController) })
    }

    @androidx.compose.runtime.Composable
    private fun transactionHistoryRoute(sl: androidx.compose.material3.windowsizeclass.WindowSizeClass, navController: NavHostController, scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        TransactionHistoryScreen(windowSizeClass = sl, onNavigateBack = { popBackSafely(navController) })
    }

    /**
     * This reuses TransactionHistoryScreen with a fixed title, so withdrawals differ from the
     * general history only by that title and the autoPreview flag.
     */
    @androidx.compose.runtime.Composable
    private fun withdrawalsHistoryRoute(sl: androidx.compose.material3.windowsizeclass.WindowSizeClass, navController: NavHostController, scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        // A null arguments bundle or an absent key both give false, never a crash.
        val preview = entry.arguments?.getBoolean("autoPreview") == true
        TransactionHistoryScreen(windowSizeClass = sl, title = "Withdrawals", autoPreview = preview, onNavigateBack = { popBackSafely(navController) })
    }

    /**
     * Despite the name, this makes the argument a boolean that defaults to false, so a route
     * without autoPreview still resolves and reads as false.
     */
    private fun NavArgumentBuilder.defineFloatArgument() {
        type = NavType.BoolType
        defaultValue = false
    }

    @androidx.compose.runtime.Composable
    private fun dailyBonusRoute(sl: androidx.compose.material3.windowsizeclass.WindowSizeClass, navController: NavHostController, scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        DailyBonusScreen(windowSizeClass = sl, onNavigateBack = { popBackSafely(navController) })
    }

    @androidx.compose.runtime.Composable
    private fun earnRoute(sl: androidx.compose.material3.windowsizeclass.WindowSizeClass, navController: NavHostController, isNavigating: MutableState<Boolean>, lastNavigationAtMs: MutableLongState, scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        // The screen's callback hands over taskType before category, and createRoute wants
        // category first, so the lambda swaps them; a positional edit would silently mix the two
        // strings.
        EarnScreen(windowSizeClass = sl, onBack = { popBackSafely(navController) }, onNavigateToTask = { id, title, rewardText, reward, taskType, category -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.TaskDetail.createRoute(id, title, rewardText, reward, category, taskType)) }, onNavigateToSpin = { navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.SpinWheel.route) })
    }

}
