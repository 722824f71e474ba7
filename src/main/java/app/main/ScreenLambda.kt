/*
 * Holds the arguments of one of two composable bodies in a single object and replays them when
 * invoked. Each public constructor fixes a kind code: the navigation form sets 0 and the
 * profile-card form sets 1. invoke switches on that code and casts the untyped fields back to
 * their types. Kind 0 draws the navigation bar through a remembered RouteDispatcher, and every
 * other kind draws the user id card followed by a 12 dp spacer. The scope argument is never read.
 */
package app.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.compose.components.RoyalNavigationBar
import app.compose.components.CardState
import app.config.StringBundle
import app.compose.screens.ProfileDisplayData
import app.compose.screens.ScreenshotUserIdCard
import com.privolia.app.ActionLambda

/**
 * Fields are typed Any? so one class can hold either argument set. Only the private constructor
 * takes a kind, so each public constructor pairs the kind with matching field types, and the
 * unchecked casts in invoke depend on that pairing.
 */
internal class ScreenLambda private constructor(
    private val kind: Int,
    private val payload: Any?,
    private val holder: Any?,
    private val host: Any?,
    private val state: MutableState<*>,
    private val extra: Any?,
) {

    /**
     * Navigation form: payload is the current route, holder the outer navigate callback, host the
     * inner controller, state the last clicked route and extra the last click time.
     */
    constructor(
        payload: String,
        holder: (String) -> Unit,
        host: NavHostController,
        state: MutableState<String?>,
        extra: MutableLongState,
    ) : this(0, payload, holder, host, state, extra)

    /**
     * Profile form: the clipboard goes into holder, the CardState into host, the strings into
     * extra and the logout-in-progress flag into state.
     */
    constructor(
        payload: ProfileDisplayData,
        holder: ClipboardManager,
        host: CardState,
        extra: StringBundle,
        state: MutableState<Boolean>,
    ) : this(1, payload, holder, host, state, extra)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val currentRoute = payload as String
                val onNavigate = holder as (String) -> Unit
                val navController = host as NavHostController
                val lastClickTime = extra as MutableLongState

                // Rebuilt only when the callback, route or controller changes. The click-tracking
                // states are not keys, so a new state object alone keeps the old dispatcher.
                val stableOnItemClick = remember(onNavigate, currentRoute, navController) {
                    RouteDispatcher(
                        onNavigate,
                        currentRoute,
                        navController,
                        state as MutableState<String?>,
                        lastClickTime,
                        1
                    )
                }

                RoyalNavigationBar(
                    route = currentRoute,
                    onNavigate = { screen -> stableOnItemClick(screen.route) }
                )
            }

            else -> {
                val data = payload as ProfileDisplayData
                val clipboard = holder as ClipboardManager
                val click = host as CardState
                val strings = extra as StringBundle
                // Read as a plain Boolean for the card, while the state object itself is passed to
                // ActionLambda below.
                val isLogoutInProgress = state.value as Boolean

                Box(
                    modifier = Modifier.padding(
                        start = 14.dp,
                        top = 0.dp,
                        end = 14.dp,
                        bottom = 0.dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    val onCopyClick = remember(data, clipboard, click, strings) {
                        ActionLambda(
                            data = data,
                            clipboard = clipboard,
                            context = click,
                            strings = strings,
                            isLogoutInProgress = state as MutableState<Boolean>,
                        )
                    }
                    ScreenshotUserIdCard(
                        userId = data.userId,
                        showEmptyOverlay = data.hasUserId,
                        isLogoutInProgress = isLogoutInProgress,
                        onCopyClick = onCopyClick
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
