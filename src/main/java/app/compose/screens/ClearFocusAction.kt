/*
 * Handles a tap by ignoring its offset, clearing the current focus and hiding the software
 * keyboard if a keyboard controller was supplied.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ClearFocusAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        focusManager.clearFocus()
        keyboardController?.hide()
    }

}
