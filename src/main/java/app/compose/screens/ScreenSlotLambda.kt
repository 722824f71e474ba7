/*
 * Draws one LazyColumn item chosen by kind, and all three slots share a single string state. The
 * search field writes every edit into it, while the search button and the hero spacer reset it to
 * an empty string.
 */
package app.compose.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import referral.ReferralSearchButton
import referral.ReferralSearchField

// kind selects which list slot is rendered: 0 hero spacer, 1 search field, otherwise the search button
class ScreenSlotLambda(val state: MutableState<String>, val kind: Int) :
    @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Text that is only whitespace, such as "   ", counts as empty, so the button is
                // given false.
                val hasText = state.value.isNotBlank()
                val s = state
                ReferralSearchButton(null, { s.value = "" }, hasText)
            } else {
                val s = state
                // The field is controlled: it shows the current value and writes each edit back,
                // so the other slots that share this state see the new text.
                ReferralSearchField(
                    null,
                    s.value, { s.value = it }
                )
            }
        } else {
            // The hero spacer is padded 20 dp on the left and right and aligned top-start inside
            // its Box.
            Box(
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                HeroSpacer(
                    onClick = { this@ScreenSlotLambda.state.value = "" }
                )
            }
        }

        return
    }
}
