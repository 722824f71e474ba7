package com.privolia.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import app.ui.support.SupportScreen
import app.earn.buttons.MilestonesScreen
import app.earn.progress.NotificationCenterScreen
import app.compose.screens.PromoCodeScreen
import app.compose.screens.ProfileScreen
import app.config.Languages
import app.config.LocalePreferences
import com.privolia.app.compose.navigation.Screen
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import ui.language.LanguageSelectionScreen
import android.content.res.Configuration

// Route content composables of the main screen, their navigation callbacks and the
// argument builders for routes.
// Used here, declared elsewhere in this class:
//   private fun selectedLanguageTag(state: MutableState<String>): String
//   private fun setSelectedLanguageTag(state: MutableState<String>, s: String)
//   fun NavHostController.navigateSafely(route: String, currentTarget: MutableState<String?>, lastNavigationTime: MutableLongState, argument: String? = null, clearBackStack: Boolean = false, restoreState: Boolean = false, popInclusive: Boolean = false, saveState: Boolean = false)
//   private fun NavHostController.popBackSafely(): Boolean
@AndroidEntryPoint
class ComposeMainActivity : HiltComposeActivity() {

    /**
     * Content of the notification centre route. It forwards back presses and named destinations to
     * the nav controller.
     */
    @Composable
    private fun notificationRouteContent(
        widthSizeClass: WindowSizeClass,
        navController: NavHostController,
        lastNavigationTarget: MutableState<String?>,
        lastNavigationTime: MutableLongState,
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Maps the destination strings from the notification centre to routes. A string with no
        // branch here does nothing. "scratch" and "scratch_card" both open Milestones, and
        // "redeem_history_preview" differs from "redeem_history" only by passing true to
        // createRoute. The "notifications" branch targets this screen's own route.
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
            },
            null
        )
    }

    /**
     * Content of the promo code route. Its only navigation is back.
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

    /**
     * Content of the support route. Its only navigation is back.
     */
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
    /**
     * Content of the milestones route. Its only navigation is back.
     */
    @Composable
    private fun milestonesRouteContent(
        widthSizeClass: WindowSizeClass,
        navController: NavHostController,
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        app.earn.buttons.MilestonesScreen(
            widthSizeClass,
            { navController.popBackSafely() },
            null
        )
    }

    /**
     * Content of the profile route. Each action opens one fixed route.
     */
    @Composable
    private fun profileRouteContent(
        widthSizeClass: WindowSizeClass,
        navController: NavHostController,
        lastNavigationTarget: MutableState<String?>,
        lastNavigationTime: MutableLongState,
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Every forward callback goes through navigateSafely with the shared target and time
        // state. Back uses popBackSafely.
        ProfileScreen(
            widthSizeClass = widthSizeClass,
            onNavigateBack = { navController.popBackSafely() },
            onNavigateToSupport = {
                navController.navigateSafely(
                    route = Screen.Support.route,
                    currentTarget = lastNavigationTarget,
                    lastNavigationTime = lastNavigationTime
                )
            },
            onNavigateToReferral = {
                navController.navigateSafely(
                    route = Screen.Referral.route,
                    currentTarget = lastNavigationTarget,
                    lastNavigationTime = lastNavigationTime
                )
            },
            onNavigateToPromoCode = {
                navController.navigateSafely(
                    route = Screen.PromoCode.route,
                    currentTarget = lastNavigationTarget,
                    lastNavigationTime = lastNavigationTime
                )
            },
            onNavigateToRedeemHistory = {
                navController.navigateSafely(
                    route = Screen.RedeemHistory.createRoute(),
                    currentTarget = lastNavigationTarget,
                    lastNavigationTime = lastNavigationTime
                )
            },
            onOpenLanguage = {
                navController.navigateSafely(
                    route = Screen.LanguageSelection.route,
                    currentTarget = lastNavigationTarget,
                    lastNavigationTime = lastNavigationTime
                )
            },
            onLogout = {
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

    /**
     * Only the type is set here. Nullability and any default value are left at the builder's
     * defaults.
     */
    private fun configureFirstStringArgument(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }

    /**
     * This is the same configuration as the first string argument. Only the type is set.
     */
    private fun configureSecondStringArgument(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }

    /**
     * Content of the language selection route. A choice is stored, applied to the locale, and then
     * the screen leaves.
     */
    @Composable
    private fun languageRouteContent(
        widthSizeClass: WindowSizeClass,
        navController: NavHostController,
        languageTagState: MutableState<String>,
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val context = LocalContext.current
        // Built once per composition lifetime. It is not keyed on context, so a new context does
        // not produce a new instance.
        val localePreferences = remember { LocalePreferences(context) }
        // Read on each recomposition and passed down so the screen shows the current tag.
        val selectedLanguageTag = selectedLanguageTag(languageTagState)
        // Persist the choice with commit() before touching the locale, so the stored tag is
        // already on disk when the configuration changes below. The tag is stored under
        // "language_tag", and "language_selected" is set to true. The tag is normalised with '_'
        // turned into '-' because Locale.forLanguageTag reads BCP 47 form, so "pt_BR" becomes
        // "pt-BR". Both the JVM default locale and this context's resource configuration are
        // updated, and the layout direction follows the locale so right-to-left languages flip.
        LanguageSelectionScreen(
            windowSizeClass = widthSizeClass,
            onSelect = { language -> val tag = language.tag
                localePreferences.prefs.edit().putString("language_tag", tag).commit()
                localePreferences.prefs.edit().putBoolean("language_selected", true).commit()
                setSelectedLanguageTag(languageTagState, tag)
                Languages.languages
                val locale = Locale.forLanguageTag(tag.replace('_', '-'))
                Locale.setDefault(locale)
                val config = Configuration(context.resources.configuration)
                config.setLocale(locale)
                config.setLayoutDirection(locale)
                context.resources.updateConfiguration(config, context.resources.displayMetrics)
                // Returns to the previous screen, or opens the splash when there is nothing to go back to
                if (!navController.popBackSafely()) {
                    // This fallback calls navigate directly, so, unlike navigateSafely, it does
                    // not update lastNavigationTarget or lastNavigationTime.
                    navController.navigate(Screen.Splash.route) {
                        // Removes the language screen itself from the back stack, so back from the
                        // splash cannot return here.
                        popUpTo(Screen.LanguageSelection.route) { inclusive = true }
                        // Keeps a second splash from being stacked on one already at the top.
                        launchSingleTop = true
                    }
                }
            },
            onBack = { navController.popBackSafely() },
            onContinue = { navController.popBackSafely() },
            label = selectedLanguageTag
        )
    }
}
