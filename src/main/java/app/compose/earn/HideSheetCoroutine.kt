/*
 * Hides the bottom sheet, then runs the completion callback once hiding ends or fails.
 */
package app.compose.earn

import androidx.compose.material3.SheetState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class HideSheetCoroutine(
    private val sheetState: SheetState,
    private val onHidden: () -> Unit,
) {
    suspend operator fun invoke() {
        try {
            sheetState.hide()
        } finally {
            // Runs even if hide is cancelled or throws.
            onHidden()
        }
    }
}
