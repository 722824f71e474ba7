package com.privolia.app

import android.util.Base64
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.compose.lambdas2.LoginScreen
import app.compose.lambdas2.TutorialScreen
import com.privolia.app.compose.navigation.Screen
import app.config.LocalePreferences
import app.config.SecurePrefsProvider
import dagger.hilt.android.AndroidEntryPoint
import earn.missionDetailRoute
import java.net.URLDecoder
import kotlin.jvm.internal.Ref

/**
 * Compose-only entry point for the app.
 */
@AndroidEntryPoint
class ComposeMainActivity : HiltComposeActivity() {

    /**
     * Each enter tween runs 380 ms while its fade runs 340 ms, and each exit runs 340 ms with a
     * 280 ms fade. The fade therefore finishes before the motion does.
     */
    companion object {
        // Scale transitions
        private val ScaleInAndFadeIn = scaleIn(
            animationSpec = tween(380, easing = FastOutSlowInEasing),
            initialScale = 0.92f
        ) + fadeIn(animationSpec = tween(340, easing = FastOutSlowInEasing))
        /**
         * Exit shrinks further (0.88) than enter grows from (0.92).
         */
        private val ScaleOutAndFadeOut = scaleOut(
            animationSpec = tween(340, easing = FastOutSlowInEasing),
            targetScale = 0.88f
        ) + fadeOut(animationSpec = tween(280, easing = FastOutSlowInEasing))
        
        // Horizontal slide transitions
        private val SlideInAndFadeIn = slideInHorizontally(
            animationSpec = tween(380, easing = FastOutSlowInEasing),
            initialOffsetX = { it / 6 }
        ) + fadeIn(animationSpec = tween(340, easing = FastOutSlowInEasing))

        /**
         * The exit offset is the negative of the enter offset. On a 1080 px wide screen, the new
         * screen starts 180 px to the right and the old one leaves 180 px to the left.
         */
        private val SlideOutAndFadeOut = slideOutHorizontally(
            animationSpec = tween(340, easing = FastOutSlowInEasing),
            targetOffsetX = { -it / 6 }
        ) + fadeOut(animationSpec = tween(280, easing = FastOutSlowInEasing))

        /**
         * A fifth of the width gives a larger travel than SlideInAndFadeIn, 216 px on a 1080 px
         * screen.
         */
        private val SlideInFromEndAndFadeIn = slideInHorizontally(
            animationSpec = tween(380, easing = FastOutSlowInEasing),
            initialOffsetX = { it / 5 }
        ) + fadeIn(animationSpec = tween(340, easing = FastOutSlowInEasing))

        private val SlideOutToEndAndFadeOut = slideOutHorizontally(
            animationSpec = tween(340, easing = FastOutSlowInEasing),
            targetOffsetX = { -it / 5 }
        ) + fadeOut(animationSpec = tween(280, easing = FastOutSlowInEasing))

        // Vertical slide transitions
        private val SlideInVerticalAndFadeIn = slideInVertically(
            animationSpec = tween(380, easing = FastOutSlowInEasing),
            initialOffsetY = { it / 4 }
        ) + fadeIn(animationSpec = tween(340, easing = FastOutSlowInEasing))

        private val SlideOutVerticalAndFadeOut = slideOutVertically(
            animationSpec = tween(340, easing = FastOutSlowInEasing),
            targetOffsetY = { -it / 4 }
        ) + fadeOut(animationSpec = tween(280, easing = FastOutSlowInEasing))

        // Fades the screen in only when it is entered from the splash screen.
        private fun splashFadeIn(
            spec: TweenSpec<Float>
        ): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
            if (initialState.destination.route == Screen.Splash.route) fadeIn(spec) else null
        }

        // Marks the language step as skipped, then leaves it; falls back to splash when nothing can be popped.
        private fun onLanguageSkip(localePreferences: LocalePreferences, navController: NavHostController) {
            // This always records the skip, even when a screen can be popped. commit() writes
            // synchronously, so the flag is stored before the navigation below runs.
            localePreferences.prefs.edit().putBoolean("language_skipped", true).commit()
            if (!popBackSafely(navController)) {
                navController.navigate(Screen.Splash.route) {
                    // Removing LanguageSelection from the stack means back from Splash cannot
                    // return to it. launchSingleTop avoids stacking a second Splash if one is
                    // already on top.
                    popUpTo(Screen.LanguageSelection.route) { inclusive = true }
                    launchSingleTop = true
                }
            }
        }

        // Leaves the language step; only marks it as skipped when falling back to splash.
        private fun onLanguageBack(localePreferences: LocalePreferences, navController: NavHostController) {
            if (!popBackSafely(navController)) {
                // Unlike skip, going back records the flag only when nothing could be popped, so
                // an ordinary back press leaves the language step unanswered.
                localePreferences.prefs.edit().putBoolean("language_skipped", true).commit()
                navController.navigate(Screen.Splash.route) {
                    popUpTo(Screen.LanguageSelection.route) { inclusive = true }
                    launchSingleTop = true
                }
            }
        }

