/*
 * Decides whether to show or hide a view from scroll positions, using an accumulated travel
 * distance with an 80-unit threshold so that small jitters do not toggle it. Movement toward later
 * content hides the view, movement back shows it, and being near the top always shows it. The
 * three Ref holders belong to the caller and persist across emissions.
 */
package app.compose.earn

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Tracks the scroll direction of a list and toggles [visibleState] accordingly. */
internal class ScrollDirectionCollector(
    private val savedDrag: Ref.FloatRef,
    private val lastIndex: Ref.IntRef,
    private val lastOffset: Ref.IntRef,
    private val visibleState: MutableState<Boolean>,
) : FlowCollector<Pair<Int, Int>> {

    override suspend fun emit(value: Pair<Int, Int>) {
        val (currentIndex, currentOffset) = value

        // Being on the first item within 20 px of the top counts as the top.
        if (currentIndex == 0 && currentOffset <= 20) {
            // Near the top — always show
            if (!visibleState.value) {
                visibleState.value = true
            }
            savedDrag.element = 0.0f
        } else {
            val delta =
                when {
                    // Within the same item, the delta is the offset change, which is positive when
                    // scrolling toward later items.
                    currentIndex == lastIndex.element -> (currentOffset - lastOffset.element).toFloat()
                    // Moving to another item counts as a fixed 60 per emission, so two forward
                    // item changes in a row (120) cross the hide threshold.
                    currentIndex > lastIndex.element -> 60.0f
                    else -> -60.0f
                }

            // A change of direction drops the earlier travel. For example, a saved 50 followed by
            // a delta of -10 becomes -10, not 40.
            if ((delta > 0.0f && savedDrag.element < 0.0f) || (delta < 0.0f && savedDrag.element > 0.0f)) {
                savedDrag.element = 0.0f
            }
            savedDrag.element = savedDrag.element + delta

            when {
                // Example: offsets 100, 150 and 190 on the same item give deltas of 50 and 40, a
                // total of 90, which hides the view.
                savedDrag.element > 80.0f -> {
                    if (visibleState.value) {
                        visibleState.value = false
                    }
                    // Resetting after a toggle means another full 80 of travel is needed before
                    // the next change.
                    savedDrag.element = 0.0f
                }

                savedDrag.element < -80.0f -> {
                    if (!visibleState.value) {
                        visibleState.value = true
                    }
                    savedDrag.element = 0.0f
                }
            }
        }

        // The position is saved on every emission, including near the top, so the next delta is
        // measured from here.
        lastIndex.element = currentIndex
        lastOffset.element = currentOffset
    }
}
