package app.main

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.composable
import androidx.compose.runtime.remember
import app.compose.earn.EarnScreen
import app.redeem.RedeemScreen
import app.ui.home.HomeScreen
import app.ui.hero.OfferwallScreen
import app.ui.home.RouteNavigationAction
import com.privolia.app.compose.navigation.Screen

/**
 * NavHost graph builder for the main screen.
 *
 * Registers the Home, Earn, Offerwall, Wallet and Profile composable destinations,
 * passing the captured state and callbacks to each destination's content.
 */
internal class MainScreenNavGraph(
    private val windowSizeClass: WindowSizeClass,
    private val startRoute: String,
    private val navController: NavHostController,
    private val onNavigate: (String) -> Unit,
    private val sessionState: MutableState<String?>,
    private val lastBackTime: MutableLongState,
    private val screenContent: Function6<*, *, *, *, *, *, *>,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
) : Function1<NavGraphBuilder, Unit> {

    /**
     * The same sessionState and lastBackTime holders are passed to every destination, so all five
     * routes read and write one shared copy of that state.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Home route
        builder.composable(route = Screen.Home.route) { entry ->
            // Home, Offerwall and Wallet all use ScreenRouteContent. The variant number (0, 1 or
            // 2) is the only argument that differs between them, so each route must keep its own
            // value.
            // Kotlin form of RouteContentLambda index 0 (the Java class stays pending).
            val onHomeRoute = remember(startRoute, navController, onNavigate) { RouteDispatcher(onNavigate, startRoute, navController, sessionState, lastBackTime, 2) }
            HomeScreen(null, windowSizeClass, onHomeRoute)
        }
        // Earn route
        builder.composable(route = Screen.Earn.route) { entry ->
            // Earn is the only destination that receives screenContent. It also takes no variant.
            // Kotlin form of MainScreenAnimatedContent, in the shape EarnScreen declares (reward as Int).
            val onHome = remember(startRoute, navController) { NavigateHomeAction(startRoute, navController, sessionState, lastBackTime, 0) }
            val onEarnRoute = remember(startRoute, navController, onNavigate) { RouteDispatcher(onNavigate, startRoute, navController, sessionState, lastBackTime, 3) }
            @Suppress("UNCHECKED_CAST") val onTask = screenContent as (String, String, String, String, String, String) -> Unit
            EarnScreen(windowSizeClass, onBack = { onHome.invoke() }, onNavigateToTask = { id, title, description, reward, icon, actionUrl -> onTask(id, title, description, reward.toString(), icon, actionUrl) }, onNavigateToSpin = { onEarnRoute(Screen.SpinWheel.route) })
        }
        // Offerwall route
        builder.composable(route = Screen.Offerwall.route) { entry ->
            // Kotlin form of RouteContentLambda index 1; a provider goes on by its id.
            val onHome = remember(startRoute, navController) { NavigateHomeAction(startRoute, navController, sessionState, lastBackTime, 2) }
            val onProvider = remember(startRoute, navController, onNavigate) { RouteDispatcher(onNavigate, startRoute, navController, sessionState, lastBackTime, 4) }
            OfferwallScreen(windowSizeClass, onBackClick = { onHome.invoke() }, onProviderClick = { onProvider(it.id) })
        }
        // Wallet route
        builder.composable(route = Screen.Wallet.route) { entry ->
            // Kotlin form of RouteContentLambda's RedeemScreen branch.
            val onHome = remember(startRoute, navController) { NavigateHomeAction(startRoute, navController, sessionState, lastBackTime, 1) }
            val onCoins = remember(onNavigate) { RouteNavigationAction(onNavigate, 7) }
            RedeemScreen(windowSizeClass, onBack = { onHome.invoke() }, onCoinsClick = { onCoins.invoke() }, onNavigate = onNavigate)
        }
        // Profile route
        builder.composable(route = Screen.Profile.route) { entry ->
            // Profile is the only destination that receives onBack and onClose.
            MainScreenNavContent(windowSizeClass, startRoute, navController, onNavigate, onBack, onClose, sessionState, lastBackTime)
                .invoke(this, entry, currentComposer, 0)
        }
    }
}
