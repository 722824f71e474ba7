/*
 * Nested scroll hook that collapses an expanded flag once the scroll state moves past 4 pixels. It
 * uses that flag to decide how much leftover vertical scroll and fling to consume.
 */
package app.compose.earn;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;
import androidx.compose.ui.unit.VelocityKt;

import kotlin.coroutines.Continuation;

public final class ScrollStateConnection implements NestedScrollConnection {
    public final ScrollState scrollState;
    public final MutableState expanded;

    public ScrollStateConnection(ScrollState scrollState, MutableState expanded) {
        this.scrollState = scrollState;
        this.expanded = expanded;
    }

    @Override
    public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
        // The returned velocity is what this connection consumes. Negative vertical velocity is
        // taken whole; for example, y -800 returns (0, -800).
        if (Velocity.getY_impl(available) < 0.0F) {
            return Velocity.box_impl(VelocityKt.Velocity(0.0F, Velocity.getY_impl(available)));
        }
        // Positive vertical velocity is taken only while collapsed; when expanded, zero is
        // returned so it is left unconsumed. Horizontal velocity is never consumed.
        if (!(Boolean) expanded.getValue() && Velocity.getY_impl(available) > 0.0F) {
            return Velocity.box_impl(VelocityKt.Velocity(0.0F, Velocity.getY_impl(available)));
        }
        return Velocity.box_impl(VelocityKt.Velocity(0f, 0f));
    }

    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        // Follows the same rule as the fling: negative y is consumed fully, positive y only while
        // collapsed, and x never.
        if (Offset.getY_impl(available) < 0.0F) {
            return OffsetKt.Offset(0.0F, Offset.getY_impl(available));
        }
        if (!(Boolean) expanded.getValue() && Offset.getY_impl(available) > 0.0F) {
            return OffsetKt.Offset(0.0F, Offset.getY_impl(available));
        }
        return OffsetKt.Offset(0f, 0f);
    }

    @Override
    public final long onPreScroll_OzD1aCk(long available, int source) {
        // Runs before the child scrolls and consumes nothing. It only sets expanded to false once
        // the scroll value exceeds 4, for example at 5, and never sets it back to true.
        if (scrollState.getValue() > 4) {
            expanded.setValue(Boolean.FALSE);
        }
        return OffsetKt.Offset(0f, 0f);
    }
}
