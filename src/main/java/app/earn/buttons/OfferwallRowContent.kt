/*
 * Lays out one row of offerwall provider cards in a lazy list, where each row is a list of
 * providers that was split into rows beforehand. Each card sits in an equal-weight box. Each
 * card's click handler is a kind-2 TaskClickAction that shares the two error-message state
 * holders. A card's number is the provider's position in the loaded home state's full provider
 * list, not its position within the row.
 */
package app.earn.buttons

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.state.HomeLoadedState
import app.ui.hero.OfferwallProviderGridCard
import com.privolia.app.models.OfferwallProvider

class OfferwallRowContent(
    private val providerLists: List<List<OfferwallProvider>>,
    private val source: HomeLoadedState,
    private val context: Context,
    // A failed open puts the provider's name and its URL in these (TaskClickAction kind 2).
    private val firstState: MutableState<String?>,
    private val secondState: MutableState<String?>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val rowChunk = providerLists[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            for (provider in rowChunk) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Gives -1 when the full list is null or does not contain the provider.
                    // indexOf matches by equality, so duplicate providers all get the first
                    // match's position.
                    val safeCardNumber = source.providers?.indexOf(provider) ?: -1
                    val onClick = remember(provider, context) {
                        TaskClickAction(provider, context, firstState, secondState, 2)
                    }
                    OfferwallProviderGridCard(provider, safeCardNumber, onClick)
                }
            }
            // Pad short rows so every card keeps the same width
            if (rowChunk.size < 2) {
                // Each short row is padded up to two slots. A one-card row gets one spacer, so its
                // card takes half the width, and an empty row gets two spacers. Rows of two or
                // more get no padding.
                repeat(2 - rowChunk.size) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
