/*
 * Hosts the app's whole Compose UI in one activity. The saved language tag is applied to the base
 * context before resources load, notification extras are read from each incoming intent, and
 * mainContent builds a NavHost that starts at Splash. buildNavGraph registers every destination,
 * pairing each route with one group of transitions and a route composable that wires the screen's
 * callbacks to shared navigation helpers. All navigation calls share one isNavigating flag and one
 * last-navigation timestamp, both remembered in mainContent. The chosen language lives in a state
 * that keys the string bundle provided through LocalStrings, so a new choice swaps the bundle on
 * recomposition.
 */
package com.privolia.app

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.privolia.app.compose.navigation.Screen
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.ads.AdCooldownGate
import androidx.activity.compose.BackHandler
import app.compose.lambdas.CuteNotifyDialog
import com.privolia.app.compose.designsystem.components.EnterpriseNotificationBanner
import com.privolia.app.compose.designsystem.components.LocalCuteNotify
import com.privolia.app.compose.designsystem.components.LocalNotifyState
import com.privolia.app.compose.designsystem.components.rememberCuteNotifyState
import com.privolia.app.compose.designsystem.components.rememberNotifyState
import com.privolia.app.compose.theme.privoliaTheme
import app.config.LocalStringsKt.LocalStrings
import app.config.LocalePreferences
import app.config.SecurePrefsProvider
import app.config.LocalStringsKt.bundlesByTag
import app.config.LocalStringsKt.defaultBundle
import app.config.StringBundle
import java.util.Locale
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.TweenSpec
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.main.MainScreen
import kotlin.jvm.internal.Ref
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.compose.earn.EarnScreen
import app.ui.home.DailyBonusScreen
import app.redeem.RedeemScreen
import app.referral.ui.ReferralScreen
import referral.referralHistoryScreen
import app.compose.wallet.TransactionHistoryScreen
import app.compose.leaderboard.leaderboardScreen
import app.earn.buttons.MilestonesScreen
import app.ui.hero.OfferwallScreen
import app.compose.lambdas2.SplashScreen
import androidx.compose.ui.platform.LocalContext
import app.ui.support.SupportScreen
import app.earn.progress.NotificationCenterScreen
import app.compose.screens.PromoCodeScreen
import app.compose.screens.ProfileScreen
import app.config.Languages
import ui.language.LanguageSelectionScreen
import android.content.res.Configuration
import android.util.Base64
import app.compose.lambdas2.LoginScreen
import app.compose.lambdas2.TutorialScreen
import earn.missionDetailRoute
import java.net.URLDecoder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.google.firebase.FirebaseApp

/**
 * Compose-only entry point for the app.
 */
@AndroidEntryPoint
class ComposeMainActivity : HiltComposeActivity() {

    /**
     * Members here keep no state of their own: each takes the NavHostController and the shared
     * navigation state as parameters, so the same work can run from a composable in this class or
     * from one of the static bridges further down.
     */
    companion object {
        // UNIFIED TRANSITION CONSTANTS
        private const val NAV_DURATION = 380
        /**
         * Forward motions in the activity use NAV_DURATION (380 ms) with fades 40 ms shorter (340
         * ms); this pop value drives the exit slides, whose fades run 60 ms shorter, 340 - 60 =
         * 280 ms, so the screen is gone before its slide ends.
         */
        private const val NAV_POP_DURATION = 340

        // Scale transitions
        private val ScaleInAndFadeIn = scaleIn(
            animationSpec = tween(380, easing = FastOutSlowInEasing),
            initialScale = 0.92f
        ) + fadeIn(animationSpec = tween(340, easing = FastOutSlowInEasing))
        /**
         * Shrinks to 88 % while fading; the fade (280 ms) ends 60 ms before the scale (340 ms), so
         * the last part of the shrink happens while the screen is already invisible.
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
         * Offsets are fractions of the full width: on a 1080 px wide container the leaving screen
         * drifts to -1080 / 6 = -180 px, the mirror of the +180 px start of SlideInAndFadeIn.
         */
        private val SlideOutAndFadeOut = slideOutHorizontally(
            animationSpec = tween(340, easing = FastOutSlowInEasing),
            targetOffsetX = { -it / 6 }
        ) + fadeOut(animationSpec = tween(280, easing = FastOutSlowInEasing))

        /**
         * Same motion as SlideInAndFadeIn with a fifth-of-width offset: a 1080 px wide container
         * gives a 216 px start, and its exit pair below ends at -216 px.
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

        /**
         * Height-based: on a 2340 px tall container the screen leaves toward -2340 / 4 = -585 px
         * while its 280 ms fade finishes ahead of the 340 ms slide.
         */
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

        /**
         * A chosen language: stored, applied to the locale, then the screen leaves. Returns whether
         * a screen could be popped (else the splash opens).
         */
        @JvmStatic
        fun onLocaleSelected(localePreferences: LocalePreferences, context: Context, navController: NavHostController, languageTagState: MutableState<String?>, tag: String): Boolean {
            // Both values are written with commit(), which blocks until they are saved, so the tag
            // and the language_selected flag are stored before the locale or the back stack
            // changes; the flag is set to true whatever tag was chosen.
            localePreferences.prefs.edit().putString("language_tag", tag).commit()
            localePreferences.prefs.edit().putBoolean("language_selected", true).commit()
            // mainContent remembers its string bundle keyed on this state's value, so assigning
            // the tag here makes LocalStrings switch to the matching bundle on the next
            // recomposition, without recreating the activity.
            languageTagState.value = tag
            Languages.languages
            // Saved tags may use an underscore; for example "pt_BR" becomes "pt-BR", the hyphen
            // form that forLanguageTag expects.
            val locale = Locale.forLanguageTag(tag.replace('_', '-'))
            // Setting the JVM default as well means code that formats with Locale.getDefault()
            // follows the choice, not only resource lookups.
            Locale.setDefault(locale)
            // The current configuration is copied so that every field other than locale and layout
            // direction keeps its value; setLayoutDirection makes a right-to-left language lay out
            // from the right.
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            // Applies the locale to the resources of the context passed in, which
            // languageRouteContent takes from LocalContext.
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
            // Returns to the previous screen, or opens the splash when there is nothing to go back to
            if (navController.popBackSafely()) return true
            // popUpTo LanguageSelection inclusive removes the language screen beneath the new
            // splash, so back from splash cannot reopen it; launchSingleTop keeps a second splash
            // from stacking if one is already on top.
            navController.navigate(Screen.Splash.route) {
                popUpTo(Screen.LanguageSelection.route) { inclusive = true }
                launchSingleTop = true
            }
            // The tag, flags and locale were applied either way; false only reports that the
            // splash fallback ran instead of a pop.
            return false
        }

        // Marks the language step as skipped, then leaves it; falls back to splash when nothing can be popped.
        private fun onLanguageSkip(localePreferences: LocalePreferences, navController: NavHostController) {
            // The flag is written before any pop, so it is stored whether or not there is a
            // previous screen to return to.
            localePreferences.prefs.edit().putBoolean("language_skipped", true).commit()
            if (!popBackSafely(navController)) {
                navController.navigate(Screen.Splash.route) {
                    popUpTo(Screen.LanguageSelection.route) { inclusive = true }
                    launchSingleTop = true
                }
            }
        }

        // Leaves the language step; only marks it as skipped when falling back to splash.
        private fun onLanguageBack(localePreferences: LocalePreferences, navController: NavHostController) {
            // When the language screen was opened from Profile settings, back just pops to Profile
            // and leaves language_skipped unchanged; the skip is recorded only when nothing could
            // be popped and the splash opens.
            if (!popBackSafely(navController)) {
                localePreferences.prefs.edit().putBoolean("language_skipped", true).commit()
                navController.navigate(Screen.Splash.route) {
                    popUpTo(Screen.LanguageSelection.route) { inclusive = true }
                    launchSingleTop = true
                }
            }
        }

        /**
         * Registers Login with an optional referralCode argument and the splash-only fade.
         * pendingReferralCode is the holder mainContent seeds from the launch link; its element is
         * read each time the destination composes, not when the graph is built.
         */
        private fun NavGraphBuilder.loginComposable(
            pendingReferralCode: Ref.ObjectRef<String?>,
            activity: ComposeMainActivity,
            windowSizeClass: WindowSizeClass,
            navController: NavHostController,
            lastRouteState: MutableState<*>,
            lastNavTimeState: MutableLongState,
            splashFadeSpec: TweenSpec<Float>
        ) {
            composable(
                route = Screen.Login.route,
                arguments = listOf(
                    navArgument("referralCode") {
                        type = NavType.StringType
                        // Nullable with a null default, so a Login route without a code still
                        // matches, the argument reads as null and the fallback chain below takes
                        // over.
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
                        // runCatching turns any failure of the secure store into null, so a broken
                        // store only loses the stored pending code instead of failing the
                        // composition.
                        SecurePrefsProvider.get(activity).getString("pending_referral_code", null)
                    }.getOrNull()
                // LoginScreen takes positional callbacks: the first opens Home through
                // navigateSafely with clearBackStack and launchSingleTop true and saveState false,
                // the second pops back; the resolved code follows and the last argument is null.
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

        /**
         * Registers Tutorial with the splash-only fade; the screen gets a single finish callback
         * that leads to Login.
         */
        private fun NavGraphBuilder.tutorialComposable(
            windowSizeClass: WindowSizeClass,
            pendingReferralCode: Ref.ObjectRef<String?>,
            activity: ComposeMainActivity,
            navController: NavHostController,
            lastRouteState: MutableState<*>,
            lastNavTimeState: MutableLongState,
            splashFadeSpec: TweenSpec<Float>
        ) {
            composable(
                route = Screen.Tutorial.route,
                enterTransition = splashFadeIn(splashFadeSpec)
            ) {
                // The code is looked up when the finish callback fires, not when the screen
                // composes, so a code stored in the meantime is still used; with no code anywhere,
                // Login.createRoute receives null.
                TutorialScreen(windowSizeClass) {
                    val referralCode = pendingReferralCode.element
                        ?: runCatching {
                            SecurePrefsProvider.get(activity).getString("pending_referral_code", null)
                        }.getOrNull()
                    navigateSafely(
                        navController, lastRouteState, lastNavTimeState, Screen.Login.createRoute(referralCode),
                        clearBackStack = true, inclusive = false, saveState = false, launchSingleTop = true
                    )
                }
            }
        }

        /**
         * Registers Screen.MissionDetail with five required arguments and an optional icon; reward
         * is declared as an Int, and a missing icon reads as null in missionDetailContent.
         */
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
                        nullable = true
                        defaultValue = null
                    }
                )
            ) { missionDetailContent(navController, windowSizeClass, it) }
        }

