/*
 * Shows a horizontally swipeable banner carousel over a generic list, with a row of dot indicators
 * below it when there is more than one item. The pager is given a large virtual page count and a
 * start page in the middle, so the user can swipe both ways and each page maps back to a list item
 * by modulo. A keyed LaunchedEffect hands the pager state, the optional list state and the live
 * drag state to AutoScroller, and the indicators read the same pager state to highlight the
 * current item.
 */
package app.compose.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.components.AppColors
import util.DeviceUtils
import com.privolia.app.models.BannerItem

@Composable
fun <T> BannerSlider2(
    list: List<T>,
    state: LazyListState? = null,
    onItemClick: (T) -> Unit,
    autoScrollDisabled: Boolean = false,
) {
    val size = list.size
    // An empty list renders nothing; returning here also keeps the later modulo by size from
    // dividing by zero.
    if (size == 0) return

    val lowResourceMode = DeviceUtils.rememberLowResourceMode()
    // Auto-scroll needs more than one item, low-resource mode off, and no opt-out from the caller.
    val autoScroll = size > 1 && !lowResourceMode && !autoScrollDisabled
    // A large virtual page count lets the pager loop; start near the middle on the first item
    val pageCount = if (size > 1) size * 1000 else 1
    val initialPage = if (size > 1) {
        val half = pageCount / 2
        // pageCount is size times 1000, so half is always a multiple of size and the start page
        // maps to item 0; for example, size 3 gives 3000 pages, half 1500, 1500 % 3 = 0, and the
        // start is 1500.
        half - (half % size)
    } else {
        0
    }
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        initialPageOffsetFraction = 0f,
        pageCount = { pageCount }
    )
    val dragged = pagerState.interactionSource.collectIsDraggedAsState()
    // The effect is cancelled and relaunched whenever a key changes, including when a drag starts
    // or ends, so AutoScroller is re-entered with the current drag state.
    LaunchedEffect(pagerState, size, autoScroll, dragged.value) {
        AutoScroller(autoScroll, state, pagerState, pageCount, dragged)
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        HorizontalPager(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            state = pagerState,
            pageSpacing = 16.dp,
            pageContent = { page ->
                @Suppress("UNCHECKED_CAST") bannerSliderPage(list as List<BannerItem>, size, onItemClick as (BannerItem) -> Unit)(this, page)
            },
        )

        // A single item has no indicators and no spacer.
        if (size > 1) {
            Spacer(modifier = Modifier.height(12.dp))

            // Maps the virtual page back to a list index; for example, with size 3, page 1501
            // gives index 1, the second dot.
            val currentIndex = pagerState.currentPage % size
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                repeat(size) { index ->
                    val selected = currentIndex == index
                    // The selected dot widens from 6 dp to 24 dp, and back, over 250 ms.
                    val width by animateDpAsState(
                        if (selected) 24.dp else 6.dp,
                        animationSpec = tween(250),
                        label = "indicator_width"
                    )
                    // Because of precedence, the 0.6 alpha applies only to the unselected border
                    // colour; the selected dot uses the accent colour unchanged.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 3.dp)
                            .height(6.dp)
                            .width(width)
                            .clip(CircleShape)
                            .background(
                                if (selected) AppColors.appAccent else AppColors.appBorder
                                    .copy(alpha = 0.6f)
                            )
                    )
                }
            }
        }
    }
}
