/*
 * Acts as a no-argument callback that reads codeInput through unchecked casts. The caller must
 * pass a string holder when kind is 0 and a boolean holder for any other kind, or reading the
 * value as a String throws ClassCastException.
 */
package app.compose.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.privolia.app.compose.viewmodel.PromoCodeViewModel
import app.compose.lambdas2.CoroutineTask
import kotlinx.coroutines.launch
import app.state.PromoCodeStatus.Idle as PromoCodeIdleState
import java.util.Locale

// kind 0 applies the entered code; other kinds reset the flag and the promo code state
@Suppress("UNCHECKED_CAST")
class PromoCodeAction2(val model: PromoCodeViewModel, val codeInput: MutableState<*>, val kind: Int) :
    Function0<Unit> {
    override operator fun invoke() {
        if (this.kind != 0) {
            if (this.kind != 1) {
                (codeInput as MutableState<Boolean>).value = false
                model.uiState.value = PromoCodeIdleState
            } else {
                (codeInput as MutableState<Boolean>).value = false
                model.uiState.value = PromoCodeIdleState
            }
        } else {
            // Locale.ROOT keeps the case mapping independent of device language. For example, "
            // ab12x " becomes "AB12X", and input that is only whitespace is dropped by the blank
            // check.
            val code = (codeInput.value as String).trim().uppercase(Locale.ROOT)
            if (!code.isBlank()) {
                // The task runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                model.viewModelScope.launch(block = CoroutineTask(model, code, null, 6))
            }
        }

        return
    }
}