        /**
         * Reads the route arguments shared by MissionDetail and TaskDetail, decodes them into
         * plain strings and hands them to missionDetailRoute; every decode is wrapped in
         * runCatching, so a bad argument gives a fallback value rather than an exception.
         */
        @Composable
        private fun missionDetailContent(navController: NavHostController, windowSizeClass: WindowSizeClass, backStackEntry: NavBackStackEntry) {
                val taskId = backStackEntry.arguments?.getString("taskId") ?: ""
                // URLDecoder turns "Daily%20Quest" into "Daily Quest" and "+" into a space; a
                // malformed escape such as "100%" throws and the title becomes "Mission Details",
                // while a missing title decodes to "" and skips the fallback.
                val title = runCatching { URLDecoder.decode(backStackEntry.arguments?.getString("title") ?: "", "UTF-8") }.getOrDefault("Mission Details")
                val description = runCatching { URLDecoder.decode(backStackEntry.arguments?.getString("description") ?: "", "UTF-8") }.getOrDefault("")
                // getInt returns 0 for a missing key, so the elvis only covers a null arguments
                // bundle; both cases give a reward of 0.
                val reward = backStackEntry.arguments?.getInt("reward") ?: 0
                val actionUrlRaw = backStackEntry.arguments?.getString("actionUrl") ?: ""
                val actionUrl = runCatching {
                    // "none" and a blank value both mean no action URL. Otherwise URL-safe Base64
                    // without padding or wrapping is tried first; only if that decode throws is
                    // the raw value URL-decoded, and if that also fails the raw text is kept.
                    if (actionUrlRaw == "none" || actionUrlRaw.isBlank()) "" else String(Base64.decode(actionUrlRaw, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
                }.getOrElse { runCatching { URLDecoder.decode(actionUrlRaw, "UTF-8") }.getOrDefault(actionUrlRaw) }
                
                // Decode Icon
                val iconRaw = backStackEntry.arguments?.getString("icon")
                // Stays null when the optional icon argument was not given; otherwise it goes
                // through the same order as actionUrl: Base64 first, then URL-decoding, then the
                // raw value.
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

        /**
         * Both exit helpers fade to alpha 0 with the spec they are given; from buildNavGraph's
         * Splash destination that spec is the 360 ms FastOutSlowIn tween built in mainContent.
         */
        private fun fadeOutExit(spec: TweenSpec<Float>, scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
            return fadeOut(spec, 0.0f)
        }

        private fun fadeOutPopExit(spec: TweenSpec<Float>, scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
            return fadeOut(spec, 0.0f)
        }

        // ── Static members the navigation lambda classes call (NavStateLambda, NavStringLambda,
        // TweenTransitionLambda), each joined to the member that does that work. Only variant 9
        // (back) and 10 (sign-out, to the login) of NavStateLambda and variant 2 of NavStringLambda
        // are built in this class; the other numbers take the same work.
        @JvmStatic
        fun updateSessionState9(navController: NavHostController, isNavigating: MutableState<*>, lastNavigationTime: MutableLongState): Any =
            popBackSafely(navController)

        /**
         * Variant 10 is the sign-out path: renderMainScreen passes it to MainScreen as onLogout.
         */
        @JvmStatic
        fun updateSessionState10(navController: NavHostController, isNavigating: MutableState<*>, lastNavigationTime: MutableLongState): Any =
            navigateToLogin(navController, isNavigating, lastNavigationTime)

        /**
         * Opens Login without a referral code, passing clearBackStack and popUpToInclusive as true
         * and launchSingleTop and restoreState as false, through the same navigation gate as every
         * other route.
         */
        private fun navigateToLogin(
            navController: NavHostController,
            isNavigating: MutableState<*>,
            lastNavigationAtMs: MutableLongState
        ) {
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

        /**
         * Variants 0 through 8 all forward to variant 9, so a change to updateSessionState9
         * changes all ten back handlers at once.
         */
        @JvmStatic fun updateSessionState0(n: NavHostController, s: MutableState<*>, t: MutableLongState) = updateSessionState9(n, s, t)
        @JvmStatic fun updateSessionState1(n: NavHostController, s: MutableState<*>, t: MutableLongState) = updateSessionState9(n, s, t)
        @JvmStatic fun updateSessionState2(n: NavHostController, s: MutableState<*>, t: MutableLongState) = updateSessionState9(n, s, t)
        @JvmStatic fun updateSessionState3(n: NavHostController, s: MutableState<*>, t: MutableLongState) = updateSessionState9(n, s, t)
        @JvmStatic fun updateSessionState4(n: NavHostController, s: MutableState<*>, t: MutableLongState) = updateSessionState9(n, s, t)
        @JvmStatic fun updateSessionState5(n: NavHostController, s: MutableState<*>, t: MutableLongState) = updateSessionState9(n, s, t)
        @JvmStatic fun updateSessionState6(n: NavHostController, s: MutableState<*>, t: MutableLongState) = updateSessionState9(n, s, t)
        @JvmStatic fun updateSessionState7(n: NavHostController, s: MutableState<*>, t: MutableLongState) = updateSessionState9(n, s, t)
        @JvmStatic fun updateSessionState8(n: NavHostController, s: MutableState<*>, t: MutableLongState) = updateSessionState9(n, s, t)

        /**
         * All five navigateWithRouteArg variants end in navigateByKey with the same gate state;
         * renderMainScreen wires variant 2 to MainScreen's key-based onNavigate, and
         * renderOfferwallScreen calls navigateByKey directly.
         */
        @JvmStatic
        fun navigateWithRouteArg2(navController: NavHostController, isNavigating: MutableState<Boolean>, lastNavigationTime: MutableLongState, key: String): Any =
            navigateByKey(navController, isNavigating, lastNavigationTime, key)

        @JvmStatic fun navigateWithRouteArg0(n: NavHostController, s: MutableState<Boolean>, t: MutableLongState, k: String) = navigateWithRouteArg2(n, s, t, k)
        @JvmStatic fun navigateWithRouteArg1(n: NavHostController, s: MutableState<Boolean>, t: MutableLongState, k: String) = navigateWithRouteArg2(n, s, t, k)
        @JvmStatic fun navigateWithRouteArg3(n: NavHostController, s: MutableState<Boolean>, t: MutableLongState, k: String) = navigateWithRouteArg2(n, s, t, k)
        @JvmStatic fun navigateWithRouteArg4(n: NavHostController, s: MutableState<Boolean>, t: MutableLongState, k: String) = navigateWithRouteArg2(n, s, t, k)

        // Variants 0-2 are the Login, Tutorial and Home enter transitions, 3 and 4 Splash's exits.
        @JvmStatic fun tweenTransition0(spec: TweenSpec<Float>, scope: AnimatedContentTransitionScope<NavBackStackEntry>) = splashFadeIn(spec).invoke(scope)
        @JvmStatic fun tweenTransition1(spec: TweenSpec<Float>, scope: AnimatedContentTransitionScope<NavBackStackEntry>) = splashFadeIn(spec).invoke(scope)
        @JvmStatic fun tweenTransition2(spec: TweenSpec<Float>, scope: AnimatedContentTransitionScope<NavBackStackEntry>) = splashFadeIn(spec).invoke(scope)
        /**
         * Splash's exit and pop exit both fade to transparent over the spec they receive, while
         * Login, Tutorial and Home fade in over that same spec when they are entered from splash.
         */
        @JvmStatic fun tweenTransition3(spec: TweenSpec<Float>, scope: AnimatedContentTransitionScope<NavBackStackEntry>) = fadeOutExit(spec, scope)
        @JvmStatic fun tweenTransition4(spec: TweenSpec<Float>, scope: AnimatedContentTransitionScope<NavBackStackEntry>) = fadeOutPopExit(spec, scope)
    }

    // ── Notification deep link ─────────────────────────────────────────────
    private var pendingNotificationFeature by mutableStateOf<String?>(null)


    // ── Activity lifecycle ────────────────────────────────────────────────

    /**
     * Applies the saved language before the activity's resources are created;
     * falls back to the plain context on any failure.
     */
    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate and any composition, so it opens the "locale_prefs" file directly;
        // with no saved tag the activity is set to English rather than to the system language.
        try {
            val appPrefs = newBase.applicationContext.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE)
            val languageTag = appPrefs.getString("language_tag", null) ?: "en"
            val locale = Locale.forLanguageTag(languageTag.replace('_', '-'))
            Locale.setDefault(locale)
            val config = Configuration(newBase.resources.configuration)
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            // createConfigurationContext leaves newBase unchanged and returns a new context whose
            // resources use the chosen locale and layout direction; that context becomes the
            // activity's base.
            super.attachBaseContext(newBase.createConfigurationContext(config))
        } catch (_: Throwable) {
            // A base context has to be attached on every path, so after any failure the unmodified
            // one is used and the app runs in the system locale.
            super.attachBaseContext(newBase)
        }
    }


    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge with the default system bar styles.
        enableEdgeToEdge()
        // Firebase setup failures are ignored.
        try {
            FirebaseApp.initializeApp(this)
        } catch (_: Throwable) { }

        // Runs after FirebaseApp setup and ignores its own failures in the same way, so neither
        // step can stop the UI from being set.
        try { MyFirebaseService.initialize() } catch (_: Throwable) {}

        // Set before setContent, so the first composition already sees the feature; mainContent
        // then waits until a route exists before acting on it.
        pendingNotificationFeature = resolveNotificationFeature(intent)

        // Every screen, the navigation graph and the notification overlays are created inside this
        // single call.
        setContent { themedContent() }
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent comes first so that later reads of intent in mainContent, such as the
        // removeExtra calls once a feature is consumed, act on this intent rather than the one
        // that launched the activity.
        super.onNewIntent(intent)
        // Keep the latest intent and pick up its notification feature.
        setIntent(intent)
        // Writing this state property restarts mainContent's LaunchedEffect keyed on it; a blank
        // or missing feature sets it back to null.
        pendingNotificationFeature = resolveNotificationFeature(intent)
    }

