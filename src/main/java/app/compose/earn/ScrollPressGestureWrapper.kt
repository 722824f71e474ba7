/*
 * Feeds each gesture on the pointer input into a new ScrollPressTracker, so visibleState is
 * re-checked against scrollState at the start of every press; track suspends until cancelled.
 */
package app.compose.earn

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ScrollPressGestureWrapper(val scope: PointerInputScope, val scrollState: ScrollState, val visibleState: MutableState<Boolean>) {
    suspend fun track() {
        scope.awaitEachGesture {
            with(ScrollPressTracker(this, scrollState, visibleState)) { track() }
        }
    }
}
