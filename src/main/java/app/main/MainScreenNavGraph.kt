package app.main

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.composable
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
            RouteContentLambda(windowSizeClass, startRoute, navController, onNavigate, sessionState, lastBackTime, 0)
                .invoke(this, entry, currentComposer, 0)
        }
        // Earn route
        builder.composable(route = Screen.Earn.route) { entry ->
            // Earn is the only destination that receives screenContent. It also takes no variant.
            MainScreenAnimatedContent(windowSizeClass, startRoute, navController, onNavigate, screenContent, sessionState, lastBackTime)
                .invoke(this, entry, currentComposer, 0)
        }
        // Offerwall route
        builder.composable(route = Screen.Offerwall.route) { entry ->
            RouteContentLambda(windowSizeClass, startRoute, navController, onNavigate, sessionState, lastBackTime, 1)
                .invoke(this, entry, currentComposer, 0)
        }
        // Wallet route
        builder.composable(route = Screen.Wallet.route) { entry ->
            RouteContentLambda(windowSizeClass, startRoute, navController, onNavigate, sessionState, lastBackTime, 2)
                .invoke(this, entry, currentComposer, 0)
        }
        // Profile route
        builder.composable(route = Screen.Profile.route) { entry ->
            // Profile is the only destination that receives onBack and onClose.
            MainScreenNavContent(windowSizeClass, startRoute, navController, onNavigate, onBack, onClose, sessionState, lastBackTime)
                .invoke(this, entry, currentComposer, 0)
        }
    }
}
