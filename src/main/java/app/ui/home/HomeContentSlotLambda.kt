/*
 * Builds the home content column: a sparkle section header with texts from the string bundle, a 12
 * dp spacer, then either a shimmer or the action button. The button gets the streak, whether a
 * bonus can be claimed, and a click callback bound to onSelect. That callback is remembered, so it
 * is recreated only when onSelect changes.
 */
package app.ui.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.components.Shimmer
import app.compose.components.SparkleSectionHeader
import ui.ComposeHelpers.addSpacer
import app.config.StringBundle

class HomeContentSlotLambda(
    private val bundle: StringBundle,
    private val placeholder: Boolean,
    private val state: HomeData,
    private val onSelect: (Int) -> Unit,
) {
    @Composable
    fun invoke() {
        val streak = state.streak
        Column(Modifier) {
            SparkleSectionHeader(bundle.headerTitle, bundle.headerSubtitle)
            addSpacer(12, Modifier)
            // The shimmer shows only while placeholder is set and streak is still 0; a streak of 0
            // without placeholder still shows the button.
            if (placeholder && streak == 0) {
                Shimmer(Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(130.dp), RoundedCornerShape(22.dp))
            } else {
                val canClaimBonus = state.canClaimBonus
                // BoundCallback gets 4 here, where the day grid footer passes 0 for its own
                // callback.
                val onClick = remember(onSelect) { BoundCallback(onSelect, 4) }
                ActionButton(streak, onClick = onClick, canClaimBonus = canClaimBonus)
            }
        }
    }
}
