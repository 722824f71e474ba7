/*
 * Builds a full-screen layout around a Material3 Scaffold. It holds the slots, colors, insets and
 * scroll hooks as constructor values and emits them when the instance is invoked as a composable.
 * The outer Box takes part in nested scrolling through the given connection and dispatcher and
 * paints the background. Inside it, the Scaffold is stacked with a strip the height of the status
 * bar. The same dispatcher and coroutine scope are also handed to the top bar wrapper, so the root
 * modifier and the top bar share one dispatcher.
 */
package app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.zIndex
import app.compose.lambdas.ComposeContentLambda
import app.compose.lambdas.SlotContent
import app.compose.lambdas.StateUpdateAction
import kotlinx.coroutines.CoroutineScope

/**
 * Every field is a val, so changed arguments require building a new instance rather than mutating
 * this one.
 */
internal class AppScaffoldContent(
    private val modifier: Modifier,
    private val connection: AppNestedScrollConnection,
    private val nestedScrollDispatcher: NestedScrollDispatcher,
    private val backgroundColor: Color,
    private val bottomBar: @Composable () -> Unit,
    private val floatingActionButton: @Composable () -> Unit,
    private val contentInsets: WindowInsets,
    private val scope: CoroutineScope,
    private val topBar: @Composable () -> Unit,
    private val snackbarVisible: Boolean,
    private val snackbarHost: @Composable () -> Unit,
    private val content: @Composable (PaddingValues) -> Unit,
    private val scrimState: MutableState<Boolean>,
) {
    /**
     * Declared as operator invoke so an instance can be called like a composable function.
     */
    @Composable
    operator fun invoke() {
        // nestedScroll sits on the root, so scroll deltas that descendants dispatch up the chain
        // reach the connection. The background fills the whole screen behind the transparent
        // Scaffold.
        val mod = modifier.fillMaxSize()
            .nestedScroll(connection, nestedScrollDispatcher)
            .background(backgroundColor)

        // Children are drawn in declaration order, so the strip paints over the Scaffold. TopStart
        // pins it to the top edge.
        Box(
            modifier = mod,
            contentAlignment = Alignment.TopStart
        ) {
            // The container is transparent so the outer background shows through. The snackbar
            // slot emits nothing while snackbarVisible is false.
            Scaffold(
                topBar = {
                    ComposeContentLambda(nestedScrollDispatcher, scope, topBar)
                },
                snackbarHost = { if (snackbarVisible) snackbarHost() },
                floatingActionButton = floatingActionButton,
                bottomBar = bottomBar,
                containerColor = Color.Transparent,
                contentWindowInsets = contentInsets,
                content = { slot -> SlotContent(content, slot) }
            )

            // Status bar strip drawn above the scaffold content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                    .zIndex(100f)
                    .drawBehind(StateUpdateAction(scrimState))
            )
        }
    }
}
