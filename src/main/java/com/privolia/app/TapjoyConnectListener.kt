package com.privolia.app

import android.content.Context
import app.config.OfferwallPlacementListener
import com.tapjoy.Tapjoy
import kotlin.jvm.internal.Ref
import offerwall.OfferwallLauncher

/**
 * Runs once Tapjoy has connected for an offerwall provider's tap: requests the chosen placement,
 * whose listener shows its content.
 */
class TapjoyConnectListener(
    private val context: Context,
    private val placement: Ref.ObjectRef<String>,
    private val launcher: OfferwallLauncher
) : () -> Unit {
    override fun invoke() {
        Tapjoy.getPlacement(placement.element, OfferwallPlacementListener(context, launcher)).requestContent()
    }
}
