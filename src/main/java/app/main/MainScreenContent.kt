/*
 * Lays out the main screen's navigation area under the top inset and, when asked, an
 * exit-confirmation bottom sheet. invoke builds four remembered fade transitions and a remembered
 * MainScreenNavGraph, then hands both to NavHost. showBottomSheet is state shared with the caller:
 * setting it true composes the sheet, and dismissing it or tapping dismiss in RoyalExitSheet sets
 * it back to false, while confirming finishes the hosting Activity. sessionState and lastBackTime
 * are not read here; they are only passed through to the graph.
 */
package app.main

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.privolia.app.compose.navigation.Screen
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.navigation.NavBackStackEntry
import android.app.Activity
import app.compose.components.RoyalExitSheet

/**
 * Main screen body below the top padding.
 *
 * Hosts the NavHost with remembered enter/exit/popEnter/popExit transitions and the
 * [MainScreenNavGraph] builder, and shows a ModalBottomSheet while [showBottomSheet] is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class MainScreenContent(
    private val navController: NavHostController,
    private val windowSizeClass: WindowSizeClass,
    private val startRoute: String,
    private val onNavigate: (String) -> Unit,
    private val screenContent: Function6<*, *, *, *, *, *, *>,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val sheetState: SheetState,
    private val sessionState: MutableState<String?>,
    private val lastBackTime: MutableLongState,
    private val showBottomSheet: MutableState<Boolean>,
    private val context: Context,
) {

    /**
     * Only the top padding is applied; the bottom, start and end values of paddingValues are
     * ignored, so content can extend under them.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding()),
            contentAlignment = Alignment.TopStart
        ) {
            // Forward enter and pop enter both fade in over 400 ms, while both exits fade out over
            // 350 ms, so the incoming screen finishes 50 ms after the outgoing one. remember
            // without keys keeps one lambda instance for the life of this composition.
            val enterTransition = remember<AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition> { { fadeIn(animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing)) } }
            val exitTransition = remember<AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition> { { fadeOut(animationSpec = tween(durationMillis = 350, easing = FastOutLinearInEasing)) } }
            val popEnterTransition = remember<AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition> { { fadeIn(animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing)) } }
            val popExitTransition = remember<AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition> { { fadeOut(animationSpec = tween(durationMillis = 350, easing = FastOutLinearInEasing)) } }

            // The builder is recreated only when one of these seven values changes; sessionState
            // and lastBackTime are not keys, so the graph keeps the state objects it first
            // captured until a key changes.
            val navHostContent = remember(
                windowSizeClass, startRoute, navController, onNavigate,
                screenContent, onBack, onClose
            ) {
                MainScreenNavGraph(
                    windowSizeClass = windowSizeClass,
                    startRoute = startRoute,
                    navController = navController,
                    onNavigate = onNavigate,
                    sessionState = sessionState,
                    lastBackTime = lastBackTime,
                    screenContent = screenContent,
                    onBack = onBack,
                    onClose = onClose
                )
            }

            // The start destination is always the Home route; startRoute reaches the graph only as
            // an argument for its route callbacks.
            NavHost(
                navController = navController,
                startDestination = Screen.Home.route,
                enterTransition = enterTransition,
                exitTransition = exitTransition,
                popEnterTransition = popEnterTransition,
                popExitTransition = popExitTransition,
                builder = navHostContent
            )

            if (showBottomSheet.value) {
                // onConfirm uses a safe cast, so when context is not an Activity the tap does
                // nothing and the sheet stays open. The transparent container and null drag handle
                // leave all visuals to RoyalExitSheet above an 80% black scrim.
                ModalBottomSheet(
                    onDismissRequest = remember { { showBottomSheet.value = false } },
                    sheetState = sheetState,
                    containerColor = Color.Transparent,
                    tonalElevation = 0.dp,
                    scrimColor = Color.Black.copy(alpha = 0.8f),
                    dragHandle = null,
                    content = { RoyalExitSheet(onConfirm = { (context as? Activity)?.finish() }, onDismiss = { showBottomSheet.value = false }) }
                )
            }
        }
    }
}
