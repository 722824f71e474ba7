/*
 * Suspends and keeps updating visibleState from the list's scroll position until its coroutine is
 * cancelled.
 */
package app.compose.earn

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref

internal suspend fun ScrollDirectionEffect(
    listState: LazyListState,
    visibleState: MutableState<Boolean>,
) {
    val savedDrag = Ref.FloatRef()
    // Seeded with the current position, so the first value snapshotFlow emits gives a delta of
    // zero.
    val lastIndex = Ref.IntRef().apply { element = listState.firstVisibleItemIndex }
    val lastOffset = Ref.IntRef().apply { element = listState.firstVisibleItemScrollOffset }
    snapshotFlow(
        { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
    ).collect(
        ScrollDirectionCollector(
            savedDrag,
            lastIndex,
            lastOffset,
            visibleState,
        )
    )
}
