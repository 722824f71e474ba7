/*
 * Reads a lazy list's current scroll position as a pair of the first visible item index and its
 * pixel scroll offset.
 */
package app.compose.earn;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class LazyListPositionProvider implements Function0 {
    public final int kind;
    public final LazyListState listState;

    public LazyListPositionProvider(LazyListState listState, int kind) {
        this.kind = kind;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // All three branches return the same pair, so kind does not change the result. Values are
        // read at call time; for example, item 5 scrolled 30 px gives (5, 30).
        switch (kind) {
            case 0:
                {
                    return TuplesKt.to(listState.getFirstVisibleItemIndex(), listState.getFirstVisibleItemScrollOffset());
                }
            case 1:
                {
                    return TuplesKt.to(listState.getFirstVisibleItemIndex(), listState.getFirstVisibleItemScrollOffset());
                }
            default:
                {
                    return TuplesKt.to(listState.getFirstVisibleItemIndex(), listState.getFirstVisibleItemScrollOffset());
                }
        }
    }
}
