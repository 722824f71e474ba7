/*
 * Listens for vertical drags and suspends while detection runs. Each drag step goes to a handler
 * built on offsetState, and the drag end goes to one given the threshold, haptics, onDragEnd and
 * offsetState.
 */
package app.compose.lambdas

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.VerticalDragHapticHandler(
    dragThreshold: Float,
    haptics: HapticFeedback,
    onDragEnd: () -> Unit,
    offsetState: MutableState<Float>
) {
    detectVerticalDragGestures(
        onDragEnd = RipplePressHandler(dragThreshold, haptics, onDragEnd, offsetState),
        onVerticalDrag = TicketCounterLambda(offsetState, 0)
    )
}
