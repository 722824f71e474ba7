package app.compose.earn

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.ads.AdCooldownGate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Marks the sheet as shown and launches its coroutine, unless an ad is cooling down, showing or at its limit.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SheetOpenAction(val scope: CoroutineScope, val sheetState: MutableState<Boolean>, val sheetStateValue: SheetState, val onDismiss: () -> Unit, val kind: Int) : Function0<Unit> {

    override fun invoke() {
        // When any ad condition holds, the call does nothing: the sheet is not shown and onDismiss
        // is not reached.
        if (!AdCooldownGate.isCoolingDown() && !AdCooldownGate.isOverlayVisible() && !AdCooldownGate.isInterstitialLoading()) {
            // The sheet is marked shown before the coroutine is launched.
            sheetState.value = true
            scope.launch { HideSheetCoroutine(sheetStateValue, onDismiss)() }
        }
    }

}
