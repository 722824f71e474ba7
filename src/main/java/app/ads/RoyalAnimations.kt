/*
 * Provides composable wrappers: two that hand a bare Modifier straight to their content, and a
 * counter that animates an integer towards a target and passes each frame's rounded value to its
 * content.
 */
package app.ads

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.math.roundToInt

object RoyalAnimations {

    /**
     * Hands the content a plain [Modifier]; no entrance effect is applied.
     */
    @Composable
    fun EnterpriseAssemble(
        index: Int = 0,
        content: @Composable (Modifier) -> Unit
    ) {
        content(Modifier)
    }

    /**
     * Delegates to EnterpriseAssemble with index 0, so the content also gets a plain Modifier.
     */
    @Composable
    fun ItemAssemble(
        index: Int = 0,
        content: @Composable (Modifier) -> Unit
    ) = EnterpriseAssemble(0, content)

    @Composable
    fun CountUpNumber(
        targetValue: Int,
        durationMillis: Int,
        easing: Easing = FastOutSlowInEasing,
        content: @Composable (Int) -> Unit
    ) {
        // The Animatable is remembered across recompositions and starts at 0, so the first display
        // counts up from zero.
        val animatable = remember { Animatable(0f) }
        // Animates from the current value towards each new target
        LaunchedEffect(targetValue) {
            // A new target cancels the running effect. A change of durationMillis or easing alone
            // doesn't restart it.
            animatable.animateTo(
                targetValue = targetValue.toFloat(),
                animationSpec = tween(durationMillis = durationMillis, easing = easing)
            )
        }
        // Reading value here recomposes this scope on each animation frame.
        content(animatable.value.roundToInt())
    }
}
