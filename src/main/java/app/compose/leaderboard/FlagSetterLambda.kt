/*
 * Wraps a boolean state so a suspending call sets it true.
 */
package app.compose.leaderboard

import androidx.compose.runtime.MutableState

private class FlagSetterLambda(private val flag: MutableState<Boolean>) {
    suspend operator fun invoke() {
        flag.value = true
    }
}
