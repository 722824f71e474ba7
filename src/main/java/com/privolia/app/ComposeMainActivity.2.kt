package com.privolia.app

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.ads.AdCooldownGate
import back.CooldownHandler
import app.compose.lambdas.CuteNotifyDialog
import com.privolia.app.compose.designsystem.components.EnterpriseNotificationBanner
import com.privolia.app.compose.designsystem.components.LocalCuteNotify
import com.privolia.app.compose.designsystem.components.LocalNotifyState
import com.privolia.app.compose.designsystem.components.rememberCuteNotifyState
import com.privolia.app.compose.designsystem.components.rememberNotifyState
import com.privolia.app.compose.navigation.Screen
import com.privolia.app.compose.theme.privoliaTheme
import app.config.LocalStringsKt.LocalStrings
import app.config.LocalePreferences
import app.config.SecurePrefsProvider
import app.config.LocalStringsKt.bundlesByTag
import app.config.LocalStringsKt.defaultBundle
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Hosts the single Compose navigation graph and the global notification overlays.
 */
@AndroidEntryPoint
class ComposeMainActivity : HiltComposeActivity() {

    /**
     * Main themed content wrapper.
     */
    @Composable
    private fun themedContent() {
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
        val navController = rememberNavController()
        // Recomputed on configuration changes, so layouts receive the current size class.
        val windowSizeClass = calculateWindowSizeClass(this)

        // Track current screen route to determine navigation behaviors
        val backStackEntry by navController.currentBackStackEntryAsState()
        val currentDestination = backStackEntry?.destination
        val currentRoute = currentDestination?.route

        // ─────────────────────────────────────────────────────────────
        // 🔗 1. Extract referral codes from deep links
        // ─────────────────────────────────────────────────────────────
        var referralFromLink: String? = null
        intent?.data?.let { uri ->
            val scheme = uri.scheme?.lowercase()
            // Scheme and host are lowercased so the comparisons ignore case. The path keeps its
            // case, so the code is normalized only when stored.
            val host   = uri.host?.lowercase()
            // A null path becomes "" so the contains checks need no null handling.
            val path   = uri.path ?: ""

            // Share URL (https://.../ref/CODE or /invite/CODE):
            // the last segment is the referral code.
            if (scheme == "https" &&
                (host == "api.invite-service.example" ||
                        host == "main-site.example" ||
                        host == "alt-site.example") &&
                (path.contains("/ref/") || path.contains("/invite/"))
            ) {
                // Takes the last segment, not the one after /ref/. "/invite/ab12" gives "ab12",
                // but "/ref/ab12/x" gives "x". Because contains is used, "/ref/" may appear
                // anywhere in the path.
                referralFromLink = uri.lastPathSegment
            } else if (scheme == "exampleapp") {
                // Custom scheme: last segment, else the "code" query parameter
                referralFromLink = uri.lastPathSegment ?: uri.getQueryParameter("code")
            }
        }

        // This is not remembered, so the parse and the prefs write repeat on every recomposition
        // of mainContent. A blank code is never stored, and any prefs failure is swallowed so it
        // cannot break composition. Example: "ab12 " is stored as "AB12".
        if (!referralFromLink.isNullOrBlank()) {
            try {
                val editor = SecurePrefsProvider.sharedPrefs(this).edit()
                // Store the normalized referral code
                editor.putString("pending_referral_code", referralFromLink.trim().uppercase()).apply()
            } catch (_: Throwable) {
                // Silent-fail
            }
        }

        // ─────────────────────────────────────────────────────────────
        // 🔔 2. Notification navigation state
        // ─────────────────────────────────────────────────────────────
        val notifTarget = remember { mutableStateOf<String?>(null) }
        // 0 means no notification navigation has been requested yet.
        val notifNavId = remember { mutableLongStateOf(0L) }

        // Block back navigation while any cooldown check is active
        val blockBack = AdCooldownGate.isOverlayVisible() || AdCooldownGate.isInterstitialLoading() || AdCooldownGate.isCoolingDown()
        // The empty onBack swallows back presses while enabled. blockBack is read at composition,
        // so it only changes when this function recomposes.
        CooldownHandler(onBack = { }, enabled = blockBack)

        // Safely consume notification-based navigation after a path is available
        LaunchedEffect(pendingNotificationFeature, currentRoute) {
            val feature = pendingNotificationFeature
            // Waits until the NavHost has a current destination. Because the effect is keyed on
            // currentRoute, it runs again once the graph settles. pendingNotificationFeature is
            // not cleared here, so each later route change while it is non-blank publishes a new
            // notifNavId.
            if (feature.isNullOrBlank() || currentRoute == null || navController.currentDestination == null) {
                return@LaunchedEffect
            }
            notifTarget.value = feature
            // The timestamp acts as a fresh token, so a notification for the same feature twice in
            // a row still changes the state and re-triggers anything keyed on notifNavId.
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
        // Read once for the life of this composition. Later changes arrive only through
        // onLanguageTagChange.
        var languageTag by remember { mutableStateOf<String?>(prefs.prefs.getString("language_tag", null)) }

        // Resolve bundle from saved tag → system locale → English
        val bundle = remember(languageTag) {
            val persisted = languageTag
            // Example: stored "hi_IN" becomes "hi-IN", then falls back to "hi". With nothing
            // stored, the system locale is used, and "en" if that yields a blank tag.
            val baseTag = if (persisted.isNullOrBlank()) {
                Locale.getDefault().toLanguageTag().ifBlank { "en" }
            } else {
                persisted
            }
            val tag = baseTag
                .replace('_', '-') // normalize Locale-based forms
            // With no '-', substringBefore returns the whole tag, so primary equals tag.
            val primary = tag.substringBefore('-') // e.g., "hi" from "hi-IN"

            // Prefer exact tag, then primary language, then English, then the default bundle
            bundlesByTag.value[tag]
                ?: bundlesByTag.value[primary]
                ?: bundlesByTag.value["en"]
                ?: defaultBundle.value
        }

        // The providers wrap both the NavHost and the overlays, so screens and the banner/dialog
        // share the same queues and strings.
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
                val scaleFadeExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
                    { exitScaleFade() }
                val slideInFromEnd: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
                    { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) }
                val slideOutToStart: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
                    { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) }
                val slideInFromStart: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
                    { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) }
                val slideOutToEnd: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
                    { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) }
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

                // These fades apply only to destinations whose own transitions, set in
                // buildNavGraph, do not override them.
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
                        scaleFadeEnter = scaleFadeEnter,
                        scaleFadeExit = scaleFadeExit,
                        slideInFromEnd = slideInFromEnd,
                        slideOutToStart = slideOutToStart,
                        slideInFromStart = slideInFromStart,
                        slideOutToEnd = slideOutToEnd,
                        slideInFromBottom = slideInFromBottom,
                        slideOutToBottom = slideOutToBottom,
                        plainFadeIn = plainFadeIn,
                        plainFadeOut = plainFadeOut,
                        noEnter = noEnter,
                        noExit = noExit,

                        // Shared Animations
                        easeSpec = easeSpec,

                        windowSizeClass = windowSizeClass,
                        navController = navController,
                        referralCode = referralFromLink,
                        activity = this@ComposeMainActivity,

                        // Locale
                        languageTag = languageTag,
                        onLanguageTagChange = { languageTag = it },

                        // Notification
                        notifTarget = notifTarget,
                        notifNavId = notifNavId
                    )
                }

                // 💠 Enterprise (bottom banner) + Cute (center dialog)
                EnterpriseNotificationBanner(
                    enterpriseQueue,
                    Modifier.align(Alignment.BottomCenter)
                )
                // Drawn after the NavHost in the Box, so both overlays sit above every screen.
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
}
