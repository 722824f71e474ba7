package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Browser tab launch bookkeeping: launchCustomTab records the elapsedRealtime of the last launch. */
object TabLaunchState {
    @JvmField val state: MutableState<Long> = mutableStateOf(0L)
    @JvmField var lastLaunchTime: Long = 0L
}
