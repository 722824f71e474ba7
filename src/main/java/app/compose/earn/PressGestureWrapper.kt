/*
 * Starts a new PressedStateTracker for each gesture on the pointer input, so pressedState follows
 * every press; track suspends until cancelled.
 */
package app.compose.earn

import androidx.compose.foundation.gestures.awaitEachGesture

internal class PressGestureWrapper(
    val scope: androidx.compose.ui.input.pointer.PointerInputScope,
    val pressedState: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend fun track() {
        scope.awaitEachGesture {
            with(PressedStateTracker(this, pressedState)) { track() }
        }
    }
}
