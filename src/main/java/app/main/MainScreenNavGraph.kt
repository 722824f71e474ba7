package app.main

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.privolia.app.compose.navigation.Screen
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function6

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
    private val sessionState: MutableState<Boolean>,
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
        builder.composable(route = Screen.Home.route) {
            // Home, Offerwall and Wallet all use ScreenRouteContent. The variant number (0, 1 or
            // 2) is the only argument that differs between them, so each route must keep its own
            // value.
            ScreenRouteContent(
                windowSizeClass = windowSizeClass,
                startRoute = startRoute,
                navController = navController,
                onNavigate = onNavigate,
                sessionState = sessionState,
                lastBackTime = lastBackTime,
                variant = 0
            )
        }
        // Earn route
        builder.composable(route = Screen.Earn.route) {
            // Earn is the only destination that receives screenContent. It also takes no variant.
            EarnRouteContent(
                windowSizeClass = windowSizeClass,
                startRoute = startRoute,
                navController = navController,
                onNavigate = onNavigate,
                screenContent = screenContent,
                sessionState = sessionState,
                lastBackTime = lastBackTime
            )
        }
        // Offerwall route
        builder.composable(route = Screen.Offerwall.route) {
            ScreenRouteContent(
                windowSizeClass = windowSizeClass,
                startRoute = startRoute,
                navController = navController,
                onNavigate = onNavigate,
                sessionState = sessionState,
                lastBackTime = lastBackTime,
                variant = 1
            )
        }
        // Wallet route
        builder.composable(route = Screen.Wallet.route) {
            ScreenRouteContent(
                windowSizeClass = windowSizeClass,
                startRoute = startRoute,
                navController = navController,
                onNavigate = onNavigate,
                sessionState = sessionState,
                lastBackTime = lastBackTime,
                variant = 2
            )
        }
        // Profile route
        builder.composable(route = Screen.Profile.route) {
            // Profile is the only destination that receives onBack and onClose.
            MainScreenNavContent(
                windowSizeClass = windowSizeClass,
                startRoute = startRoute,
                navController = navController,
                onNavigate = onNavigate,
                onBack = onBack,
                onClose = onClose,
                sessionState = sessionState,
                lastBackTime = lastBackTime
            )
        }
    }
}
