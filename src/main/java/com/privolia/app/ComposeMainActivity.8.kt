/*
 * Hosts the app's Compose UI in one activity. The activity applies a stored language to its base
 * context, starts Firebase, and then builds a theme around a single NavHost that runs from Splash
 * through onboarding and auth, Success, Hub or Main, Settings and detail screens. Forward
 * navigation goes through navigateSafely, which drops repeated requests and applies popUpTo rules;
 * back navigation goes through popBackSafely, which NavigationGuard can block.
 * pendingNotificationFeature is filled from intent extras in onCreate and onNewIntent and passed
 * to the Hub and Main renderers; because it is Compose state, a new intent recomposes them. Theme
 * and dynamic mode are collected from flows, and the Settings callbacks write preferences back in
 * coroutines.
 */
package com.privolia.app

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.google.firebase.FirebaseApp
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import navigation.NavigationGuard
import java.util.Locale

/**
 * Registers the activity with Hilt so that Hilt-provided dependencies can be obtained inside it.
 */
@AndroidEntryPoint
class ComposeMainActivity : ComponentActivity() {

    // Feature requested by the notification that opened the activity, if any.
    var pendingNotificationFeature: String? by mutableStateOf(null)
        /**
         * Only this class writes the value, in onCreate and onNewIntent. Because it is backed by
         * mutableStateOf, the Hub and Main routes that read it during composition recompose when a
         * later intent changes it.
         */
        private set

    // ── Activity lifecycle ────────────────────────────────────────────────