        private fun NavGraphBuilder.loginComposable(
            pendingReferralCode: Ref.ObjectRef<String?>,
            activity: ComposeMainActivity,
            windowSizeClass: WindowSizeClass,
            navController: NavHostController,
            lastRouteState: MutableState<String>,
            lastNavTimeState: MutableLongState,
            splashFadeSpec: TweenSpec<Float>
        ) {
            composable(
                route = Screen.Login.route,
                arguments = listOf(
                    navArgument("referralCode") {
                        // The Login route can be opened with no referral code, and then the
                        // fallbacks below apply.
                        type = NavType.StringType
                        nullable = true
                        defaultValue = null
                    }
                ),
                enterTransition = splashFadeIn(splashFadeSpec)
            ) { backStackEntry ->
                // Prefer the route argument, then the deep-link code, then the stored pending code.
                val referralCode = backStackEntry.arguments?.getString("referralCode")
                    ?: pendingReferralCode.element
                    ?: runCatching {
                        // Any exception while opening or reading the secure prefs counts as having
                        // no stored code, so Login still opens.
                        SecurePrefsProvider.getPrefs(activity).getString("pending_referral_code", null)
                    }.getOrNull()
                LoginScreen(
                    windowSizeClass,
                    {
                        navigateSafely(
                            navController, lastRouteState, lastNavTimeState, Screen.Home.route,
                            clearBackStack = true, inclusive = false, saveState = false, launchSingleTop = true
                        )
                    },
                    { popBackSafely(navController) },
                    referralCode,
                    null
                )
            }
        }

        private fun NavGraphBuilder.tutorialComposable(
            windowSizeClass: WindowSizeClass,
            pendingReferralCode: Ref.ObjectRef<String?>,
            activity: ComposeMainActivity,
            navController: NavHostController,
            lastRouteState: MutableState<String>,
            lastNavTimeState: MutableLongState,
            splashFadeSpec: TweenSpec<Float>
        ) {
            composable(
                route = Screen.Tutorial.route,
                enterTransition = splashFadeIn(splashFadeSpec)
            ) {
                TutorialScreen(windowSizeClass) {
                    // Tutorial has no route argument, so only the in-memory code and the stored
                    // code are checked. The code is read at tap time, not when the screen is
                    // composed.
                    val referralCode = pendingReferralCode.element
                        ?: runCatching {
                            SecurePrefsProvider.getPrefs(activity).getString("pending_referral_code", null)
                        }.getOrNull()
                    navigateSafely(
                        navController, lastRouteState, lastNavTimeState, Screen.Login.createRoute(referralCode),
                        clearBackStack = true, inclusive = false, saveState = false, launchSingleTop = true
                    )
                }
            }
        }

        private fun NavGraphBuilder.missionDetailComposable(
            navController: NavHostController,
            windowSizeClass: WindowSizeClass
        ) {
            composable(
                route = Screen.MissionDetail.route,
                arguments = listOf(
                    navArgument("taskId") {
                        type = NavType.StringType
                    },
                    navArgument("title") {
                        type = NavType.StringType
                    },
                    navArgument("description") {
                        type = NavType.StringType
                    }
                    ,
                    navArgument("reward") {
                        type = NavType.IntType
                    },
                    navArgument("actionUrl") {
                        type = NavType.StringType
                    },
                    navArgument("icon") {
                        type = NavType.StringType
                        // The icon is the only optional mission argument. The others have no
                        // default, so each must be present in the route.
                        nullable = true
                        defaultValue = null
                    }
                )
            ) { backStackEntry ->
                val taskId = backStackEntry.arguments?.getString("taskId") ?: ""
                // A missing title decodes to an empty string. "Mission Details" is used only when
                // URL-decoding throws, e.g. on a stray "%" not followed by two hex digits.
                // URLDecoder also turns "+" into a space, so "Daily+Bonus" and "Daily%20Bonus"
                // both become "Daily Bonus".
                val title = runCatching { URLDecoder.decode(backStackEntry.arguments?.getString("title") ?: "", "UTF-8") }.getOrDefault("Mission Details")
                val description = runCatching { URLDecoder.decode(backStackEntry.arguments?.getString("description") ?: "", "UTF-8") }.getOrDefault("")
                // A missing reward reads as 0 from the Bundle.
                val reward = backStackEntry.arguments?.getInt("reward") ?: 0
                val actionUrlRaw = backStackEntry.arguments?.getString("actionUrl") ?: ""
                val actionUrl = runCatching {
                    // "none" and blank both mean no action URL. Base64 (URL-safe, unpadded) is
                    // tried first, so any value that decodes as Base64 is taken that way. Only if
                    // decoding throws is it URL-decoded, and if that also fails the raw text is
                    // kept.
                    if (actionUrlRaw == "none" || actionUrlRaw.isBlank()) "" else String(Base64.decode(actionUrlRaw, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
                }.getOrElse { runCatching { URLDecoder.decode(actionUrlRaw, "UTF-8") }.getOrDefault(actionUrlRaw) }
                
                // Decode Icon
                val iconRaw = backStackEntry.arguments?.getString("icon")
                // A missing icon stays null rather than becoming an empty string. It uses the same
                // Base64-then-URL-decode-then-raw fallback as the action URL.
                val iconUrl = iconRaw?.let {
                    runCatching { String(Base64.decode(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)) }
                        .getOrElse { _ -> runCatching { URLDecoder.decode(it, "UTF-8") }.getOrDefault(it) }
                }

                missionDetailRoute(
                    windowSizeClass = windowSizeClass,
                    taskId = taskId,
                    title = title,
                    description = description,
                    reward = reward,
                    iconUrl = iconUrl,
                    actionUrl = actionUrl,
                    onBack = { popBackSafely(navController) },
                    onNavigateToRewards = { /* No-op */ }
                )
            }
        }
    }
}
