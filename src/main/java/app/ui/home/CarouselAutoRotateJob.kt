package app.ui.home

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Advances the index by two items per tick: kind 0 every 4.5 s, otherwise every 10 s.
class CarouselAutoRotateJob<T>(
        private val items: List<T>,
        private val indexState: MutableIntState,
        private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val delayMillis = if (kind == 0) 4500L else 10000L
        // With two or fewer items a step of two never moves the index. For example, with size 2,
        // (0 + 2) % 2 = 0.
        if (items.size <= 2) return
        while (true) {
            delay(delayMillis)
            // The step wraps past the end, e.g. with five items index 4 becomes 1.
            indexState.intValue = (indexState.intValue + 2) % items.size
        }
    }
}