    /**
     * Applies the saved language before the activity's resources are created;
     * falls back to the plain context on any failure.
     */
    override fun attachBaseContext(newBase: Context) {
        // Both paths call super.attachBaseContext: the try block passes the localized context, and
        // the catch block passes the plain one. The activity therefore always gets a base context,
        // even when reading prefs or building the configuration throws.
        try {
            // Reads through the application context, so the stored tag comes from the same private
            // "locale_prefs" file no matter which context Android passes in.
            val appPrefs = newBase.applicationContext.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE)
            // A missing key gives "en", so a fresh install starts in English, not in the device
            // language.
            val languageTag = appPrefs.getString("language_tag", null) ?: "en"
            // forLanguageTag expects '-' separators, so a stored "pt_BR" is turned into "pt-BR"
            // and parsed as language pt, region BR.
            val locale = Locale.forLanguageTag(languageTag.replace('_', '-'))
            // Changing the JVM default also affects locale-sensitive formatting that does not name
            // a locale, such as String.format, so it matches the chosen language across the
            // process.
            Locale.setDefault(locale)
            // Copies the current configuration so that density, orientation, night mode and other
            // fields are kept; only locale and layout direction are changed below.
            val config = Configuration(newBase.resources.configuration)
            config.setLocale(locale)
            // Layout direction follows the locale, so a right-to-left language such as Arabic
            // mirrors the layout as well as switching strings.
            config.setLayoutDirection(locale)
            // createConfigurationContext returns a context whose resources resolve against the
            // copied configuration. Making it the base means resource lookups in this activity use
            // the stored language.
            super.attachBaseContext(newBase.createConfigurationContext(config))
        } catch (_: Throwable) {
            // Fallback path: the activity keeps the system configuration unchanged.
            super.attachBaseContext(newBase)
        }
    }

    /**
     * The opt-in is needed because calculateWindowSizeClass, used inside the content below, is
     * marked as an experimental Material 3 API.
     */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run before the window and content are set up below.
        super.onCreate(savedInstanceState)
        // Edge-to-edge with the default system bar styles.
        enableEdgeToEdge()
        // Firebase setup failures are ignored.
        try {
            // Runs before any composable is created, so Firebase calls made by the screens below
            // find an initialized default app whenever this call succeeds.
            FirebaseApp.initializeApp(this)
        } catch (_: Throwable) { }

        // Has its own try block, so an exception here is independent of the call above, and
        // neither stops setContent from running.
        try { MyFirebaseService.initialize() } catch (_: Throwable) {}

        // Reads the launching intent once at creation; intents delivered later to the same
        // instance update the value through onNewIntent.
        pendingNotificationFeature = resolveNotificationFeature(intent)

        // Everything below recomposes from the collected flows and the state fields, so changing
        // the theme, dynamic mode or pending feature updates the UI without recreating the
        // activity.
        setContent {
            // ── Theme ─────────────────────────────────────────────────────
            val activeTheme by themeFlow().collectAsState(initial = ThemeManager.THEME_DEFAULT)
            // ── Dynamic Mode ──────────────────────────────────────────────
            val dynamicModeOfApp by dynamicModeFlow()
                .collectAsState(initial = IngestionEngineAnchor.DYNAMIC_MODE_SYSTEM_DEFAULT)
            // Dynamic color is enabled only for DYNAMIC_MODE_ON; the system-default initial value
            // and every other mode leave it off.
            val dynamicColor = dynamicModeOfApp == IngestionEngineAnchor.DYNAMIC_MODE_ON
            // The scope belongs to this composition, so the preference writes launched from
            // Settings are cancelled if the content leaves composition.
            val scope = rememberCoroutineScope()

            // Always null here, so PrivoliaTheme receives no spec from this activity.
            val themeSpec: ThemeSpec? = null
            // The mode is checked first, and the theme only matters in the fallback branch. For
            // example, ON gives light with dynamic color, OFF gives dark, and any other mode gives
            // dark unless activeTheme equals THEME_LIGHT.
            val isDarkTheme = when (dynamicModeOfApp) {
                IngestionEngineAnchor.DYNAMIC_MODE_ON  -> false
                IngestionEngineAnchor.DYNAMIC_MODE_OFF -> true
                else                                    -> activeTheme != ThemeManager.THEME_LIGHT  // System default: treat non-light as dark
            }

            // ── Language (based on system locale) ──────────────────────────────────
            val currentLocale = LocalContext.current.resources.configuration.locales.get(0)
            // Keyed on currentLocale, so the remembered value is replaced whenever the
            // configuration's first locale changes; in practice locale always equals
            // currentLocale.
            val locale = remember(currentLocale) { currentLocale }
            // Normalize to a BCP-47 tag with '-' as separator.
            val languageTag = locale.toLanguageTag().replace('_', '-')

            // The screens and navigation state are created inside the theme lambda, so every route
            // below is styled by the values computed above.
            PrivoliaTheme(
                themeSpec     = themeSpec,
                darkTheme     = isDarkTheme,
                dynamicColor  = dynamicColor,
            ) {
                // ── Navigation ────────────────────────────────────────────
                val navController = rememberNavController()
                // Last route that navigateSafely accepted. It is kept with remember, not
                // rememberSaveable, so the value resets when the activity is recreated.
                var lastNavigationTarget by remember { mutableStateOf<String?>(null) }
                // Time, from elapsedRealtime, at which that route was accepted; 0 until the first
                // navigation.
                var lastNavigationTime by remember { mutableLongStateOf(0L) }

                // Navigates to [route] as a single-top destination; a repeated request for the
                // same route within 600 ms, or one for the route already shown, is ignored.
                fun navigateSafely(
                    route: String,
                    popUpToRoute: String? = null,
                    popUpToInclusive: Boolean = false,
                    restoreState: Boolean = true,
                    saveState: Boolean = true,
                    popUpToCurrent: Boolean = false,
                    popUpToGraph: Boolean = false,
                ) {
                    // elapsedRealtime is monotonic and does not follow wall-clock changes, so a
                    // clock adjustment cannot shrink or stretch the 600 ms window.
                    val now = SystemClock.elapsedRealtime()
                    // Example: "settings" is accepted at 1000 ms. A second request at 1400 ms (400
                    // < 600) is dropped; one at 1700 ms (700 ms apart) passes. A different route
                    // passes at once.
                    if (lastNavigationTarget == route && now - lastNavigationTime < 600L) return
                    // This check applies only when neither popUpToCurrent nor popUpToRoute is
                    // given. Setting popUpToGraph alone does not bypass it, so a request for the
                    // route already on top returns here.
                    if (!popUpToCurrent && popUpToRoute == null &&
                        navController.currentBackStackEntry?.destination?.route == route
                    ) return
                    // The route and time are recorded only after both checks pass, so dropped
                    // requests do not restart the 600 ms window.
                    lastNavigationTarget = route
                    lastNavigationTime = now
                    // An id target takes precedence: popUpToCurrent wins over popUpToGraph. If
                    // neither is set, or the current destination is null, popUpToId is null and
                    // popUpToRoute is used. For example, sign-out sets popUpToGraph with
                    // popUpToRoute Splash, so the graph id is used and the Splash route is
                    // ignored.
                    val popUpToId = if (popUpToCurrent) navController.currentDestination?.id
                        else if (popUpToGraph) navController.graph.id else null
                    navController.navigate(route) {
                        // If the route is already on top of the back stack, that entry is reused
                        // instead of pushing a duplicate.
                        launchSingleTop = true
                        // Lets the destination get back state that an earlier popUpTo saved when
                        // saveState was true.
                        this.restoreState = restoreState
                        if (popUpToId != null) {
                            // Popping up to the graph id with inclusive true clears the whole back
                            // stack, so the new route becomes the only entry; that is how sign-out
                            // leaves Login as the root.
                            popUpTo(popUpToId) {
                                inclusive = popUpToInclusive
                                this.saveState = saveState
                            }
                        } else if (popUpToRoute != null) {
                            // Route-based popping. With inclusive true, the named route is removed
                            // too; for example, after login the Login entry is popped, so back
                            // from Success does not return to it.
                            popUpTo(popUpToRoute) {
                                inclusive = popUpToInclusive
                                this.saveState = saveState
                            }
                        }
                    }
                }

                // Pops the back stack unless one of the navigation guards is active.
                fun popBackSafely(): Boolean {
                    // All three NavigationGuard checks must be false; if any one is true, the
                    // request is dropped.
                    if (!NavigationGuard.isLocked() && !NavigationGuard.isBusy() && !NavigationGuard.isBlocked()) {
                        // popBackStack itself returns false when there is nothing to pop, so a
                        // true result means a pop actually happened.
                        return navController.popBackStack()
                    }
                    // A blocked request reports false, the same as an empty back stack, so callers
                    // cannot tell the two apart.
                    return false
                }

                // Start time of the splash fade.
                val splashAnimationStartMillis = remember { mutableLongStateOf(System.currentTimeMillis()) }
                // Runs once, after the first composition, moving the start time forward to when
                // content first appears, so the 1000 ms fade window below counts from that point.
                LaunchedEffect(Unit) { splashAnimationStartMillis.longValue = System.currentTimeMillis() }

                // Window size class, recomputed on configuration changes.
                val windowSizeClass = calculateWindowSizeClass(this@ComposeMainActivity)

                // Descendants can read the size class through LocalWindowSizeClass instead of
                // having it passed down through every screen.
                CompositionLocalProvider(
                    LocalWindowSizeClass provides windowSizeClass,
                ) {
                // Uses system bar insets and a transparent container, so the themed background
                // shows behind the bars in edge-to-edge mode and innerPadding keeps content clear
                // of them.
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    contentWindowInsets = WindowInsets.systemBars,
                    containerColor = Color.Transparent,
                ) { innerPadding ->
                    AnimatedContent(
                        targetState = Unit,
                        transitionSpec = {
                            if (currentState is Unit &&
                                targetState is Unit &&
                                System.currentTimeMillis() - splashAnimationStartMillis.longValue < 1000
                            ) {
                                // Chosen only while less than 1000 ms have passed since the splash
                                // start time. For example, a spec evaluated 400 ms after start
                                // fades in over 300 ms; one evaluated at 1200 ms gets no
                                // transition.
                                fadeIn(animationSpec = tween(durationMillis = 300)) togetherWith ExitTransition.None
                            } else {
                                // Any later evaluation swaps content with no animation.
                                EnterTransition.None togetherWith ExitTransition.None
                            }
                        },
                        label = "root_transition",
                    ) {
                        // Applying innerPadding to the NavHost insets every route together, so
                        // individual screens do not handle system bar padding themselves.
                        val rootActivePadding = Modifier.padding(innerPadding)
                        // These slide transitions are the defaults for routes that do not set
                        // their own. Splash is the start destination, so every launch enters
                        // through it.
                        NavHost(
                            navController    = navController,
                            startDestination = Screen.Splash.route,
                            modifier         = rootActivePadding,
                            enterTransition = { slideInFromEnd() },
                            exitTransition = { slideOutToStart() },
                            popEnterTransition = { slideInFromStart() },
                            popExitTransition = { slideOutToEnd() },
                        ) {
                            // ── Splash ────────────────────────────────────
                            composable(
                                route = Screen.Splash.route,
                                enterTransition = { EnterTransition.None },
                                exitTransition  = { fadeOutToStart() },
                                popEnterTransition = { EnterTransition.None },
                                popExitTransition  = { fadeOutToStart() },
                            ) {
                                // Both full and lite callbacks go through navigateToTargetScreen
                                // with the current route. The full callback forwards this
                                // composition's languageTag only when the app was opened from a
                                // notification, and null otherwise.
                                SplashScreen(
                                    onNavigateFull    = { destination, delayMillis, openedFromNotification ->
                                        val savedLang = if (openedFromNotification) languageTag else null
                                        navigateToTargetScreen(
                                            navController = navController,
                                            destination = destination,
                                            languageTag = savedLang,
                                            delayMillis = delayMillis,
                                            openedFromNotification = openedFromNotification,
                                            currentRoute = navController.currentDestination?.route,
                                        )
                                    },
                                    onNavigateLite    = { destination, delayMillis, languageParam, openedFromNotification ->
                                        // Fall back to the stored language when none was passed.
                                        val resolvedLang = languageParam ?: run {
                                            // The order is: passed language, then the stored
                                            // preference, then "en". For example, a null param
                                            // with no stored value resolves to "en".
                                            languagePreference.value ?: "en"
                                        }
                                        navigateToTargetScreen(
                                            navController = navController,
                                            destination = destination,
                                            languageTag = resolvedLang,
                                            delayMillis = delayMillis,
                                            openedFromNotification = openedFromNotification,
                                            currentRoute = navController.currentDestination?.route,
                                        )
                                    },
                                    onNavigateLogin   = {
                                        navigateSafely(
                                            route = Screen.Login.route,
                                            popUpToRoute = Screen.Splash.route,
                                            popUpToInclusive = true,
                                        )
                                    },
                                    onNavigateOnboard = {
                                        navigateSafely(
                                            Screen.Onboarding.route,
                                            popUpToRoute = Screen.Splash.route,
                                            popUpToInclusive = true,
                                        )
                                    },
                                )
                            }

                            // ── Onboarding ────────────────────────────────
                            composable(
                                Screen.Onboarding.route,
                                enterTransition = { EnterTransition.None },
                                exitTransition  = { fadeOut(tween(Motion.MEDIUM)) },
                                popEnterTransition = { fadeIn(tween(Motion.MEDIUM)) },
                                popExitTransition = { slideOutToEnd() },
                            ) {
                                // On finish, onboarding completion is pushed first, then
                                // onFirstTransaction is called with the onboarding ids, and only
                                // then does navigation to the dashboard start.
                                OnboardingScreen(
                                    onFinished = {
                                        pushOnboardingDone()
                                        themeFlow()
                                            .onFirstTransaction(productId = "onboarding", orderId = "completed")
                                        navigateToDashboardWithTutorial(
                                            navController = navController,
                                            onboardingDone = true,
                                        )
                                    },
                                )
                            }

                            // ── Login (adaptive) ──────────────────────────
                            composable(
                                route = Screen.Login.route,
                                enterTransition = { EnterTransition.None },
                                exitTransition = { slideOutToStart() },
                                popEnterTransition = { EnterTransition.None },
                                popExitTransition = { slideOutToStart() },
                            ) {
                                // Both variants get the same behavior: the user's uid is passed to
                                // pushAuthSuccess, then Success of type login is opened with Login
                                // popped inclusive. renderAdaptiveScreen uses windowSizeClass to
                                // decide which variant is composed.
                                renderAdaptiveScreen(
                                    windowSizeClass = windowSizeClass,
                                    mobile  = {
                                        LoginScreen(
                                            onLoginSuccess = { firebaseUser ->
                                                pushAuthSuccess(firebaseUser.uid)
                                                navigateSafely(
                                                    Screen.Success.createRoute(
                                                        Screen.Success.TYPE_LOGIN,
                                                    ),
                                                    popUpToRoute = Screen.Login.route,
                                                    popUpToInclusive = true,
                                                )
                                            },
                                            onNavigateToRegister = {
                                                navigateSafely(Screen.Register.route)
                                            },
                                        )
                                    },
                                    compact = {
                                        com.privolia.app.feature.auth.screen.LoginLiteScreen(
                                            onLoginSuccess = { firebaseUser ->
                                                pushAuthSuccess(firebaseUser.uid)
                                                navigateSafely(
                                                    Screen.Success.createRoute(
                                                        Screen.Success.TYPE_LOGIN,
                                                    ),
                                                    popUpToRoute = Screen.Login.route,
                                                    popUpToInclusive = true,
                                                )
                                            },
                                            onNavigateToRegister = {
                                                navigateSafely(Screen.Register.route)
                                            },
                                        )
                                    },
                                )
                            }

                            // ── Register (adaptive) ───────────────────────
                            composable(
                                route = Screen.Register.route,
                                enterTransition = { EnterTransition.None },
                                exitTransition = { slideOutToStart() },
                                popEnterTransition = { EnterTransition.None },
                                popExitTransition = { slideOutToStart() },
                            ) {
                                // The register success callbacks take the uid from FirebaseAuth's
                                // current user instead of a callback argument. Login is reached by
                                // popping back, so Register does not stack a second Login entry.
                                renderAdaptiveScreen(
                                    windowSizeClass = windowSizeClass,
                                    mobile  = {
                                        RegisterScreen(
                                            onRegisterSuccess = {
                                                com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid?.let {
                                                    // If there is no current user, the uid push is
                                                    // skipped but navigation to Success still happens.
                                                    pushAuthSuccess(it)
                                                }
                                                navigateSafely(
                                                    Screen.Success.createRoute(
                                                        Screen.Success.TYPE_SIGNUP,
                                                    ),
                                                    popUpToRoute = Screen.Register.route,
                                                    popUpToInclusive = true,
                                                )
                                            },
                                            onNavigateToLogin = { popBackSafely() },
                                        )
                                    },
                                    compact = {
                                        com.privolia.app.feature.auth.screen.SignupLiteScreen(
                                            onRegisterSuccess = {
                                                com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid?.let {
                                                    // Same rule as the mobile variant: the push depends
                                                    // on a current user, and the navigation does not.
                                                    pushAuthSuccess(it)
                                                }
                                                navigateSafely(
                                                    Screen.Success.createRoute(
                                                        Screen.Success.TYPE_SIGNUP,
                                                    ),
                                                    popUpToRoute = Screen.Register.route,
                                                    popUpToInclusive = true,
                                                )
                                            },
                                            onNavigateToLogin = { popBackSafely() },
                                        )
                                    },
                                )
                            }

                            // ── Success ───────────────────────────────────
                            composable(
                                route = Screen.Success.route,
                                arguments = listOf(
                                    navArgument(Screen.Success.ARG_TYPE) { 
                                        // A route without the type argument falls back to login,
                                        // and the read below uses the same fallback if the bundle
                                        // lacks it.
                                        defaultValue = Screen.Success.TYPE_LOGIN 
                                    },
                                ),
                            ) { backStackEntry ->
                                val successType = backStackEntry.arguments
                                    ?.getString(Screen.Success.ARG_TYPE)
                                    ?: Screen.Success.TYPE_LOGIN
                                // With autoNavigate false, Success leaves only through onContinue.
                                // That opens the target from getIndexTarget for this composition's
                                // languageTag and pops Success inclusive, so back does not return
                                // to it.
                                SuccessScreen(
                                    successType  = successType,
                                    autoNavigate = false,
                                    onContinue   = {
                                        navigateSafely(
                                            route = getIndexTarget(languageTag),
                                            popUpToRoute = Screen.Success.route,
                                            popUpToInclusive = true,
                                        )
                                    },
                                )
                            }

                            // ── Hub (adaptive) ────────────────────────────
                            composable(
                                route  = Screen.Hub.route,
                                arguments = listOf(navArgument("language") { 
                                    // Unlike Main and Settings, Hub's language argument defaults
                                    // to the current languageTag, not null.
                                    nullable = true
                                    // The default is the languageTag value at the time this graph
                                    // builder runs.
                                    defaultValue = languageTag 
                                }),
                                enterTransition = { EnterTransition.None },
                                exitTransition = { fadeOutToStart() },
                                popEnterTransition = { EnterTransition.None },
                                popExitTransition = { fadeOutToStart() },
                            ) {
                                // Reading pendingNotificationFeature here means a new notification
                                // intent recomposes the Hub route with the new value. Its
                                // onNavigate requests go through navigateSafely and share the same
                                // debounce.
                                renderTabletScreen(
                                    windowSizeClass = windowSizeClass,
                                    navController   = navController,
                                    pendingNotificationFeature = pendingNotificationFeature,
                                    onNavigate = { route -> navigateSafely(route) },
                                )
                            }

                            // ── Main (adaptive) ───────────────────────────
                            composable(
                                route = Screen.Main.route,
                                arguments = listOf(navArgument("language") { 
                                    // Main's language argument may be omitted.
                                    nullable = true
                                    // An omitted language arrives as null here, so any language
                                    // fallback is left to the screen.
                                    defaultValue = null 
                                }),
                                enterTransition = { EnterTransition.None },
                                exitTransition = { fadeOutToStart() },
                                popEnterTransition = { EnterTransition.None },
                                popExitTransition = { fadeOutToStart() },
                            ) {
                                // Same wiring as Hub, through renderMainScreen instead of
                                // renderTabletScreen.
                                renderMainScreen(
                                    windowSizeClass = windowSizeClass,
                                    navController   = navController,
                                    pendingNotificationFeature = pendingNotificationFeature,
                                    onNavigate = { route -> navigateSafely(route) },
                                )
                            }

                            // ── Settings detail screens ──────────────────
                            composable(
                                Screen.Profile.route,
                                enterTransition = { slideInFromEnd() },
                                exitTransition = { slideOutToStart() },
                                popEnterTransition = { slideInFromStart() },
                                popExitTransition = { slideOutToEnd() },
                            ) {
                                // Back from Profile goes through the guarded pop, so an active
                                // NavigationGuard keeps the user on this screen.
                                ProfileScreen(
                                    onBack = { popBackSafely() },
                                )
                            }

                            // Uses the same slide transitions as Profile.
                            composable(
                                Screen.LegalLandingScreen.route,
                                enterTransition = { slideInFromEnd() },
                                exitTransition = { slideOutToStart() },
                                popEnterTransition = { slideInFromStart() },
                                popExitTransition = { slideOutToEnd() },
                            ) {
                                // The only exit shown is the guarded back pop.
                                LegalLandingScreen(
                                    onBack = { popBackSafely() },
                                )
                            }

                            // ── Legal detail screens ──
                            composable(Screen.PrivacyPolicy.route) { }
                            composable(Screen.TermsOfUse.route) { }
                            composable(Screen.Disclaimer.route) { }

                            // ── Settings (adaptive) ──
                            composable(
                                route = Screen.Settings.route,
                                arguments = listOf(navArgument("language") { 
                                    // As with Main, the language argument may be omitted.
                                    nullable = true
                                    // An omitted argument gives null.
                                    defaultValue = null 
                                }),
                                enterTransition = { slideInFromEnd() },
                                exitTransition = { fadeOutToStart() },
                                popEnterTransition = { slideInFromStart() },
                                popExitTransition = { slideOutToEnd() },
                            ) {
                                // Sign-out wipes the cache and records the sign-out before
                                // navigating to Login with the whole back stack popped.
                                renderAdaptiveScreen(
                                    windowSizeClass = windowSizeClass,
                                    mobile  = {
                                        SettingsScreen(
                                            onSignOut = {
                                                Firebase.signOutAndWipeCache(activeTheme)
                                                pushSignOut()
                                                navigateSafely(
                                                    Screen.Login.route,
                                                    popUpToRoute = Screen.Splash.route,
                                                    popUpToGraph = true,
                                                    popUpToInclusive = true,
                                                )
                                            },
                                            onProfile         = {
                                                navigateSafely(Screen.Profile.route)
                                            },
                                            onLegalLanding = { _ -> },
                                            onPrivacyPolicy = { url -> openLegalUrl(url) },
                                            onTermsOfUse = { url -> openLegalUrl(url) },
                                            onDisclaimer = { url -> openLegalUrl(url) },
                                            activeTheme     = activeTheme,
                                            onThemeChanged  = { newTheme ->
                                                scope.launch {
                                                    // The preference write runs in the composition
                                                    // scope, so the callback returns immediately.
                                                    themePreference.set(newTheme)
                                                }
                                            },
                                            onBack            = { popBackSafely() },
                                            osManagesLanguage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU,
                                            onDynamicModeChange = { mode ->
                                                scope.launch {
                                                    // Written the same way as the theme. This value
                                                    // feeds dynamicModeOfApp, which decides both
                                                    // dynamicColor and darkTheme above.
                                                    dynamicModePreference.set(mode)
                                                }
                                            },
                                            onPushNotificationsChange = { enabled ->
                                                scope.launch {
                                                    // The same five topics are subscribed when enabled
                                                    // and unsubscribed when disabled.
                                                    val topics = listOf("market_alerts", "goal_updates", "referrals", "asx_updates", "privolia_news")
                                                    // Topics are handled one after another, and the
                                                    // stored setting below is written only after the
                                                    // loop finishes.
                                                    topics.forEach { topic ->
                                                        if (enabled) com.privolia.app.core.firebase.subscribeToTopicSafely(topic)
                                                        else com.privolia.app.core.firebase.unsubscribeFromTopicSafely(topic)
                                                    }
                                                    // A new SettingsDataStore is built for each call,
                                                    // using the activity as its context.
                                                    com.privolia.app.feature.settings.data.SettingsDataStore(this@ComposeMainActivity).setPushNotifications(enabled)
                                                }
                                            },
                                            onEmailDigestChange = { mode: Int -> 
                                                scope.launch {
                                                    // The digest mode is passed through unchanged as an
                                                    // Int.
                                                    com.privolia.app.feature.settings.data.SettingsDataStore(this@ComposeMainActivity).setEmailDigest(mode)
                                                }
                                            },
                                        )
                                    },
                                    compact = {
                                        com.privolia.app.feature.settings.screen.SettingsLiteScreen(
                                            onSignOut = {
                                                Firebase.signOutAndWipeCache(activeTheme)
                                                pushSignOut()
                                                navigateSafely(
                                                    Screen.Login.route,
                                                    popUpToRoute = Screen.Splash.route,
                                                    popUpToGraph = true,
                                                    popUpToInclusive = true,
                                                )
                                            },
                                            onProfile         = {
                                                navigateSafely(Screen.Profile.route)
                                            },
                                            onLegalLanding    = { url -> openLegalUrl(url) },
                                            onBack            = { popBackSafely() },
                                            activeTheme       = activeTheme,
                                            onThemeChanged    = { newTheme ->
                                                scope.launch {
                                                    // Same theme write as the mobile variant.
                                                    themePreference.set(newTheme)
                                                }
                                            },
                                            onLanguageChange  = { newLanguage: String ->
                                                scope.launch {
                                                    // The new language is only written to the
                                                    // preference; this activity's locale is read in
                                                    // attachBaseContext, so nothing here reapplies it to
                                                    // the current context.
                                                    languagePreference.set(newLanguage)
                                                }
                                            },
                                            username = Firebase.getUserProfile().first?.email?.substringBefore("@") ?: "User",
                                            email = Firebase.getUserProfile().first?.email ?: "",
                                            photoUrl = Firebase.getUserProfile().first?.photoUrl?.toString(),
                                            dynamicMode = dynamicModeOfApp,
                                            onDynamicModeChange = { mode -> 
                                                scope.launch { dynamicModePreference.set(mode) }
                                            }
                                        )
                                    },
                                )
                            }

                            // ── Add Goal (Quick Tool) ────────────────────
                            composable(
                                route = Screen.AddGoal.route,
                                enterTransition = { slideInFromEnd() },
                                exitTransition = { slideOutToStart() },
                                popEnterTransition = { slideInFromStart() },
                                popExitTransition = { slideOutToEnd() },
                            ) {
                                // Saving and back both use the guarded pop, so a save returns to
                                // the previous screen unless a guard is active.
                                com.privolia.app.feature.dashboard.screen.AddGoalScreen(
                                    onBack = { popBackSafely() },
                                    onSaved = { popBackSafely() }
                                )
                            }

                        }
                    }
                }
                }
            }
        }
    }

    /**
     * Called when an intent is delivered to this existing instance instead of creating a new
     * activity.
     */
    override fun onNewIntent(intent: Intent) {
        // super.onNewIntent must be called before the intent is handled.
        super.onNewIntent(intent)
        // Keep the latest intent and pick up its notification feature.
        setIntent(intent)
        // Writing the state field recomposes the Hub and Main routes, which read it, with the new
        // feature, or with null if the intent has none.
        pendingNotificationFeature = resolveNotificationFeature(intent)
    }

    // Reads the notification feature from the intent extras; blank values count as none.
    private fun resolveNotificationFeature(intent: Intent?): String? {
        // The elvis operator falls back only on null, not on blank. For example,
        // notificationFeature="" is present, so "feature" is never read; the blank check below
        // then returns null.
        val feature = intent?.getStringExtra("notificationFeature") ?: intent?.getStringExtra("feature")
        // A value made only of spaces counts as no feature, so callers see either a non-blank
        // string or null.
        return if (feature != null && !feature.isBlank()) feature else null
    }

}
