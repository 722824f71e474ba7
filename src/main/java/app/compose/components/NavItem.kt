package app.compose.components

import com.privolia.app.compose.navigation.Screen

/** One destination of AppNavigationRail: its route, label and icon drawable. */
data class NavItem(val route: String, val label: String, val icon: Int)

/** Routes of the rail's four items, in rail order: the main tab routes. */
object Routes {
    val HOME = Screen.Home.route
    val ORDER_MENU = Screen.Earn.route
    val MY_ORDERS = Screen.Wallet.route
    val RESERVE = Screen.Profile.route
}
