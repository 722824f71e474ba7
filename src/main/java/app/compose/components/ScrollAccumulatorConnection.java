package app.compose.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.ranges.RangesKt;

/**
 * Scroll Accumulator Connection
 *
 * - Tracks the accumulated scroll distance via NestedScrollConnection
 * - Sets isCollapsed = true while the accumulated scroll is > 10px, false otherwise
 * - Consumes nothing; always returns Offset.Zero
 */
public final class ScrollAccumulatorConnection implements NestedScrollConnection {
        /**
         * Kept at 0 or above by the clamp in onPreScroll.
         */
        public float accumulated = 0f;
        public final MutableState<Boolean> isCollapsed;
        
        public ScrollAccumulatorConnection(MutableState<Boolean> isCollapsed) {
            this.isCollapsed = isCollapsed;
        }
        
        @Override
        public final long onPreScroll_OzD1aCk(long available, int snapMode) {
            float deltaY = Offset.getY_impl(available);
            
            // Negative Y grows the accumulated distance, positive Y shrinks it (never below 0)
            if (deltaY != 0f) {
                // Example: accumulated 4 and deltaY -8 gives 12, which collapses; a later deltaY
                // +20 gives -8, clamped to 0, which expands.
                accumulated = RangesKt.coerceAtLeast(accumulated - deltaY, 0f);
                
                // Trigger collapse at threshold (10px)
                boolean shouldCollapse = accumulated > 10f;
                // The state is written only when the flag flips, not on every scroll event.
                if (isCollapsed.getValue().booleanValue() != shouldCollapse) {
                    isCollapsed.setValue(shouldCollapse);
                }
            }
            // Returning zero leaves the whole scroll to the child and parent.
            return androidx.compose.ui.geometry.OffsetKt.Offset(0f, 0f);
        }
}
