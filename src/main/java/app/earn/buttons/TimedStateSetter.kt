/*
 * Waits for a delay chosen by the variant, then shows or hides a visibility flag.
 */
package app.earn.buttons

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class TimedStateSetter(
    private val visibleState: MutableState<Boolean>,
    private val variant: Int
) {
    suspend fun invokeSuspend() {
        // Variant 1 shows the flag after 40 ms. Variants 2 and 4–6 hide it after 1.5 s or 1.8 s,
        // but only if it was visible when called. Any other variant always hides it after 2.5 s.
        when (variant) {
            1 -> {
                delay(40L)
                visibleState.value = true
            }
            2 -> {
                if (visibleState.value) {
                    delay(1500L)
                    visibleState.value = false
                }
            }
            4, 5, 6 -> {
                if (visibleState.value) {
                    delay(1800L)
                    visibleState.value = false
                }
            }
            else -> {
                delay(2500L)
                visibleState.value = false
            }
        }
    }
}
