package app.compose.components

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import app.ui.home.flingBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NestedScrollFlingLambda(
    private val scope: CoroutineScope, private val dispatcher: NestedScrollDispatcher,
) : suspend (CoroutineScope, Float) -> Unit {
    // The receiver scope is ignored; the fling runs in the captured scope.
    override suspend fun invoke(dragScope: CoroutineScope, velocity: Float) {
        // launch returns at once, so invoke does not wait for the fling, which runs only while
        // scope stays active.
        scope.launch { flingBlock(dispatcher, velocity) }
    }
}
