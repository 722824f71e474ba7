package app.compose.earn

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation

/**
 * On each press, sets [visibleState] to whether [scrollState] is at most 4 px from the top.
 */
internal class ScrollPressTracker(
    val scope: androidx.compose.ui.input.pointer.AwaitPointerEventScope,
    val scrollState: androidx.compose.foundation.ScrollState,
    val visibleState: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.track() {
        awaitFirstDown(requireUnconsumed = false)
        // Sampled once at the down; scrolling later in the same gesture does not change it until
        // the next press.
        visibleState.value = scrollState.value <= 4
        waitForUpOrCancellation()
    }
}
