/*
 * Records the on-screen bounds of an item into a map keyed by an int, as a callback that receives
 * each new Rect. Moves of 2 px or less leave the stored entry as it was.
 */
package app.ui.home;

import androidx.compose.ui.geometry.Rect;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RectPositionTracker implements Function1 {
    /**
     * Owned by the caller; entries map boxed keys to the last stored Rect.
     */
    public final Map positions;
    public final int kind;
    public final int key;

    public RectPositionTracker(Map positions, int key, int kind) {
        this.kind = kind;
        this.positions = positions;
        this.key = key;
    }

    @Override
    public final Object invoke(Object value) {
        Rect it = (Rect) value;
        switch (kind) {
            case 0:
                Rect rect = (Rect) this.positions.get(Integer.valueOf(key));
                // Only store the new bounds when they moved by more than 2 px
                if (rect == null || Math.abs(rect.getTop() - it.getTop()) > 2.0f || Math.abs(rect.getLeft() - it.getLeft()) > 2.0f) {
                    this.positions.put(Integer.valueOf(key), it);
                }
                return Unit.INSTANCE;
            default:
                // Same check as kind 0, so kind does not change the behaviour.
                Rect rect2 = (Rect) this.positions.get(Integer.valueOf(key));
                if (rect2 == null || Math.abs(rect2.getTop() - it.getTop()) > 2.0f || Math.abs(rect2.getLeft() - it.getLeft()) > 2.0f) {
                    this.positions.put(Integer.valueOf(key), it);
                }
                return Unit.INSTANCE;
        }
    }
}
