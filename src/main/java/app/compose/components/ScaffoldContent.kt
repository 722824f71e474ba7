/*
 * Lays out a screen as a Box that routes nested scroll through AppNestedScrollConnection, paints
 * containerColor behind a transparent Scaffold, and overlays a status-bar strip. The connection
 * flips the shared collapsed state once scrolled content has moved more than 10px. The strip reads
 * that state on each recomposition to switch between transparent and containerColor.
 */
package app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope

/**
 * Body of AppScaffold: a transparent Material scaffold over containerColor inside the nested-scroll
 * connection, with a status bar strip on top that takes containerColor once content has scrolled
 * under it (collapsed).
 */
@Composable
fun ScaffoldContent(
    modifier: Modifier,
    connection: AppNestedScrollConnection,
    nestedScrollDispatcher: NestedScrollDispatcher,
    containerColor: Color,
    snackbarHost: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    contentWindowInsets: WindowInsets,
    scope: CoroutineScope,
    floatingActionButton: @Composable () -> Unit,
    snackbarVisible: Boolean,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
    collapsed: MutableState<Boolean>,
) {
    // nestedScroll sits before background so that scroll deltas from the content inside reach the
    // connection; the background then fills behind the Scaffold.
    Box(modifier.fillMaxSize().nestedScroll(connection, nestedScrollDispatcher).background(containerColor)) {
        // The snackbar host is composed only while snackbarVisible is true; otherwise the slot
        // stays empty.
        Scaffold(
            topBar = topBar,
            snackbarHost = { if (snackbarVisible) snackbarHost() },
            floatingActionButton = floatingActionButton,
            bottomBar = bottomBar,
            containerColor = Color.Transparent,
            contentWindowInsets = contentWindowInsets,
            content = content,
        )
        // Declared after the Scaffold and given zIndex 100 so it draws above everything. Box
        // places it at the top start, spanning the full width over the status bar's height.
        Box(
            Modifier
                .fillMaxWidth()
                .height(statusBarInset())
                .zIndex(100f)
                .background(if (collapsed.value) containerColor else Color.Transparent)
        )
    }
}
