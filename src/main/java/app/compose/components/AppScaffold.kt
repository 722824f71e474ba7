package app.compose.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher

// 1. COMPOSITION LOCAL FOR GLOBAL STATE COMMUNICATION
val LocalScaffoldState = compositionLocalOf<MutableState<Boolean>?> { null }

// Boolean flag read by the scaffold and handed to its content
val LocalUnreadForAi = compositionLocalOf<Boolean> { false }

// True while a main tab route is shown without the navigation rail
val LocalShowBottomBar = compositionLocalOf<Boolean> { false }

// 7. MAIN SCAFFOLD
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,

    // --- SLOTS ---
    fabContent: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},

    // --- STYLING & LAYOUT ---
    containerColor: Color ,
    contentWindowInsets: WindowInsets = WindowInsets(0, 0, 0, 0),

    // --- CONTENT ---
    content: @Composable (PaddingValues) -> Unit
) {
    // ================== 1. STATE DEFINITIONS ==================
    // Shared flag, used by the scroll connection and provided to children
    val showBottomBar: MutableState<Boolean> = remember { mutableStateOf(false) }

    // Flag provided through LocalUnreadForAi
    val hasUnreadAiMessage = LocalUnreadForAi.current

    // Dispatcher for nested scroll events
    val nestedScrollDispatcher = remember { NestedScrollDispatcher() }

    // Coroutine scope handed to the scaffold content
    val coroutineScope = rememberCoroutineScope()

    // ================== 2. THE NESTED SCROLL CONNECTION (THE LOGIC CORE) ==================
    // Nested scroll connection driven by the shared flag.
    val nestedScrollConnection = remember {
        // Created once: the connection keeps the same remembered showBottomBar state for the
        // scaffold's lifetime, so its writes reach every reader of LocalScaffoldState.
        AppNestedScrollConnection(showBottomBar)
    }
    // ================== 3. THE UI LAYER ==================
    // State Hoisting: Allow any child composable to access 'showBottomBar' state.
    CompositionLocalProvider(LocalScaffoldState provides showBottomBar) {
        // Arguments are positional, so their order must match ScaffoldContent's parameter list. It
        // runs inside the provider, so its children can read LocalScaffoldState.
        ScaffoldContent(
            modifier,
            nestedScrollConnection,
            nestedScrollDispatcher,
            containerColor,
            snackbarHost,
            bottomBar,
            contentWindowInsets,
            coroutineScope,
            fabContent,
            hasUnreadAiMessage,
            topBar,
            content,
            showBottomBar
        )
    }
}

// Applies the given padding values to a modifier chain
fun Modifier.Companion.scaffoldPadding(values: PaddingValues): Modifier = padding(values)
