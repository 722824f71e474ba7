/*
 * Keeps shared ad-timing state in one singleton so callers can hold off new ad work while an
 * overlay or interstitial load is active, or shortly after a tap or an overlay change. The two
 * overlay callbacks flip the Compose flag and stamp monotonic times, and isCoolingDown compares
 * those times with fixed windows.
 */
package app.ads

import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf

object AdCooldownGate {

    @Volatile
    var lastTapTime: Long = 0L

    @Volatile
    var lastShowStartTime: Long = 0L

    @Volatile
    var lastShowEndTime: Long = 0L

    val overlayVisible = mutableStateOf(false)
    val interstitialLoading = mutableStateOf(false)

    // ── Public gate check ─────────────────────────────────────────────────
    fun isCoolingDown(): Boolean {
        // While either live flag is set, the call blocks whatever the timestamps say.
        if (overlayVisible.value || interstitialLoading.value) return true
        val elapsed = SystemClock.elapsedRealtime()
        // Any one window still open blocks; for example, a tap 1,000 ms ago blocks until 2,200 ms
        // have passed.
        return elapsed - lastShowEndTime < 2_500L ||   // after overlay hidden
                elapsed - lastShowStartTime < 1_500L || // after overlay shown
                elapsed - lastTapTime < 2_200L          // after last tap
    }

    // ── State accessors ───────────────────────────────────────────────────
    fun isOverlayVisible() = overlayVisible.value
    fun isInterstitialLoading() = interstitialLoading.value

    fun onOverlayShown() {
        overlayVisible.value = true
        lastShowStartTime    = SystemClock.elapsedRealtime()
    }

    fun onOverlayHidden() {
        overlayVisible.value = false
        lastShowEndTime      = SystemClock.elapsedRealtime()
    }

}
