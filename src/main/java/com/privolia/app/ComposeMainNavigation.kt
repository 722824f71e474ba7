package com.privolia.app

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.config.SecurePrefsProvider
import com.privolia.app.compose.navigation.Screen

// ComposeMainActivity's navigation gate, its key-to-route tables and its referral link capture,
// kept as top-level functions of the activity's package.

/**
 * Navigates to [route] unless it is the route already shown, or the state says a navigation was
 * accepted less than 600 ms ago (a navigating flag set, or the same route as the last target).
 * With [clearBackStack] the whole back stack is popped first.
 */
fun navigateSafely(
    navController: NavHostController,
    isNavigating: MutableState<*>,
    lastNavigationAtMs: MutableLongState,
    route: String,
    clearBackStack: Boolean = false,
    launchSingleTop: Boolean = true,
    restoreState: Boolean = true,
    popUpToInclusive: Boolean = false,
    inclusive: Boolean = popUpToInclusive,
    saveState: Boolean = true
) {
    val now = SystemClock.elapsedRealtime()
    val last = isNavigating.value
    if ((last == true || last == route) && now - lastNavigationAtMs.longValue < 600L) return
    if (!clearBackStack && navController.currentBackStackEntry?.destination?.route == route) return
    @Suppress("UNCHECKED_CAST")
    if (last is Boolean) (isNavigating as MutableState<Boolean>).value = true
    else (isNavigating as MutableState<String?>).value = route
    lastNavigationAtMs.longValue = now
    navController.navigate(route) {
        this.launchSingleTop = launchSingleTop
        this.restoreState = restoreState
        if (clearBackStack) {
            popUpTo(navController.graph.id) {
                this.inclusive = inclusive
                this.saveState = saveState
            }
        }
    }
}

fun NavHostController.navigateSafely(
    route: String,
    currentTarget: MutableState<*>,
    lastNavigationTime: MutableLongState,
    clearBackStack: Boolean = false,
    saveState: Boolean = false
) = navigateSafely(this, currentTarget, lastNavigationTime, route, clearBackStack = clearBackStack, saveState = saveState)

/** Pops back only when there is a screen to return to; false when nothing was popped. */
fun popBackSafely(navController: NavHostController): Boolean =
    navController.previousBackStackEntry != null && navController.popBackStack()

@JvmName("popBackSafelyFrom")
fun NavHostController.popBackSafely(): Boolean = popBackSafely(this)

// Maps a notification feature key to the route it opens; null for unknown keys.
fun mapNotificationFeatureToRoute(feature: String): String? =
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

// Maps a navigation key to its screen route; unknown keys are ignored
fun navigateByKey(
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

/**
 * Key-based navigation used by the onNavigate callbacks.
 * Routes by semantic key ("offerwall", "profile", etc.); unknown keys are ignored.
 */
fun navigateByRouteKey(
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
        "redeem_history_preview" -> navigateSafely(navHostController, navigating, lastClickTime, Screen.RedeemHistory.createRoute(autoPreview = true))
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

/**
 * Reads a referral code from a share link or the custom scheme and stores it, normalised, as the
 * pending referral code; returns the code as read from the link, or null.
 */
fun captureReferralFromLink(context: Context, data: Uri?): String? {
    var referralFromLink: String? = null
    data?.let { uri ->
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
            val editor = SecurePrefsProvider.get(context).edit()
            // Store the normalized referral code
            editor.putString("pending_referral_code", referralFromLink.trim().uppercase()).apply()
        } catch (_: Throwable) {
            // Silent-fail
        }
    }
    return referralFromLink
}
