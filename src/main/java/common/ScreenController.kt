package common

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

/** What the host of a screen does when the screen starts a claim; the host provides it, none by default. */
fun interface ScreenController {
    fun onClaimStarted(context: Context)
}

val LocalScreenController = staticCompositionLocalOf { ScreenController { } }
