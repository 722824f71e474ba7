/*
 * Draws one of three column bodies in a caller's ColumnScope, chosen by mode: a titled message
 * with a full-width action button (mode 0), a warning-styled message with a quiet button (mode 1),
 * or, for any other mode, one selectable row per DateFilter value. Both MutableState objects
 * belong to the caller. state holds the message text in modes 0 and 1 and the chosen DateFilter
 * otherwise. selectedState goes to every action object so that taps write back into the caller's
 * state.
 */
package app.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import actions.StateUpdateAction
import com.privolia.app.ActionThunk
import ui.ComposeHelpers.addSpacer
import common.roundedBorder
import common.roundedClip
import app.config.StringBundle
import app.compose.lambdas.ButtonStyle
import app.compose.lambdas.EnterpriseControls
import errors.ErrorReporter
import app.compose.components.AppColors
import app.compose.wallet.DateFilter

/**
 * state has no fixed type: modes 0 and 1 cast its value to String, which throws ClassCastException
 * during composition if it holds anything else, while the list mode only compares it with ==
 * against DateFilter entries.
 */
class ScreenColumnContent(
    private val strings: StringBundle,
    private val state: MutableState<Any>,
    private val selectedState: MutableState<Any>,
    private val mode: Int
) {
    // mode selects which of the three column bodies is drawn
    @Composable
    fun ColumnScope.Content() {
        // Only 0 and 1 match exactly; any other number, negative ones included, falls through to
        // the filter list.
        when (mode) {
            0 -> {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = strings.profileDialogTitle,
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = state.value as String,
                        color = AppColors.colorSurface
                    )
                    addSpacer(24f, Modifier)
                    // remember has no keys, so the action is built once for this call site and
                    // keeps the selectedState seen on first composition even if a later
                    // recomposition passes another.
                    EnterpriseControls.ActionButton(
                        strings.profileDialogButton,
                        remember { FlagToggleAction(selectedState, 0) },
                        Modifier.fillMaxWidth(),
                        false, null, null, null,
                        Color.White, Color.Black, null
                    )
                }
            }

            1 -> {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = strings.profileWarningTitle,
                        color = Color(0xFFEF4444),
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = state.value as String,
                        color = AppColors.colorSurface
                    )
                    addSpacer(24f, Modifier)
                    // Same layout as mode 0, but with the Quiet button style and no explicit
                    // colors; the action is likewise remembered once, built from selectedState and
                    // 28.
                    EnterpriseControls.ActionButton(
                        strings.profileWarningButton,
                        remember { StateUpdateAction(selectedState, 28) },
                        Modifier.fillMaxWidth(),
                        false, ButtonStyle.Quiet, null, null, null, null, null
                    )
                }
            }

            else -> {
                // navigationBarsPadding comes first so the content clears the system navigation
                // bar; the 20 dp horizontal and 24 dp bottom padding are added inside that.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = strings.transactionFilterTitle,
                        color = Color.White,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(14.dp))
                    // Rows follow DateFilter declaration order. A row is selected when state.value
                    // equals its entry, so at most one row is highlighted, and none if state holds
                    // something else.
                    DateFilter.values().forEach { filter ->
                        val selected = state.value == filter
                        // Labels are picked by ordinal, so reordering DateFilter also reorders the
                        // labels; e.g. the entry at ordinal 2 shows dateFilterThirdLabel. An
                        // ordinal above 4 reports through ErrorReporter and returns from Content,
                        // so neither that row nor any later one is drawn.
                        val label = when (filter.ordinal) {
                            0 -> strings.dateFilterFirstLabel
                            1 -> strings.dateFilterSecondLabel
                            2 -> strings.dateFilterThirdLabel
                            3 -> strings.dateFilterFourthLabel
                            4 -> strings.dateFilterFifthLabel
                            else -> {
                                ErrorReporter.reportUnexpected(); return
                            }
                        }
                        // The 4 dp vertical padding comes before the clip and background, so each
                        // filled area is inset and neighbouring fills are separated by 8 dp;
                        // selection swaps both the fill and the border colors.
                        val rowModifier = roundedBorder(
                            12f,
                            roundedClip(Modifier.fillMaxWidth().padding(vertical = 4.dp), 12f).background(
                                if (selected) Color(0xFF202534) else Color(0xFF141722)
                            ),
                            1.dp,
                            if (selected) Color(0xFF3B435C) else Color(0xFF222636)
                        )
                        Row(
                            modifier = rowModifier
                                .clickable(
                                    onClick = remember(state, filter.ordinal) {
                                        // Keyed on state and the ordinal, so the thunk is rebuilt
                                        // only when the state object or the ordinal changes; it
                                        // receives the filter, both states and 8. clickable sits
                                        // before the 16/13 dp padding, so the whole padded row is
                                        // the tap target.
                                        ActionThunk(
                                            filter,
                                            state,
                                            selectedState,
                                            8
                                        )
                                    }
                                )
                                .padding(horizontal = 16.dp, vertical = 13.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = label,
                                color = if (selected) Color.White else Color(0xFFCBD5E1),
                                fontSize = 14.sp,
                                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium
                            )
                            // Only the selected row gets the check; SpaceBetween pushes it to the
                            // right end, and its null content description gives it no
                            // accessibility label.
                            if (selected) {
                                Icon(
                                    Icons.Rounded.Check,
                                    null,
                                    Modifier.size(18.dp),
                                    tint = Color(0xFF60A5FA)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
