package app.config

import android.content.Context
import android.util.Log
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import offerwall.OfferwallLauncher

/**
 * Listener of an offerwall provider's Tapjoy placement: ready content is shown on the main thread
 * (PlacementShowRunnable), and a failed request tells the user through the launcher.
 */
class OfferwallPlacementListener(
    private val context: Context,
    private val launcher: OfferwallLauncher
) : TJPlacementListener {
    override fun onRequestSuccess(placement: TJPlacement) {
        Log.i("TapjoyPlacement", "content requested")
    }

    override fun onRequestFailure(placement: TJPlacement, error: TJError) {
        Log.w("TapjoyPlacement", "request failed: " + error.code + " " + error.message)
        CoreLocals.mainHandler.post { launcher("No Tapjoy offers currently available in your region. Please check back later.") }
    }

    override fun onContentReady(placement: TJPlacement) {
        CoreLocals.mainHandler.post(PlacementShowRunnable(context, placement, 0))
    }

    override fun onContentShow(placement: TJPlacement) {
        Log.i("TapjoyPlacement", "content shown")
    }

    override fun onContentDismiss(placement: TJPlacement) {
        Log.i("TapjoyPlacement", "content dismissed")
    }
}
