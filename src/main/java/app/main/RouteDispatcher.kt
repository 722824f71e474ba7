/*
 * Sends a route string from a screen either to in-app navigation through navigateToRoute or out to
 * the caller's onNavigate, depending on variant and on the route text. The four captured
 * controller and state values are forwarded unchanged to every navigateToRoute call.
 */
package app.main

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.privolia.app.compose.navigation.Screen

/**
 * Route callback dispatcher.
 *
 * Variants 0 and 1 forward referral routes via onNavigate and navigate to any other route.
 * Other variants map "redeem", "wallet", "profile", "earn" and "offerwall" to their screens
 * and forward any other route name via onNavigate.
 */
internal class RouteDispatcher(
    private val onNavigate: (String) -> Unit,
    private val startRoute: String?,
    private val navController: NavHostController,
    private val sessionState: MutableState<String?>,
    private val lastBackTime: MutableLongState,
    private val variant: Int
) : Function1<String, Unit> {

    /**
     * Every call ends in exactly one of navigateToRoute or onNavigate.
     */
    override fun invoke(route: String) {
        when (variant) {
            0, 1 -> {
                // Both spellings are accepted, and either one reaches onNavigate as the literal
                // "referral".
                if (route == Screen.Referral.route || route == "referral") {
                    onNavigate("referral")
                } else {
                    navigateToRoute(
                        startRoute,
                        navController,
                        sessionState,
                        lastBackTime,
                        route
                    )
                }
            }
            else -> {
                // Matching is exact and case-sensitive. For example, variant 2 with "redeem"
                // navigates to Screen.Wallet.route, while "spin" is forwarded unchanged as
                // onNavigate("spin").
                when (route) {
                    "redeem" -> navigateToRoute(startRoute, navController, sessionState, lastBackTime, Screen.Wallet.route)
                    "wallet" -> navigateToRoute(startRoute, navController, sessionState, lastBackTime, Screen.Wallet.route)
                    "profile" -> navigateToRoute(startRoute, navController, sessionState, lastBackTime, Screen.Profile.route)
                    "earn" -> navigateToRoute(startRoute, navController, sessionState, lastBackTime, Screen.Earn.route)
                    "offerwall" -> navigateToRoute(startRoute, navController, sessionState, lastBackTime, Screen.Offerwall.route)
                    else -> onNavigate(route)
                }
            }
        }
    }
}
