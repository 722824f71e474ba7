/*
 * Endlessly consumes every pointer change until its pointer-input coroutine is cancelled.
 */
package app.ui.home

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

private suspend fun AwaitPointerEventScope.consumePointerEvents() {
    while (true) {
        val event = awaitPointerEvent()
        event.changes.forEach { it.consume() }
    }
}
