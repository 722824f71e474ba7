package app.compose.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

// 8. AUTO SCROLLER LOGIC (COROUTINE)
// -------------------------------------
suspend fun AutoScroller(
    enabled: Boolean,
    menuListState: LazyListState?,
    pagerState: PagerState,
    bannerCount: Int,
    isUserScrolling: State<Boolean>
) {
    // If the scroller is disabled or a scroll is under way at call time, it returns at once and
    // never loops.
    if (!enabled) return
    if (isUserScrolling.value) return

    // The loop ends only when the calling coroutine is cancelled, which delay and yield observe.
    while (true) {
        delay(3600) // Wait time between slides
        yield()

        // Don't scroll while any of the scrollable elements is scrolling
        if (menuListState?.isScrollInProgress == true) continue
        if (pagerState.isScrollInProgress) continue
        if (isUserScrolling.value) continue

        val current = pagerState.currentPage
        val next = current + 1

        // There is no wrap-around. On the last banner nothing scrolls and the loop keeps waiting.
        if (next < bannerCount) {
            try {
                // Smoothly animate to the next page
                pagerState.animateScrollToPage(
                    next,
                    animationSpec = tween(
                        durationMillis = 650,
                        easing = FastOutSlowInEasing
                    )
                )
            } catch (_: Exception) {
                // A failed or interrupted animation just continues the loop
            }
        }
    }
}
