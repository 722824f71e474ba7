/*
 * Hands out one value per integer variant through a single Function0: null, Unit, small constants,
 * fresh Compose state holders, or the result of a static call on another class. Each invoke
 * re-runs its branch, so variants 22, 25 and 26 return a new state holder every time.
 */
package app.compose.lambdas

import androidx.compose.runtime.mutableStateOf
import coil.ImageLoader
import com.tapjoy.TJTracking
import com.tapjoy.TJUser
import com.privolia.app.ComposeMainActivity
import app.compose.wallet.DateFilter
import kotlinx.coroutines.debug.internal.DebugProbesImpl

// Shared no-argument provider; [variant] selects the value produced.
class InitialValues(val variant: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any variant outside 0 to 28 also returns null, just like 0 and 2.
        return when (variant) {
            0 -> null
            1 -> Unit
            2 -> null
            3 -> ImageLoader.Builder.alpha()
            4 -> ComposeMainActivity.initNavigationState()
            5 -> ComposeMainActivity.releaseRoutes()
            6 -> 3
            7 -> Unit
            8 -> Unit
            9 -> 3
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> 1.0f
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> DebugProbesImpl.alpha()
            19 -> Unit
            20 -> Unit
            21 -> Unit
            22 -> mutableStateOf("")
            23 -> Unit
            24 -> Unit
            25 -> mutableStateOf(DateFilter.All)
            26 -> mutableStateOf(false)
            27 -> TJTracking.a()
            28 -> TJUser.b()
            else -> null
        }
    }
}
