package util

import androidx.compose.runtime.Composable

/** Device traits read by composables. */
object DeviceUtils {
    @Composable
    fun rememberLowResourceMode(): Boolean = helpers.rememberLowResourceMode()
}
