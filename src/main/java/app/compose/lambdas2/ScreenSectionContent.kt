/*
 * Renders one pager page of offerwall providers as a row of up to two cards, chosen by the page
 * index and the next index with wraparound; both cards forward taps to the same onClick.
 */
package app.compose.lambdas2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.hero.OfferwallProviderGridCard as HomeProviderCard
import com.privolia.app.models.OfferwallProvider
import kotlin.collections.getOrNull

@Composable
fun OfferwallPageContent(
    index: Int,
    providers: List<OfferwallProvider>,
    onClick: () -> Unit,
) {
    val count = providers.size
    // With 3 providers, index 4 shows providers 1 and 2, while index 5 shows provider 2 and wraps
    // to provider 0.
    val left = providers.getOrNull(index % count)
    // The second card shows the following provider, wrapping around the list.
    val right = if (count > 1) providers.getOrNull((index + 1) % count) else null
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Equal weights split the row in half, and a lone card takes the full width;
        // remember(onClick) rebuilds each wrapper only when onClick changes.
        if (left != null) Box(modifier = Modifier.weight(1f)) { HomeProviderCard(left, index, onClick = remember(onClick) { { onClick() } }) }
        if (right != null) Box(modifier = Modifier.weight(1f)) { HomeProviderCard(right, index + 1, onClick = remember(onClick) { { onClick() } }) }
    }
}
