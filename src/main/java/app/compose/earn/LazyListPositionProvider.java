package app.compose.earn;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

/**
 * Reports the list's scroll position as a Pair of first visible item index and pixel offset into
 * that item, e.g. (3, 120). Every kind returns the same value.
 */
public final class LazyListPositionProvider implements Function0 {
    public final int kind;
    public final LazyListState listState;

    public LazyListPositionProvider(LazyListState listState, int kind) {
        this.kind = kind;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    LazyListState state = this.listState;
                    // Both values are read from the same state in one step, so the pair describes
                    // a single position.
                    return TuplesKt.to(state.getFirstVisibleItemIndex(), state.getFirstVisibleItemScrollOffset());
                }
            case 1:
                {
                    LazyListState state = this.listState;
                    return TuplesKt.to(state.getFirstVisibleItemIndex(), state.getFirstVisibleItemScrollOffset());
                }
            default:
                {
                    LazyListState state = this.listState;
                    return TuplesKt.to(state.getFirstVisibleItemIndex(), state.getFirstVisibleItemScrollOffset());
                }
        }
    }
}
