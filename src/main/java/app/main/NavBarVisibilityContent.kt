package app.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.compose.components.RoyalNavigationBar

/**
 * Animated bottom nav bar content inside a [RowScope].
 *
 * When [isExpanded] is false and [showNavBar] is true, shows the content with
 * slideInVertically(tween(190)) + fadeIn(tween(140)) on enter and
 * slideOutVertically(tween(160)) + fadeOut(tween(110)) on exit.
 */
internal class NavBarVisibilityContent(
    private val isExpanded: Boolean,
    private val showNavBar: Boolean,
    private val rowScope: RowScope,
    private val title: String,
    private val onNavigate: (String) -> Unit,
    private val navController: NavHostController,
    private val sessionState: MutableState<String?>,
    private val lastBackTime: MutableLongState,
) {

    @Composable
    operator fun invoke() {
        // The bar is shown only while the layout is not expanded and showNavBar is true. In
        // every other case it is animated out.
        run {
            // The fade (140 ms) ends before the slide (190 ms), so the bar is fully opaque for the
            // last 50 ms of its movement.
            val enter: EnterTransition = slideInVertically(
                animationSpec = tween(190, easing = FastOutSlowInEasing),
                initialOffsetY = remember { { fullHeight: Int -> fullHeight } }
            ) + fadeIn(animationSpec = tween(140), initialAlpha = 0f)

            // Exit is shorter than enter: a 160 ms slide and a 110 ms fade, against 190 ms and 140
            // ms.
            val exit: ExitTransition = slideOutVertically(
                animationSpec = tween(160, easing = FastOutSlowInEasing),
                targetOffsetY = remember { { fullHeight: Int -> fullHeight } }
            ) + fadeOut(animationSpec = tween(110), targetAlpha = 0f)

            // visible follows the condition above, so the enter and exit transitions run when it
            // changes.
            androidx.compose.animation.AnimatedVisibility(
                visible = !isExpanded && showNavBar,
                enter = enter,
                exit = exit,
                // Kotlin form of ScreenLambda kind 0 (ScreenLambda.kt stays pending for its card body).
                content = {
                    val onItemClick = remember(onNavigate, title, navController) { RouteDispatcher(onNavigate, title, navController, sessionState, lastBackTime, 1) }
                    RoyalNavigationBar(route = title, onNavigate = { screen -> onItemClick(screen.route) })
                }
            )
        }
    }
}
