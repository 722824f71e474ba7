package com.privolia.app

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.privolia.app.compose.navigation.Screen
import app.config.SecurePrefsProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import leaderboard.leaderboardScreen
import app.earn.buttons.MilestonesScreen
import app.ui.hero.OfferwallScreen
import app.compose.lambdas2.SplashScreenContent

@AndroidEntryPoint
class ComposeMainActivity : HiltComposeActivity()

/**
 * Key-based navigation used by the onNavigate callbacks.
 * Routes by semantic key ("offerwall", "profile", etc.); unknown keys are ignored.
 */
private fun navigateByRouteKey(
    navHostController: NavHostController,
    navigating: MutableState<Boolean>,
    lastClickTime: MutableLongState,
    route: String
) {
    /**
     * Every key is debounced through navigateSafely with the shared navigating flag and
     * lastClickTime. Both "scratch_card" and "scratch" open Milestones. Unknown keys never call
     * navigateSafely, so the debounce state stays as it was.
     */
    when (route) {
        "support"           -> navigateSafely(navHostController, navigating, lastClickTime, Screen.Support.route)
        "referral_history"  -> navigateSafely(navHostController, navigating, lastClickTime, Screen.ReferralHistory.route)
        "spin_wheel"        -> navigateSafely(navHostController, navigating, lastClickTime, Screen.SpinWheel.route)
        "leaderboard"       -> navigateSafely(navHostController, navigating, lastClickTime, Screen.Leaderboard.route)
        "redeem_history" -> navigateSafely(navHostController, navigating, lastClickTime, Screen.RedeemHistory.createRoute())
        "redeem_history_preview" -> navigateSafely(navHostController, navigating, lastClickTime, Screen.RedeemHistory.createRoute(previewMode = true))
        "redeem"      -> navigateSafely(navHostController, navigating, lastClickTime, Screen.Redeem.route)
        "referral"          -> navigateSafely(navHostController, navigating, lastClickTime, Screen.Referral.route)
        "profile"           -> navigateSafely(navHostController, navigating, lastClickTime, Screen.Profile.route)
        "earn"        -> navigateSafely(navHostController, navigating, lastClickTime, Screen.Earn.route)
        "daily_bonus"       -> navigateSafely(navHostController, navigating, lastClickTime, Screen.DailyBonus.route)
        "promo_code"        -> navigateSafely(navHostController, navigating, lastClickTime, Screen.PromoCode.route)
        "scratch_card" -> navigateSafely(navHostController, navigating, lastClickTime, Screen.Milestones.route)
        "notifications"     -> navigateSafely(navHostController, navigating, lastClickTime, Screen.NotificationCenter.route)
        "transaction_history" -> navigateSafely(navHostController, navigating, lastClickTime, Screen.TransactionHistory.route)
        "scratch"     -> navigateSafely(navHostController, navigating, lastClickTime, Screen.Milestones.route)
        "offerwall"   -> navigateSafely(navHostController, navigating, lastClickTime, Screen.Offerwall.route)
        else -> { /* unknown route key – ignore */ }
    }
}

/** Opens the task detail screen for the given task. */
private fun navigateToTaskDetail(
    navHostController: NavHostController,
    navigating: MutableState<Boolean>,
    lastClickTime: MutableLongState,
    taskId: String,
    title: String,
    type: String,
    reward: Int,
    imageUrl: String?,
    description: String
) {
    // createRoute takes description before imageUrl, which is not the order of this function's
    // parameters, so keep the arguments matched by position.
    navigateSafely(
        navHostController, navigating, lastClickTime,
        Screen.TaskDetail.createRoute(taskId, title, type, reward, description, imageUrl)
    )
}

@Composable
private fun renderSplashScreen(
    activity: ComposeMainActivity,
    navController: NavHostController,
    deepLinkRefCode: Ref.ObjectRef<String?>,
    windowSizeClass: WindowSizeClass
) {
    val onStartEarning: () -> Unit = remember(navController) {
        {
            navController.navigate(Screen.Tutorial.route) {
                // Removing Splash inclusively means Back from Tutorial does not return to the
                // splash. launchSingleTop stops repeated taps from stacking a second Tutorial.
                popUpTo(Screen.Splash.route) { inclusive = true }
                launchSingleTop = true
            }
        }
    }

    // Not remembered, so the current deep-link code is read on every call;
    // falls back to a stored pending referral code.
    val onWelcomeNav: () -> Unit = {
        val refCode = deepLinkRefCode.element
            ?: runCatching {
                // Any exception while reading the stored prefs becomes null, so Login is still
                // opened, just without a referral code. A deep-link code always takes precedence
                // over the stored one.
                SecurePrefsProvider.sharedPrefs(activity)
                    .getString("pending_referral_code", null)
            }.getOrNull()
        navController.navigate(Screen.Login.createRoute(refCode)) {
            popUpTo(Screen.Splash.route) { inclusive = true }
            launchSingleTop = true
        }
    }

    val onMonetizeNav: () -> Unit = remember(navController) {
        {
            navController.navigate(Screen.Home.route) {
                popUpTo(Screen.Splash.route) {
                    inclusive = true
                }
                launchSingleTop = true
            }
        }
    }

    val onLanguageNav: () -> Unit = remember(navController) {
        {
            navController.navigate(Screen.LanguageSelection.route) {
                popUpTo(Screen.Splash.route) { inclusive = true }
                launchSingleTop = true
            }
        }
    }

    // onHomeNav receives the Login navigation. Home itself is reached only through onMonetizeNav.
    SplashScreenContent(
        windowSizeClass = windowSizeClass,
        onStartEarning = onStartEarning,
        onHomeNav = onWelcomeNav,
        onMonetizeNav = onMonetizeNav,
        onLanguageNav = onLanguageNav,
        null
    )
}

// ── renderOfferwallScreen ────────────────────────────────────────────────────

/**
 * Renders the full-screen Offerwall.
 */
@Composable
private fun renderOfferwallScreen(
    navController: NavHostController,
    backCooldown: MutableState<Boolean>,
    lastClickTime: MutableLongState,
    windowSizeClass: WindowSizeClass
) {
    val onOfferwallBack: () -> Unit = remember(navController) { { popBackSafely(navController) } }
    // The lambda is keyed only on navController, so it keeps the backCooldown and lastClickTime
    // holders from the first composition with that controller. Callers should pass the same state
    // objects across recompositions.
    val onOfferwallNavigate: (String) -> Unit = remember(navController) {
        { route: String ->
            navigateByRouteKey(navController, backCooldown, lastClickTime, route)
        }
    }
    OfferwallScreen(
        windowSizeClass,
        null,
        onOfferwallBack,
        onOfferwallNavigate
    )
}

// ── MilestonesScreen (Scratch Card) ──────────────────────────────────────────
@Composable
private fun renderMilestonesScreen(
    navController: NavHostController,
    windowSizeClass: WindowSizeClass
) {
    val onMilestonesBack: () -> Unit = remember(navController) { { popBackSafely(navController) } }
    MilestonesScreen(
        windowSizeClass = windowSizeClass,
        onBack = onMilestonesBack,
        null
    )
}

// ── renderLeaderboardScreen ───────────────────────────────────────────────────
@Composable
private fun renderLeaderboardScreen(
    navController: NavHostController,
    windowSizeClass: WindowSizeClass
) {
    val onLeaderboardBack: () -> Unit = remember(navController) { { popBackSafely(navController) } }
    leaderboardScreen(
        windowSizeClass = windowSizeClass,
        onBack = onLeaderboardBack,
        null
    )
}
