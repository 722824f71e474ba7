package com.privolia.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.compose.lambdas.NavConfigLambda
import app.main.MainScreen
import com.privolia.app.compose.navigation.Screen
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class ComposeMainActivity : HiltComposeActivity() {

    /**
     * Every transition derives its timings from these two values, so changing one shifts all
     * slides and their shorter fades together.
     */
    companion object {
        // UNIFIED TRANSITION CONSTANTS
        private const val NAV_DURATION = 380
        /**
         * Back and exit motions run 40 ms faster than enter motions.
         */
        private const val NAV_POP_DURATION = 340
    }

    /**
     * Enter slide starts 1/28 of the container height below its final place, so a 2800 px tall
     * screen moves only 100 px. The fade runs 40 ms shorter than the slide (340 vs 380 ms), so the
     * screen is fully opaque before the motion settles.
     */
    private fun verticalEnter(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInVertically(
            animationSpec = tween(NAV_DURATION, easing = FastOutSlowInEasing),
            initialOffsetY = { it / 28 }
        ) + fadeIn(
            animationSpec = tween(NAV_DURATION - 40, easing = FastOutSlowInEasing)
        )

    /**
     * Exit drifts upward by 1/32 of the height (1600 px gives -50 px). The fade ends 60 ms before
     * the slide (280 vs 340 ms), so the outgoing screen is already invisible when its slide stops.
     */
    private fun verticalExit(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutVertically(
            animationSpec = tween(NAV_POP_DURATION, easing = FastOutSlowInEasing),
            targetOffsetY = { -it / 32 }
        ) + fadeOut(tween(NAV_POP_DURATION - 60, easing = FastOutSlowInEasing))

    /**
     * Horizontal variant of verticalEnter: on a 1080 px wide screen the offset is 1080 / 26 = 41
     * px, with integer division dropping the remainder.
     */
    private fun horizontalEnter(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(
            animationSpec = tween(NAV_DURATION, easing = FastOutSlowInEasing),
            initialOffsetX = { it / 26 }
        ) + fadeIn(
            animationSpec = tween(NAV_DURATION - 40, easing = FastOutSlowInEasing)
        )

    /**
     * The negative offset moves the leaving screen left, opposite to the entering one; 1080 / 30
     * gives -36 px.
     */
    private fun horizontalExit(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(
            animationSpec = tween(NAV_POP_DURATION, easing = FastOutSlowInEasing),
            targetOffsetX = { -it / 30 }
        ) + fadeOut(tween(NAV_POP_DURATION - 60, easing = FastOutSlowInEasing))


    /**
     * Larger offset than horizontalEnter, 1080 / 22 = 49 px, with the same timings, so only the
     * travel distance differs.
     */
    private fun horizontalEnterAlt(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(
            animationSpec = tween(NAV_DURATION, easing = FastOutSlowInEasing),
            initialOffsetX = { it / 22 }
        ) + fadeIn(
            animationSpec = tween(NAV_DURATION - 40, easing = FastOutSlowInEasing)
        )

    /**
     * The exit counterpart to horizontalEnterAlt; 1080 / 24 gives -45 px.
     */
    private fun horizontalExitAlt(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(
            animationSpec = tween(NAV_POP_DURATION, easing = FastOutSlowInEasing),
            targetOffsetX = { -it / 24 }
        ) + fadeOut(tween(NAV_POP_DURATION - 60, easing = FastOutSlowInEasing))

    /**
     * Registers every route. Each route below uses one of three transition sets (standard, detail,
     * full) for all four of its enter, exit, pop enter and pop exit transitions. Routes that set
     * only some of these take the rest from the host's defaults.
     */
    private fun NavGraphBuilder.buildNavGraph(standardEnter: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition, standardExit: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition, standardPopEnter: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition, standardPopExit: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition, detailEnter: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition, detailExit: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition, detailPopEnter: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition, detailPopExit: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition, fullEnter: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition, fullExit: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition, fullPopEnter: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition, fullPopExit: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition, tweenSpec: TweenSpec<Float>, windowSizeClass: WindowSizeClass, navController: NavHostController, entryRef: Ref.ObjectRef<NavBackStackEntry?>, activity: ComposeMainActivity, isNavigating: MutableState<Boolean>, lastNavigationTime: MutableState<Boolean>, navigationCooldown: MutableLongState) {
        // Splash sets only exit transitions, so it never animates in with a custom enter.
        composable(
            route = Screen.Splash.route,
            exitTransition = TweenFadeLambda(tweenSpec, 3),
            popExitTransition = TweenFadeLambda(tweenSpec, 4),
        ) {
            AnimatedContentThunk(windowSizeClass, navController, entryRef, activity, 7).invoke()
        }
        composable(
            route = Screen.LanguageSelection.route
        ) {
            LanguageScreenLambda(windowSizeClass, navController, isNavigating, 0).invoke()
        }
        // The referralCode argument must be declared here for its value to be read from the Login
        // route.
        composable(
            route = Screen.Login.route,
            arguments = listOf(navArgument("referralCode", NavConfigLambda(10))),
            enterTransition = TweenFadeLambda(tweenSpec, 0),
            content = AuthScreenLambda(entryRef, activity, windowSizeClass, navController, lastNavigationTime, navigationCooldown)
        )
        composable(
            route = Screen.Tutorial.route,
            enterTransition = TweenFadeLambda(tweenSpec, 1),
            content = AuthScreenLambda(windowSizeClass, entryRef, activity, navController, lastNavigationTime, navigationCooldown)
        )
        // Home sets only an enter transition, and its content is built by renderMainScreen, which
        // wires the navigation callbacks.
        composable(
            route = Screen.Home.route,
            enterTransition = TweenFadeLambda(tweenSpec, 2)
        ) { entry ->
            renderMainScreen(windowSizeClass, navController, lastNavigationTime, navigationCooldown, this, entry)
        }
        composable(
            route = Screen.DailyBonus.route,
            enterTransition = standardEnter,
            exitTransition = standardExit,
            popEnterTransition = standardPopEnter,
            popExitTransition = standardPopExit
        ) {
            NavScreenLambda(windowSizeClass, navController, 1).invoke()
        }
        composable(
            route = Screen.Redeem.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            AnimatedContentThunk(windowSizeClass, navController, lastNavigationTime, navigationCooldown, 1).invoke()
        }
        // Declaring autoPreview lets both createRoute() and createRoute(true) from navigateByKey
        // resolve to this destination.
        composable(
            route = Screen.RedeemHistory.route,
            arguments = listOf(navArgument("autoPreview", IntArgLambda(23))),
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            NavScreenLambda(windowSizeClass, navController, 2).invoke()
        }
        composable(
            route = Screen.Referral.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            AnimatedContentThunk(windowSizeClass, navController, lastNavigationTime, navigationCooldown, 2).invoke()
        }
        composable(
            route = Screen.ReferralHistory.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            NavScreenLambda(windowSizeClass, navController, 3).invoke()
        }
        composable(
            route = Screen.TransactionHistory.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            NavScreenLambda(windowSizeClass, navController, 4).invoke()
        }
        composable(
            route = Screen.Earn.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            AnimatedContentThunk(windowSizeClass, navController, lastNavigationTime, navigationCooldown, 3).invoke()
        }
        composable(
            route = Screen.Offerwall.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            AnimatedContentThunk(windowSizeClass, navController, lastNavigationTime, navigationCooldown, 4).invoke()
        }
        composable(
            route = Screen.SpinWheel.route,
            enterTransition = standardEnter,
            exitTransition = standardExit,
            popEnterTransition = standardPopEnter,
            popExitTransition = standardPopExit
        ) {
            NavScreenLambda(windowSizeClass, navController, 5).invoke()
        }
        composable(
            route = Screen.ScratchCard.route,
            enterTransition = standardEnter,
            exitTransition = standardExit,
            popEnterTransition = standardPopEnter,
            popExitTransition = standardPopExit
        ) {
            NavScreenLambda(windowSizeClass, navController, 6).invoke()
        }
        composable(
            route = Screen.Leaderboard.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            NavScreenLambda(windowSizeClass, navController, 7).invoke()
        }
        composable(
            route = Screen.Support.route,
            enterTransition = fullEnter,
            exitTransition = fullExit,
            popEnterTransition = fullPopEnter,
            popExitTransition = fullPopExit
        ) {
            NavScreenLambda(windowSizeClass, navController, 8).invoke()
        }
        composable(
            route = Screen.NotificationCenter.route,
            enterTransition = fullEnter,
            exitTransition = fullExit,
            popEnterTransition = fullPopEnter,
            popExitTransition = fullPopExit
        ) {
            AnimatedContentThunk(windowSizeClass, navController, lastNavigationTime, navigationCooldown, 5).invoke()
        }
        composable(
            route = Screen.PromoCode.route,
            enterTransition = fullEnter,
            exitTransition = fullExit,
            popEnterTransition = fullPopEnter,
            popExitTransition = fullPopExit
        ) {
            NavScreenLambda(windowSizeClass, navController, 9).invoke()
        }
        composable(
            route = Screen.Milestones.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            NavScreenLambda(windowSizeClass, navController, 10).invoke()
        }
        composable(
            route = Screen.Profile.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            AnimatedContentThunk(windowSizeClass, navController, lastNavigationTime, navigationCooldown, 6).invoke()
        }
        // The six argument names must match those used in Screen.TaskDetail.route, or their values
        // are not parsed from the route.
        composable(
            route = Screen.TaskDetail.route,
            arguments = listOf(
                navArgument("taskId", NavConfigLambda(4)),
                navArgument("title", NavConfigLambda(5)),
                navArgument("description", NavConfigLambda(6)),
                navArgument("reward", NavConfigLambda(7)),
                navArgument("actionUrl", NavConfigLambda(8)),
                navArgument("icon", NavConfigLambda(9))
            ),
            enterTransition = fullEnter,
            exitTransition = fullExit,
            popEnterTransition = fullPopEnter,
            popExitTransition = fullPopExit
        ) {
            NavScreenLambda(windowSizeClass, navController, 0).invoke()
        }
    }

    private fun fadeOutExit(spec: TweenSpec<Float>, scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // A target alpha of 0 fades the screen out completely.
        return fadeOut(spec, 0.0f)
    }

    private fun fadeOutPopExit(spec: TweenSpec<Float>, scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(spec, 0.0f)
    }

    /**
     * Builds MainScreen with navigation callbacks bound to the shared controller and navigation
     * state.
     */
    @Composable
    private fun renderMainScreen(windowSizeClass: WindowSizeClass, navController: NavHostController, isNavigating: MutableState<Boolean>, lastNavigationTime: MutableLongState, scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Keyed on navController, so each callback is created once per controller and the same
        // instance is passed to MainScreen across recompositions. The four callbacks share
        // isNavigating and lastNavigationTime.
        val onKeyNavigate = remember(navController) { NavStringLambda(navController, isNavigating, lastNavigationTime, 2) }
        val onScreenEvent = remember(navController) { TaskNavigationLambda(navController, isNavigating, lastNavigationTime, 0) }
        val onBackPressed = remember(navController) { NavStateLambda(navController, isNavigating, lastNavigationTime, 9) }
        val onHomeClick = remember(navController) { NavStateLambda(navController, isNavigating, lastNavigationTime, 10) }

        MainScreen(
            windowSizeClass = windowSizeClass,
            onKeyNavigate = onKeyNavigate,
            onScreenEvent = onScreenEvent,
            onBackPressed = onBackPressed,
            onHomeClick = onHomeClick
        )
    }

    // Maps a navigation key to its screen route; unknown keys are ignored
    private fun navigateByKey(
        navController: NavHostController,
        isNavigating: MutableState<Boolean>,
        lastNavigationTime: MutableLongState,
        key: String
    ) {
        // Several keys are aliases for one route: "redeem" and "wallet", and "spin" and
        // "spin_wheel". The when has no else branch, so it matches nothing and does nothing for
        // any other key.
        when (key) {
            "redeem", "wallet" -> navigateSafely(navController, isNavigating, lastNavigationTime, Screen.Redeem.route)
            "redeem_history" ->
                navigateSafely(
                    navController, isNavigating, lastNavigationTime,
                    Screen.RedeemHistory.createRoute()
                )
            "redeem_history_preview" ->
                navigateSafely(
                    navController, isNavigating, lastNavigationTime,
                    Screen.RedeemHistory.createRoute(true)
                )
            "referral"      -> navigateSafely(navController, isNavigating, lastNavigationTime, Screen.Referral.route)
            "referral_history" -> navigateSafely(navController, isNavigating, lastNavigationTime, Screen.ReferralHistory.route)
            "profile"       -> navigateSafely(navController, isNavigating, lastNavigationTime, Screen.Profile.route)
            "earn"          -> navigateSafely(navController, isNavigating, lastNavigationTime, Screen.Earn.route)
            "spin", "spin_wheel" -> navigateSafely(navController, isNavigating, lastNavigationTime, Screen.SpinWheel.route)
            "leaderboard"   -> navigateSafely(navController, isNavigating, lastNavigationTime, Screen.Leaderboard.route)
            "support"       -> navigateSafely(navController, isNavigating, lastNavigationTime, Screen.Support.route)
            "notifications" -> navigateSafely(navController, isNavigating, lastNavigationTime, Screen.NotificationCenter.route)
            "offerwall"     -> navigateSafely(navController, isNavigating, lastNavigationTime, Screen.Offerwall.route)
            "language"      -> navigateSafely(navController, isNavigating, lastNavigationTime, Screen.LanguageSelection.route)
            "daily_bonus" -> navigateSafely(navController, isNavigating, lastNavigationTime, Screen.DailyBonus.route)
            "promo_code" -> navigateSafely(navController, isNavigating, lastNavigationTime, Screen.PromoCode.route)
            "transaction_history" -> navigateSafely(navController, isNavigating, lastNavigationTime, Screen.TransactionHistory.route)
            "milestones", "scratch", "scratch_card" -> navigateSafely(navController, isNavigating, lastNavigationTime, Screen.Milestones.route)
        }
    }


}
