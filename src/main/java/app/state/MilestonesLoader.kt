/*
 * Calls one of two API endpoints with the same arguments, chosen by variant: 0 fetches milestones
 * and any other value fetches one-step tasks. firstText, secondText and thirdText are passed as
 * the device id, id token and device token. flag1, flag2 and flag3 are passed as the VPN,
 * SSL-proxy and force-refresh flags. The result is returned untyped.
 */
package app.state

import android.app.Application
import com.privolia.app.compose.viewmodel.MilestonesViewModel

class MilestonesLoader(
    private val viewModel: MilestonesViewModel,
    private val application: Application,
    private val firstText: String,
    private val secondText: String,
    private val thirdText: String,
    private val flag1: Boolean,
    private val flag2: Boolean,
    private val flag3: Boolean,
    private val variant: Int,
) {
    suspend fun load(): Any? = when (variant) {
        0 -> viewModel.api.getMilestones(
            context = application,
            deviceId = firstText,
            idToken = secondText,
            deviceToken = thirdText,
            isVpn = flag1,
            isSslProxy = flag2,
            forceRefresh = flag3
        )
        else -> viewModel.api.getOneStepTasks(
            context = application,
            deviceId = firstText,
            idToken = secondText,
            deviceToken = thirdText,
            isVpn = flag1,
            isSslProxy = flag2,
            forceRefresh = flag3
        )
    }
}
