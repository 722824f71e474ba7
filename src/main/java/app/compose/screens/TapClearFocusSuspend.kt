/*
 * Provides a suspending pointer-input handler that clears focus and hides the keyboard on every
 * tap it detects.
 */
package app.compose.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class TapClearFocusSuspend(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(
        scope: PointerInputScope
    ) {
        // Stays suspended for as long as the coroutine lives and handles each tap in turn.
        scope.detectTapGestures(
            onTap = ClearFocusAction(
                focusManager,
                keyboardController
            )
        )
    }
}
