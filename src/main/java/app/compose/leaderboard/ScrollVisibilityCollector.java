/*
 * Collects (item index, offset) pairs and sets a visibility flag from the scroll direction:
 * visible near the top or when moving back, hidden when moving further down. The last index and
 * offset are kept in shared state, so each emission is compared with the one before it.
 */
package app.compose.leaderboard;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.GenericFontFamily;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ScrollVisibilityCollector implements FlowCollector {
    public final MutableState isVisible;
    public final MutableIntState lastIndex;
    public final MutableIntState lastOffset;

    public ScrollVisibilityCollector(MutableState isVisible, MutableIntState lastIndex, MutableIntState lastOffset) {
        this.isVisible = isVisible;
        this.lastIndex = lastIndex;
        this.lastOffset = lastOffset;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        Pair pair = (Pair) value;
        int index = ((Number) pair.component1()).intValue();
        int offset = ((Number) pair.component2()).intValue();
        // Within 12 units of the start of item 0, the flag is set visible whatever the direction.
        if (index == 0 && offset < 12) {
            GenericFontFamily fontFamily = LeaderboardScreenKt.fontFamily;
            this.isVisible.setValue(Boolean.TRUE);
        } else {
            GenericFontFamily fontFamily = LeaderboardScreenKt.fontFamily;
            // Down means a later item, or the same item at a larger offset. For example, last (2,
            // 100) and now (2, 110) counts as down and hides, while now (1, 300) counts as up and
            // shows.
            boolean scrolledDown = index > this.lastIndex.getIntValue() || index == this.lastIndex.getIntValue() && offset > this.lastOffset.getIntValue();
            // ignore small moves within the same item
            if (index != this.lastIndex.getIntValue() || Math.abs(offset - this.lastOffset.getIntValue()) >= 8) {
                // Going from offset 100 to 105 within item 2 is a move of 5, so the flag stays as
                // it was.
                this.isVisible.setValue(Boolean.valueOf(!scrolledDown));
            }
        }
        // The position is stored on every emission, including ignored small moves, so a slow drift
        // of 5 per step never reaches the threshold of 8.
        this.lastIndex.setIntValue(index);
        this.lastOffset.setIntValue(offset);
        return Unit.INSTANCE;
    }
}
