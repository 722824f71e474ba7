/*
 * Sets pressedState to true on a first down, even one another handler already consumed, and back
 * to false when it lifts or cancels, one gesture per call.
 */
package app.compose.earn

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation

internal class PressedStateTracker(
    val scope: androidx.compose.ui.input.pointer.AwaitPointerEventScope,
    val pressedState: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.track() {
        awaitFirstDown(requireUnconsumed = false)
        pressedState.value = true
        waitForUpOrCancellation()
        pressedState.value = false
    }
}
