package app.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Scroll Accumulator Connection
 *
 * - Tracks the accumulated scroll distance via NestedScrollConnection
 * - Sets isCollapsed = true while the accumulated scroll is > 10px, false otherwise
 * - Consumes nothing; always returns Offset.Zero
 */
class AppNestedScrollConnection(val isCollapsed: MutableState<Boolean>) : NestedScrollConnection {
        /**
         * Kept at 0 or above by the clamp in onPreScroll.
         */
        var accumulated = 0f

        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            val deltaY = available.y

            // Negative Y grows the accumulated distance, positive Y shrinks it (never below 0)
            if (deltaY != 0f) {
                // Example: accumulated 4 and deltaY -8 gives 12, which collapses; a later deltaY
                // +20 gives -8, clamped to 0, which expands.
                accumulated = (accumulated - deltaY).coerceAtLeast(0f)

                // Trigger collapse at threshold (10px)
                val shouldCollapse = accumulated > 10f
                // The state is written only when the flag flips, not on every scroll event.
                if (isCollapsed.value != shouldCollapse) {
                    isCollapsed.value = shouldCollapse
                }
            }
            // Returning zero leaves the whole scroll to the child and parent.
            return Offset.Zero
        }
}
