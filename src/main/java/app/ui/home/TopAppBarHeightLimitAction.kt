package app.ui.home

import androidx.compose.material3.TopAppBarState
import kotlinx.coroutines.CoroutineScope

/**
 * Sets the top app bar's height offset limit to the negated height.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class TopAppBarHeightLimitAction(
    private val state: TopAppBarState,
    private val heightPx: Float,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The limit is negative because the bar collapses upward. A height of 168f allows offsets from
     * 0 to -168f.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state.heightOffsetLimit = -heightPx
    }
}