    // Reads the notification feature from the intent extras; blank values count as none.
    private fun resolveNotificationFeature(intent: Intent?): String? {
        // notificationFeature wins over feature just by being non-null: with notificationFeature =
        // "" and feature = "earn" the result is null, because the blank check runs after the elvis
        // has already picked the empty value.
        val feature = intent?.getStringExtra("notificationFeature") ?: intent?.getStringExtra("feature")
        return if (feature != null && !feature.isBlank()) feature else null
    }


    /**
     * Main themed content wrapper.
     */
    @Composable
    private fun themedContent() {
        // The theme wraps all content, so the notification banner and dialog drawn in mainContent
        // use it as well as the screens.
        privoliaTheme { mainContent() }
    }

    /**
     * Core navigation + screen layout.
     *
     * This block is responsible for:
     *   ▸ Referral deep link capture (https share links or the app's custom scheme)
     *   ▸ Notification routing (pendingNotificationFeature)
     *   ▸ Global notification dialogs and banners
     *   ▸ Locale loading and propagation to all composables
     */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    private fun mainContent() {
        // rememberNavController keeps one controller across recompositions; every route helper,
        // bridge and callback below receives this same instance.
        val navController = rememberNavController()
        // Computed from this activity's window, so it follows size changes; it is passed down as a
        // parameter to each screen.
        val windowSizeClass = calculateWindowSizeClass(this)

        // Track current screen route to determine navigation behaviors
        val backStackEntry by navController.currentBackStackEntryAsState()
        val currentDestination = backStackEntry?.destination
        // currentRoute stays null until the NavHost has set its first destination; both
        // notification effects below depend on it.
        val currentRoute = currentDestination?.route

        // ─────────────────────────────────────────────────────────────
        // 🔗 1. Extract referral codes from deep links
        // ─────────────────────────────────────────────────────────────
        val referralFromLink: String? = captureReferralFromLink(this, intent?.data)

        // ─────────────────────────────────────────────────────────────
        // 🔔 2. Notification navigation state
        // ─────────────────────────────────────────────────────────────
        val notifTarget = remember { mutableStateOf<String?>(null) }
        // Holds the time a feature was published. Each new value re-keys the consuming effect
        // below; on the first run it is 0, notifTarget is null and that effect returns at once.
        val notifNavId = remember { mutableLongStateOf(0L) }

        // Block back navigation while any cooldown check is active
        val blockBack = AdCooldownGate.isOverlayVisible() || AdCooldownGate.isInterstitialLoading() || AdCooldownGate.isCoolingDown()
        // With enabled true and an empty onBack, system back is consumed and does nothing;
        // blockBack is computed during composition, so it follows AdCooldownGate only when this
        // composable recomposes.
        BackHandler(enabled = blockBack, onBack = { })

        // Safely consume notification-based navigation after a path is available
        LaunchedEffect(pendingNotificationFeature, currentRoute) {
            // Runs at start and again whenever the pending feature or the route changes. Example:
            // a notification opens the app on Splash; the route is not null, so the feature is
            // published, but the consumer returns because it is not on Home. When Home becomes
            // current this effect runs again with a new timestamp, and the consumer then
            // navigates.
            val feature = pendingNotificationFeature
            if (feature.isNullOrBlank() || currentRoute == null || navController.currentDestination == null) {
                return@LaunchedEffect
            }
            notifTarget.value = feature
            notifNavId.longValue = System.currentTimeMillis()
        }

        // Standard animation spec for screen transitions
        val easeSpec = tween<Float>(360, easing = FastOutSlowInEasing)

        // 🔔 3. Global notification states (Enterprise / Cute)
        val enterpriseQueue = rememberNotifyState()
        val cuteQueue = rememberCuteNotifyState()

        // ─────────────────────────────────────────────────────────────
        // 🌐 4. Load saved language/locale from preferences (persisted)
        // ─────────────────────────────────────────────────────────────
        val prefs = remember { LocalePreferences(this@ComposeMainActivity) }
        // Read from LocalePreferences once, when the state is first remembered; later changes
        // reach the bundle through this state via onLocaleSelected, not by reading prefs again.
        val languageTagState = remember { mutableStateOf<String?>(prefs.prefs.getString("language_tag", null)) }
        var languageTag by languageTagState
        // The navigation gate shared by every route's navigateSafely calls.
        val isNavigating = remember { mutableStateOf(false) }
        // Both gate values are remembered here, so every route composable, static bridge and the
        // notification consumer share one gate, whichever screen makes the call.
        val lastNavigationTime = remember { mutableLongStateOf(0L) }

        // The main screen takes the published feature: its route opens (unknown keys open nothing)
        // and the feature is consumed.
        LaunchedEffect(notifNavId.longValue) {
            val feature = notifTarget.value
            // currentRoute is the value captured when this effect launched. Off Home, the feature
            // stays pending and is published again by the effect above once the route changes.
            if (feature == null || currentRoute != Screen.Home.route) return@LaunchedEffect
            // Cleared before navigating so the publishing effect does not emit it again; the
            // extras are removed so that reading this intent again yields no feature.
            pendingNotificationFeature = null
            intent?.removeExtra("notificationFeature")
            intent?.removeExtra("feature")
            mapNotificationFeatureToRoute(feature)?.let { navigateSafely(navController, isNavigating, lastNavigationTime, it) }
        }

        // Resolve bundle from saved tag → system locale → English
        val bundle = remember(languageTag) {
            val persisted = languageTag
            // Example: no saved tag and a default locale of "hi-IN" give tag "hi-IN" and primary
            // "hi"; if only "hi" has a bundle, the second lookup wins. The block reruns only when
            // languageTag changes, not when the system locale changes.
            val baseTag = if (persisted.isNullOrBlank()) {
                // If attachBaseContext finished without failure, Locale.getDefault() already
                // returns the locale it set (English when "locale_prefs" held no tag), and that
                // value is the one used here.
                Locale.getDefault().toLanguageTag().ifBlank { "en" }
            } else {
                persisted
            }
            val tag = baseTag
                .replace('_', '-') // normalize Locale-based forms
            val primary = tag.substringBefore('-') // e.g., "hi" from "hi-IN"

            // Prefer exact tag, then primary language, then English, then the default bundle
            (bundlesByTag.value as Map<*, *>)[tag] as StringBundle?
                ?: (bundlesByTag.value as Map<*, *>)[primary] as StringBundle?
                ?: (bundlesByTag.value as Map<*, *>)["en"] as StringBundle?
                ?: defaultBundle.value as StringBundle
        }

        // Everything inside, the NavHost screens and both notification overlays, reads the same
        // two queues and the resolved string bundle through these locals.
        CompositionLocalProvider(
            LocalNotifyState provides enterpriseQueue,
            LocalCuteNotify provides cuteQueue,
            LocalStrings provides bundle
        ) {
            // ─────────────────────────────────────────────────────────
            // 🧨 5. Top-Level Navigation Host + Global Dialog Overlays
            // ─────────────────────────────────────────────────────────
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // Destination transitions handed to the graph builder
                val scaleFadeEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
                    { enterScaleFade() }
                // Standard screens use the same scale-fade for push and pop: the entering screen
                // grows from 88 % over 380 ms with a 340 ms fade, and the leaving one shrinks to
                // 92 % with a 280 ms fade.
                val scaleFadeExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
                    { exitScaleFade() }
                // Detail screens slide horizontally: SlideDirection.Start moves content toward the
                // start edge, so a pushed screen comes in from the end while the old one leaves
                // toward the start; the pop pair below runs the other way.
                val slideInFromEnd: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
                    { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) }
                val slideOutToStart: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
                    { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) }
                val slideInFromStart: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
                    { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) }
                val slideOutToEnd: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
                    { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) }
                // Full screens rise from the bottom (SlideDirection.Up) and drop back down on pop,
                // while the screen beneath them only fades.
                val slideInFromBottom: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
                    { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up) }
                val slideOutToBottom: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
                    { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down) }
                val plainFadeIn: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
                    { fadeIn() }
                val plainFadeOut: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
                    { fadeOut() }
                val noEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
                    { EnterTransition.None }
                val noExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
                    { ExitTransition.None }

                // The NavHost defaults are plain fades. They apply to destinations without
                // transitions of their own, such as LanguageSelection, and wherever a
                // destination's lambda returns null, as the splash-only fades do when the previous
                // screen was not Splash.
                NavHost(
                    navController = navController,
                    startDestination = Screen.Splash.route,
                    enterTransition = { fadeIn() },
                    exitTransition = { fadeOut() },
                    popEnterTransition = { fadeIn() },
                    popExitTransition = { fadeOut() }
                ) {
                    // Destinations are registered by the graph builder
                    buildNavGraph(
                        standardEnter = scaleFadeEnter,
                        standardExit = scaleFadeExit,
                        standardPopEnter = scaleFadeEnter,
                        standardPopExit = scaleFadeExit,
                        detailEnter = slideInFromEnd,
                        detailExit = slideOutToStart,
                        detailPopEnter = slideInFromStart,
                        detailPopExit = slideOutToEnd,
                        fullEnter = slideInFromBottom,
                        fullExit = plainFadeOut,
                        fullPopEnter = plainFadeIn,
                        fullPopExit = slideOutToBottom,

                        // Shared Animations
                        tweenSpec = easeSpec,

                        windowSizeClass = windowSizeClass,
                        navController = navController,
                        entryRef = Ref.ObjectRef<String?>().apply { element = referralFromLink },
                        activity = this@ComposeMainActivity,

                        // Locale
                        languageTagState = languageTagState,

                        // Navigation gate
                        isNavigating = isNavigating,
                        navigationCooldown = lastNavigationTime
                    )
                }

                // 💠 Enterprise (bottom banner) + Cute (center dialog)
                EnterpriseNotificationBanner(
                    enterpriseQueue,
                    Modifier.align(Alignment.BottomCenter)
                )
                // Declared after the NavHost in the same Box, so the banner and the dialog draw
                // above whichever screen is showing.
                CuteNotifyDialog(cuteQueue, Modifier.align(Alignment.Center))
            }
        }
    }

    /**
     * Enter motion: scale in from 0.88 plus fade-in.
     */
    private fun enterScaleFade() =
        scaleIn(
            animationSpec = tween(380, easing = FastOutSlowInEasing),
            initialScale = 0.88f
        ) + fadeIn(
            animationSpec = tween(340, easing = FastOutSlowInEasing),
            initialAlpha = 0.0f
        )

    /**
     * Exit motion: scale out to 0.92 plus fade-out.
     */
    private fun exitScaleFade() =
        scaleOut(
            animationSpec = tween(340, easing = FastOutSlowInEasing),
            targetScale = 0.92f
        ) + fadeOut(
            animationSpec = tween(280, easing = FastOutSlowInEasing),
            targetAlpha = 0.0f
        )

    /**
     * Rises from 1/28 of the height: a 2340 px container starts 83 px low (integer division drops
     * the remainder), with its fade running 380 - 40 = 340 ms.
     */
    private fun verticalEnter(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInVertically(
            animationSpec = tween(NAV_DURATION, easing = FastOutSlowInEasing),
            initialOffsetY = { it / 28 }
        ) + fadeIn(
            animationSpec = tween(NAV_DURATION - 40, easing = FastOutSlowInEasing)
        )

    /**
     * Leaves toward -2340 / 32 = -73 px on a 2340 px container, since the division truncates
     * toward zero, with a 280 ms fade inside the 340 ms slide.
     */
    private fun verticalExit(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutVertically(
            animationSpec = tween(NAV_POP_DURATION, easing = FastOutSlowInEasing),
            targetOffsetY = { -it / 32 }
        ) + fadeOut(tween(NAV_POP_DURATION - 60, easing = FastOutSlowInEasing))

    /**
     * Small horizontal drift: a 1080 px wide container starts 1080 / 26 = 41 px toward the end.
     */
    private fun horizontalEnter(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(
            animationSpec = tween(NAV_DURATION, easing = FastOutSlowInEasing),
            initialOffsetX = { it / 26 }
        ) + fadeIn(
            animationSpec = tween(NAV_DURATION - 40, easing = FastOutSlowInEasing)
        )

    /**
     * Exit pair of horizontalEnter: on 1080 px it ends at -1080 / 30 = -36 px.
     */
    private fun horizontalExit(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(
            animationSpec = tween(NAV_POP_DURATION, easing = FastOutSlowInEasing),
            targetOffsetX = { -it / 30 }
        ) + fadeOut(tween(NAV_POP_DURATION - 60, easing = FastOutSlowInEasing))


    /**
     * Slightly larger drift than horizontalEnter: 1080 / 22 = 49 px on a 1080 px wide container.
     */
    private fun horizontalEnterAlt(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(
            animationSpec = tween(NAV_DURATION, easing = FastOutSlowInEasing),
            initialOffsetX = { it / 22 }
        ) + fadeIn(
            animationSpec = tween(NAV_DURATION - 40, easing = FastOutSlowInEasing)
        )

    /**
     * Ends at -1080 / 24 = -45 px on a 1080 px wide container, fading over 280 ms.
     */
    private fun horizontalExitAlt(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(
            animationSpec = tween(NAV_POP_DURATION, easing = FastOutSlowInEasing),
            targetOffsetX = { -it / 24 }
        ) + fadeOut(tween(NAV_POP_DURATION - 60, easing = FastOutSlowInEasing))

    /**
     * Registers every destination, each pairing a route with one transition group and a route
     * helper. Routes whose screens navigate onward receive isNavigating and navigationCooldown;
     * the rest only pop back. The transition parameters are plain function types, and the
     * extension lambdas from mainContent pass in as values.
     */
    private fun NavGraphBuilder.buildNavGraph(standardEnter: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition, standardExit: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition, standardPopEnter: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition, standardPopExit: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition, detailEnter: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition, detailExit: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition, detailPopEnter: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition, detailPopExit: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition, fullEnter: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition, fullExit: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition, fullPopEnter: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition, fullPopExit: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition, tweenSpec: TweenSpec<Float>, windowSizeClass: WindowSizeClass, navController: NavHostController, entryRef: Ref.ObjectRef<String?>, activity: ComposeMainActivity, languageTagState: MutableState<String?>, isNavigating: MutableState<Boolean>, navigationCooldown: MutableLongState) {
        // Splash fades out on both exit and pop exit over the shared 360 ms spec; its enter is
        // left to the NavHost fade.
        composable(
            route = Screen.Splash.route,
            exitTransition = { tweenTransition3(tweenSpec, this) },
            popExitTransition = { tweenTransition4(tweenSpec, this) },
        ) {
            renderSplashScreen(activity, navController, entryRef, windowSizeClass)
        }
        // Has no transitions of its own, so the NavHost fades apply whether it is opened from
        // splash or from Profile.
        composable(
            route = Screen.LanguageSelection.route
        ) {
            languageRouteContent(windowSizeClass, navController, languageTagState, this, it)
        }
        // Both receive entryRef, the holder mainContent seeds with the referral code from the
        // launch link, and read its element only at the moment they need the code.
        loginComposable(entryRef, activity, windowSizeClass, navController, isNavigating, navigationCooldown, tweenSpec)
        tutorialComposable(windowSizeClass, entryRef, activity, navController, isNavigating, navigationCooldown, tweenSpec)
        // Home fades in only when arriving from splash; from Login or Tutorial its lambda returns
        // null and the NavHost fade is used.
        composable(
            route = Screen.Home.route,
            enterTransition = { tweenTransition2(tweenSpec, this) }
        ) { entry ->
            renderMainScreen(windowSizeClass, navController, isNavigating, navigationCooldown, this, entry)
        }
        composable(
            route = Screen.DailyBonus.route,
            enterTransition = standardEnter,
            exitTransition = standardExit,
            popEnterTransition = standardPopEnter,
            popExitTransition = standardPopExit
        ) {
            dailyBonusRoute(windowSizeClass, navController, this, it)
        }
        composable(
            route = Screen.Redeem.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            redeemRoute(windowSizeClass, navController, isNavigating, navigationCooldown, this, it)
        }
        // autoPreview is a Bool argument defaulting to false; RedeemHistory.createRoute(true) sets
        // it, and withdrawalsHistoryRoute passes it on as fromDashboard.
        composable(
            route = Screen.RedeemHistory.route,
            arguments = listOf(navArgument("autoPreview") { defineFloatArgument() }),
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            withdrawalsHistoryRoute(windowSizeClass, navController, this, it)
        }
        composable(
            route = Screen.Referral.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            referralRoute(windowSizeClass, navController, isNavigating, navigationCooldown, this, it)
        }
        composable(
            route = Screen.ReferralHistory.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            referralHistoryRoute(windowSizeClass, navController, this, it)
        }
        composable(
            route = Screen.TransactionHistory.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            transactionHistoryRoute(windowSizeClass, navController, this, it)
        }
        composable(
            route = Screen.Earn.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            earnRoute(windowSizeClass, navController, isNavigating, navigationCooldown, this, it)
        }
        composable(
            route = Screen.Offerwall.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            renderOfferwallScreen(navController, isNavigating, navigationCooldown, windowSizeClass)
        }
        composable(
            route = Screen.SpinWheel.route,
            enterTransition = standardEnter,
            exitTransition = standardExit,
            popEnterTransition = standardPopEnter,
            popExitTransition = standardPopExit
        ) {
            // The spin wheel (MilestoneSpinWheelContent) stands in the milestones screen, as the
            // scratch card does.
            renderMilestonesScreen(navController, windowSizeClass)
        }
        // ScratchCard shows the same milestones screen as SpinWheel, so both routes share
        // renderMilestonesScreen and the standard transitions.
        composable(
            route = Screen.ScratchCard.route,
            enterTransition = standardEnter,
            exitTransition = standardExit,
            popEnterTransition = standardPopEnter,
            popExitTransition = standardPopExit
        ) {
            renderMilestonesScreen(navController, windowSizeClass)
        }
        composable(
            route = Screen.Leaderboard.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            renderLeaderboardScreen(navController, windowSizeClass)
        }
        // Support, NotificationCenter, PromoCode and TaskDetail all use the full group: they rise
        // from the bottom and drop back down on pop.
        composable(
            route = Screen.Support.route,
            enterTransition = fullEnter,
            exitTransition = fullExit,
            popEnterTransition = fullPopEnter,
            popExitTransition = fullPopExit
        ) {
            supportRouteContent(windowSizeClass, navController, this, it)
        }
        composable(
            route = Screen.NotificationCenter.route,
            enterTransition = fullEnter,
            exitTransition = fullExit,
            popEnterTransition = fullPopEnter,
            popExitTransition = fullPopExit
        ) {
            notificationRouteContent(windowSizeClass, navController, isNavigating, navigationCooldown, this, it)
        }
        composable(
            route = Screen.PromoCode.route,
            enterTransition = fullEnter,
            exitTransition = fullExit,
            popEnterTransition = fullPopEnter,
            popExitTransition = fullPopExit
        ) {
            promoCodeRouteContent(windowSizeClass, navController, this, it)
        }
        composable(
            route = Screen.Milestones.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            milestonesRouteContent(windowSizeClass, navController, this, it)
        }
        composable(
            route = Screen.Profile.route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit
        ) {
            profileRouteContent(windowSizeClass, navController, isNavigating, navigationCooldown, this, it)
        }
        // TaskDetail declares the same six arguments as MissionDetail and renders the same content
        // function, so routes built for either must share this shape: reward is an Int, and icon
        // may be absent.
        composable(
            route = Screen.TaskDetail.route,
            arguments = listOf(
                navArgument("taskId") { type = NavType.StringType },
                navArgument("title") { type = NavType.StringType },
                navArgument("description") { type = NavType.StringType },
                navArgument("reward") { type = NavType.IntType },
                navArgument("actionUrl") { type = NavType.StringType },
                navArgument("icon") { type = NavType.StringType; nullable = true; defaultValue = null }
            ),
            enterTransition = fullEnter,
            exitTransition = fullExit,
            popEnterTransition = fullPopEnter,
            popExitTransition = fullPopExit
        ) {
            missionDetailContent(navController, windowSizeClass, it)
        }
    }

    /**
     * The four callbacks are remembered with navController as their only key; isNavigating and
     * lastNavigationTime are remembered in mainContent, so the captured instances stay current.
     * onNavigate opens a route by key, onLogin opens a task detail, onSend pops back and onLogout
     * goes to Login.
     */
    @Composable
    private fun renderMainScreen(windowSizeClass: WindowSizeClass, navController: NavHostController, isNavigating: MutableState<Boolean>, lastNavigationTime: MutableLongState, scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val onKeyNavigate: (String) -> Unit = remember(navController) { { key -> navigateWithRouteArg2(navController, isNavigating, lastNavigationTime, key) } }
        // reward arrives as text, and a value that is not a number, such as "10 coins", becomes 0
        // through toIntOrNull; the values reach the member navigateToTaskDetail in its own
        // parameter order: id, title, description, reward, icon, actionUrl.
        val onScreenEvent: (String, String, String, String, String, String) -> Unit = remember(navController) { { id, title, description, reward, icon, actionUrl -> navigateToTaskDetail(navController, isNavigating, lastNavigationTime, id, title, description, reward.toIntOrNull() ?: 0, icon, actionUrl) } }
        val onBackPressed: () -> Unit = remember(navController) { { updateSessionState9(navController, isNavigating, lastNavigationTime) } }
        val onHomeClick: () -> Unit = remember(navController) { { updateSessionState10(navController, isNavigating, lastNavigationTime) } }

        MainScreen(
            windowSizeClass = windowSizeClass,
            onNavigate = onKeyNavigate,
            onLogin = onScreenEvent,
            onSend = onBackPressed,
            onLogout = onHomeClick
        )
    }




    /**
     * Builds the TaskDetail route from a task's fields and sends it through the shared gate;
     * reward must already be an Int by the time it gets here.
     */
    private fun navigateToTaskDetail(
        navController: NavHostController,
        isNavigating: MutableState<Boolean>,
        lastNavigationAtMs: MutableLongState,
        taskId: String,
        title: String,
        description: String,
        reward: Int,
        icon: String?,
        actionUrl: String
    ) {
        // createRoute takes the action URL before the icon, the reverse of this method's
        // parameter order, so keep the arguments in this sequence when editing either side.
        navigateSafely(
            navController = navController,
            isNavigating = isNavigating,
            lastNavigationAtMs = lastNavigationAtMs,
            route = Screen.TaskDetail.createRoute(
                taskId,
                title,
                description,
                reward,
                actionUrl,
                icon
            )
        )
    }

    /**
     * Opens PromoCode through the shared gate with no extra options.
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
    // ---------------------------------------------------------------------------
    // Route composables – each hosts one screen of the navigation graph.
    // ---------------------------------------------------------------------------

    @androidx.compose.runtime.Composable
    private fun redeemRoute(sl: androidx.compose.material3.windowsizeclass.WindowSizeClass, navController: NavHostController, isNavigating: MutableState<Boolean>, lastNavigationAtMs: MutableLongState, scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        // The coins button opens RedeemHistory with autoPreview false. Several keys are aliases:
        // "redeem" and "wallet" both open Redeem, "spin" and "spin_wheel" open SpinWheel, and
        // "scratch", "scratch_card" and "milestones" all open Milestones. Any other key does
        // nothing.
        RedeemScreen(windowSizeClass = sl, onBack = { popBackSafely(navController) }, onCoinsClick = { navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.RedeemHistory.createRoute(false)) }, onNavigate = { destination ->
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

    @androidx.compose.runtime.Composable
    private fun referralRoute(sl: androidx.compose.material3.windowsizeclass.WindowSizeClass, navController: NavHostController, isNavigating: MutableState<Boolean>, lastNavigationAtMs: MutableLongState, scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        // The info action opens ReferralHistory through the shared gate; back pops.
        ReferralScreen(windowSizeClass = sl, onBack = { popBackSafely(navController) }, onInfo = { navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.ReferralHistory.route) })
    }

    @androidx.compose.runtime.Composable
    private fun referralHistoryRoute(sl: androidx.compose.material3.windowsizeclass.WindowSizeClass, navController: NavHostController, scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        referralHistoryScreen(windowSizeClass = sl, onNavigateBack = { popBackSafely(navController) })
    }

    @androidx.compose.runtime.Composable
    private fun transactionHistoryRoute(sl: androidx.compose.material3.windowsizeclass.WindowSizeClass, navController: NavHostController, scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        TransactionHistoryScreen(windowSizeClass = sl, onBackClick = { popBackSafely(navController) })
    }

    @androidx.compose.runtime.Composable
    private fun withdrawalsHistoryRoute(sl: androidx.compose.material3.windowsizeclass.WindowSizeClass, navController: NavHostController, scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        // Comparing with true makes a missing arguments bundle count as false; the screen always
        // opens on the "Withdrawals" filter.
        val preview = entry.arguments?.getBoolean("autoPreview") == true
        TransactionHistoryScreen(windowSizeClass = sl, initialFilter = "Withdrawals", fromDashboard = preview, onBackClick = { popBackSafely(navController) })
    }

    /**
     * Declares a Bool argument defaulting to false, used for RedeemHistory's autoPreview; with the
     * default, a route that omits the value still resolves.
     */
    private fun NavArgumentBuilder.defineFloatArgument() {
        type = NavType.BoolType
        defaultValue = false
    }

    @androidx.compose.runtime.Composable
    private fun dailyBonusRoute(sl: androidx.compose.material3.windowsizeclass.WindowSizeClass, navController: NavHostController, scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        DailyBonusScreen(wsc = sl, onBack = { popBackSafely(navController) })
    }

    /**
     * Back pops, and the spin shortcut opens SpinWheel through the same gate as the task details.
     */
    @androidx.compose.runtime.Composable
    private fun earnRoute(sl: androidx.compose.material3.windowsizeclass.WindowSizeClass, navController: NavHostController, isNavigating: MutableState<Boolean>, lastNavigationAtMs: MutableLongState, scope: androidx.compose.animation.AnimatedContentScope, entry: androidx.navigation.NavBackStackEntry) {
        // The screen's callback hands over the icon before the action URL, and createRoute wants
        // the action URL first, so the lambda swaps them; a positional edit would silently mix
        // the two strings.
        EarnScreen(windowSizeClass = sl, onBack = { popBackSafely(navController) }, onNavigateToTask = { id, title, description, reward, icon, actionUrl -> navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.TaskDetail.createRoute(id, title, description, reward, actionUrl, icon)) }, onNavigateToSpin = { navigateSafely(navController, isNavigating, lastNavigationAtMs, Screen.SpinWheel.route) })
    }


// Route content composables of the main screen, their navigation callbacks and the
// argument builders for routes.
// Used here, declared elsewhere in this class:
//   private fun selectedLanguageTag(state: MutableState<String>): String
//   private fun setSelectedLanguageTag(state: MutableState<String>, s: String)
//   fun NavHostController.navigateSafely(route: String, currentTarget: MutableState<String?>, lastNavigationTime: MutableLongState, argument: String? = null, clearBackStack: Boolean = false, restoreState: Boolean = false, popInclusive: Boolean = false, saveState: Boolean = false)
//   private fun NavHostController.popBackSafely(): Boolean

    @Composable
    private fun notificationRouteContent(
        widthSizeClass: WindowSizeClass,
        navController: NavHostController,
        lastNavigationTarget: MutableState<*>,
        lastNavigationTime: MutableLongState,
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Uses the NavHostController extension forms of popBackSafely and navigateSafely, passing
        // the shared gate as currentTarget. Its key set differs from redeemRoute's: "milestones",
        // "wallet" and "spin" are absent and do nothing here, while "scratch" and "scratch_card"
        // still open Milestones. "redeem_history" uses createRoute() with its default argument.
        NotificationCenterScreen(
            widthSizeClass,
            { navController.popBackSafely() },
            { destination ->
                when (destination) {
                    "support" -> navController.navigateSafely(
                        route = Screen.Support.route,
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "redeem_history" -> navController.navigateSafely(
                        route = Screen.RedeemHistory.createRoute(),
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "redeem_history_preview" -> navController.navigateSafely(
                        route = Screen.RedeemHistory.createRoute(true),
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "redeem" -> navController.navigateSafely(
                        route = Screen.Redeem.route,
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "referral" -> navController.navigateSafely(
                        route = Screen.Referral.route,
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "profile" -> navController.navigateSafely(
                        route = Screen.Profile.route,
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "earn" -> navController.navigateSafely(
                        route = Screen.Earn.route,
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "daily_bonus" -> navController.navigateSafely(
                        route = Screen.DailyBonus.route,
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "promo_code" -> navController.navigateSafely(
                        route = Screen.PromoCode.route,
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "notifications" -> navController.navigateSafely(
                        route = Screen.NotificationCenter.route,
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "transaction_history" -> navController.navigateSafely(
                        route = Screen.TransactionHistory.route,
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "offerwall" -> navController.navigateSafely(
                        route = Screen.Offerwall.route,
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "leaderboard" -> navController.navigateSafely(
                        route = Screen.Leaderboard.route,
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "scratch" -> navController.navigateSafely(
                        route = Screen.Milestones.route,
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "spin_wheel" -> navController.navigateSafely(
                        route = Screen.SpinWheel.route,
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "scratch_card" -> navController.navigateSafely(
                        route = Screen.Milestones.route,
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                    "referral_history" -> navController.navigateSafely(
                        route = Screen.ReferralHistory.route,
                        currentTarget = lastNavigationTarget,
                        lastNavigationTime = lastNavigationTime
                    )
                }
            }
        )
    }

    /**
     * PromoCode and Support below take only a back action, and their middle argument is passed as
     * null.
     */
    @Composable
    private fun promoCodeRouteContent(
        widthSizeClass: WindowSizeClass,
        navController: NavHostController,
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        PromoCodeScreen(
            widthSizeClass,
            null,
            { navController.popBackSafely() }
        )
    }

    @Composable
    private fun supportRouteContent(
        widthSizeClass: WindowSizeClass,
        navController: NavHostController,
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        SupportScreen(
            widthSizeClass,
            null,
            { navController.popBackSafely() }
        )
    }
    @Composable
    private fun milestonesRouteContent(
        widthSizeClass: WindowSizeClass,
        navController: NavHostController,
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // MilestonesScreen is called by its full name, with back as the second argument;
        // renderMilestonesScreen passes back by name instead.
        app.earn.buttons.MilestonesScreen(
            widthSizeClass,
            { navController.popBackSafely() },
            null
        )
    }

    @Composable
    private fun profileRouteContent(
        widthSizeClass: WindowSizeClass,
        navController: NavHostController,
        lastNavigationTarget: MutableState<*>,
        lastNavigationTime: MutableLongState,
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Edit profile and About are empty callbacks. Settings opens LanguageSelection, and
        // choosing a language there stores it and pops back to this screen through
        // onLocaleSelected. Sign-out opens Login with clearBackStack and saveState set, through
        // the shared gate.
        ProfileScreen(
            windowSizeClass = widthSizeClass,
            onBack = { navController.popBackSafely() },
            onEditProfile = {},
            onOpenAbout = {},
            onOpenSupport = {
                navController.navigateSafely(
                    route = Screen.Support.route,
                    currentTarget = lastNavigationTarget,
                    lastNavigationTime = lastNavigationTime
                )
            },
            onShareProfile = {
                navController.navigateSafely(
                    route = Screen.Referral.route,
                    currentTarget = lastNavigationTarget,
                    lastNavigationTime = lastNavigationTime
                )
            },
            onOpenSettings = {
                navController.navigateSafely(
                    route = Screen.LanguageSelection.route,
                    currentTarget = lastNavigationTarget,
                    lastNavigationTime = lastNavigationTime
                )
            },
            onSignedOut = {
                navController.navigateSafely(
                    route = Screen.Login.createRoute(),
                    currentTarget = lastNavigationTarget,
                    lastNavigationTime = lastNavigationTime,
                    clearBackStack = true,
                    saveState = true
                )
            }
        )
    }

    private fun configureFirstStringArgument(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }

    private fun configureSecondStringArgument(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }

    /**
     * A null tag shows as an empty label on the language screen.
     */
    private fun selectedLanguageTag(state: MutableState<String?>): String = state.value.orEmpty()

    private fun setSelectedLanguageTag(state: MutableState<String?>, s: String) {
        state.value = s
    }

    @Composable
    private fun languageRouteContent(
        widthSizeClass: WindowSizeClass,
        navController: NavHostController,
        languageTagState: MutableState<String?>,
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val context = LocalContext.current
        // Built once per entry of this screen from the composition's context; onLocaleSelected,
        // onLanguageBack and onLanguageSkip all write through this same instance.
        val localePreferences = remember { LocalePreferences(context) }
        val selectedLanguageTag = selectedLanguageTag(languageTagState)
        // Select stores and applies the tag; back leaves without writing a flag unless nothing can
        // be popped; continue always records a skip before leaving.
        LanguageSelectionScreen(
            windowSizeClass = widthSizeClass,
            onSelect = { language -> onLocaleSelected(localePreferences, context, navController, languageTagState, language.tag) },
            onBack = { onLanguageBack(localePreferences, navController) },
            onContinue = { onLanguageSkip(localePreferences, navController) },
            label = selectedLanguageTag
        )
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
    // Arguments reach createRoute in the order taskId, title, type, reward, description, imageUrl,
    // so the meaning of each slot comes from that order, not from these parameter names.
    navigateSafely(
        navHostController, navigating, lastClickTime,
        Screen.TaskDetail.createRoute(taskId, title, type, reward, description, imageUrl)
    )
}

/**
 * Each way out of the splash navigates with popUpTo Splash inclusive and launchSingleTop, so the
 * splash leaves the back stack; SplashScreen picks the target by choosing which callback to call.
 */
@Composable
private fun renderSplashScreen(
    activity: ComposeMainActivity,
    navController: NavHostController,
    deepLinkRefCode: Ref.ObjectRef<String?>,
    windowSizeClass: WindowSizeClass
) {
    // Onboarding goes to Tutorial without a code; the tutorial's finish callback looks up the
    // referral code itself.
    val onStartEarning: () -> Unit = remember(navController) {
        {
            navController.navigate(Screen.Tutorial.route) {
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
                SecurePrefsProvider.get(activity)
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
            // After this call LanguageSelection is the only entry on the back stack.
            navController.navigate(Screen.LanguageSelection.route) {
                popUpTo(Screen.Splash.route) { inclusive = true }
                launchSingleTop = true
            }
        }
    }

    SplashScreen(
        windowSizeClass = windowSizeClass,
        onNavigateToHome = onMonetizeNav,
        action = null,
        onNavigateToAuth = onWelcomeNav,
        onNavigateOnboarding = onStartEarning,
        onNavigateToLanguage = onLanguageNav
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
    // Both callbacks are remembered per navController. A provider tap sends the provider's id as a
    // navigation key to navigateByKey with the shared gate.
    val onOfferwallBack: () -> Unit = remember(navController) { { popBackSafely(navController) } }
    val onOfferwallNavigate: (String) -> Unit = remember(navController) {
        { route: String ->
            navigateByKey(navController, backCooldown, lastClickTime, route)
        }
    }
    OfferwallScreen(
        windowSizeClass,
        onBackClick = onOfferwallBack,
        onProviderClick = { onOfferwallNavigate(it.id) }
    )
}

// ── MilestonesScreen (Scratch Card) ──────────────────────────────────────────
@Composable
private fun renderMilestonesScreen(
    navController: NavHostController,
    windowSizeClass: WindowSizeClass
) {
    // Back pops through popBackSafely; the third argument to MilestonesScreen is passed as null.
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
    // Back pops through popBackSafely; the leaderboard's third argument is passed as null.
    val onLeaderboardBack: () -> Unit = remember(navController) { { popBackSafely(navController) } }
    leaderboardScreen(
        windowSizeClass = windowSizeClass,
        onBack = onLeaderboardBack,
        null
    )
}
