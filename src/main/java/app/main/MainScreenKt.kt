@file:JvmName("MainScreenKt")

package app.main

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import app.compose.components.AppNavigationRail
import app.compose.components.AppScaffold
import app.compose.components.LocalShowBottomBar
import app.compose.components.AppColors
import com.privolia.app.compose.navigation.Screen

/**
 * Main screen - central navigation hub with bottom navigation and a navigation rail on wide screens
 */
val mainBackground = AppColors.appBackgroundColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(
    windowSizeClass: WindowSizeClass,
    onNavigate: (String) -> Unit,
    onLogin: (String, String, String, String, String, String) -> Unit,
    onSend: () -> Unit,
    onLogout: () -> Unit
) {

    // Create inner navController for MainScreen navigation (separate from root navController)
    val innerNavController: NavHostController = rememberNavController()

    // Changes on every inner back stack update. The route stays null until the inner graph has a
    // destination, which makes isTabRoute false.
    val navBackStackEntry by innerNavController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route
    val context = LocalContext.current

    // Exit sheet state
    val showExitSheet = remember { mutableStateOf(false) }

    // Modal bottom sheet state for drawer
    val drawerSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true, // Forces it to behave like a modal that is hidden until opened
    )


    // True for Medium and Expanded widths.
    val isWideScreen =
        windowSizeClass.widthSizeClass > androidx.compose.material3.windowsizeclass.WindowWidthSizeClass.Compact
    val routes = remember {
        listOf(
            Screen.Home.route,
            Screen.Earn.route,
            Screen.Wallet.route,
            Screen.Profile.route
        )
    }
    // Whether the current route is one of the main tabs
    val isTabRoute = routes.contains(currentRoute)

    // The same holders go to the rail handler below and to MainScreenContent.
    val lastClickedRoute = remember { mutableStateOf<String?>(null) }
    val lastClickTime = remember { mutableLongStateOf(0L) }

    // This handler is always enabled, so it takes every back press that reaches it. On Home with
    // the exit sheet closed, the press opens it.
    BackHandler {
        if (currentRoute != Screen.Home.route) {
            // If the current tab is NOT Home, go back to Home tab
            innerNavController.navigate(Screen.Home.route, navOptions {
                launchSingleTop = true
                restoreState = true
                // Pops to the start destination and saves the popped tab's state, and restoreState
                // brings Home's saved state back, so Back never stacks tabs.
                popUpTo(innerNavController.graph.findStartDestination().id) {
                    saveState = true
                }
            })
        } else {
            // If we are already on Home tab, close the exit sheet if it is open, else open it
            if (showExitSheet.value) {
                showExitSheet.value = false
                return@BackHandler
            }
            showExitSheet.value = true

        }
    }

    // Mainwrapper
    Row(
        modifier = Modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // FITUR UTAMA DESKTOP: Rail di SELALU di kiri
        if (isWideScreen && isTabRoute) {
            // Rebuilt only when the callback, route or controller changes.
            val stableOnItemClick = remember(
                onNavigate,
                currentRoute,
                innerNavController
            ) {
                RouteDispatcher(onNavigate, currentRoute, innerNavController, lastClickedRoute, lastClickTime, 0)
            }

            AppNavigationRail(
                selectedRoute = currentRoute ?: "",
                onSelect = stableOnItemClick
            )
        }

        // Provide the flag so the Scaffold knows a tab route is shown without the rail
        CompositionLocalProvider(LocalShowBottomBar provides (!isWideScreen && isTabRoute)) {
            MainScreenScaffoldContent(
                isWideScreen = isWideScreen,
                isTabRoute = isTabRoute,
                rowScope = this,
                currentRoute = currentRoute,
                onNavigate = onNavigate,
                innerNavController = innerNavController,
                lastClickedRoute = lastClickedRoute,
                lastClickTime = lastClickTime,
                windowSizeClass = windowSizeClass,
                onLogin = onLogin,
                onSend = onSend,
                onLogout = onLogout,
                drawerSheetState = drawerSheetState,
                showExitSheet = showExitSheet,
                context = context
            )
        }
    }


} // End of MainScreen

/**
 * Navigates to targetRoute unless it is a repeat of the same target within 500 ms or is already
 * the current route.
 */
fun navigateToRoute(
    currentRoute: String?,
    innerNavController: NavHostController,
    lastClickedRoute: androidx.compose.runtime.MutableState<String?>,
    lastClickTime: androidx.compose.runtime.MutableLongState,
    targetRoute: String
) {
    // elapsedRealtime is monotonic, so changes to the wall clock cannot shorten or stretch the 500
    // ms window.
    val currentTime = android.os.SystemClock.elapsedRealtime()

    // Prevents spam clicks by ignoring clicks on the SAME route within 500ms
    if (lastClickedRoute.value == targetRoute && (currentTime - lastClickTime.longValue) < 500) {
        return
    }

    // Ignore if already on this route (final fallback)
    if (currentRoute == targetRoute) return

    // Recorded only after both checks pass, so ignored clicks do not extend the window.
    lastClickedRoute.value = targetRoute
    lastClickTime.longValue = currentTime

    // launchSingleTop avoids a second copy of the target. Popping to the start destination with
    // saveState and restoreState swaps tab states instead of growing the stack.
    innerNavController.navigate(targetRoute) {
        launchSingleTop = true
        restoreState = true
        popUpTo(innerNavController.graph.findStartDestination().id) {
            saveState = true
        }
    }
}

/**
 * Kotlin form of MainScreenScaffold.java, which reads Kotlin members Java cannot name: the outer
 * AppScaffold with the animated nav bar as bottom bar and the main content as body.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MainScreenScaffoldContent(
    isWideScreen: Boolean,
    isTabRoute: Boolean,
    rowScope: RowScope,
    currentRoute: String?,
    onNavigate: (String) -> Unit,
    innerNavController: NavHostController,
    lastClickedRoute: MutableState<String?>,
    lastClickTime: MutableLongState,
    windowSizeClass: WindowSizeClass,
    onLogin: Function6<String, String, String, String, String, String, Unit>,
    onSend: () -> Unit,
    onLogout: () -> Unit,
    drawerSheetState: SheetState,
    showExitSheet: MutableState<Boolean>,
    context: Context
) {
    val route = currentRoute.orEmpty()
    AppScaffold(
        bottomBar = {
            NavBarVisibilityContent(isWideScreen, isTabRoute, rowScope, route, onNavigate, innerNavController, lastClickedRoute, lastClickTime)()
        },
        containerColor = mainBackground,
        content = { paddingValues ->
            MainScreenContent(innerNavController, windowSizeClass, route, onNavigate, onLogin, onSend, onLogout, drawerSheetState, lastClickedRoute, lastClickTime, showExitSheet, context)(paddingValues)
        }
    )
}
