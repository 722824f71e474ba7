/*
 * Bundles the request parameters shared by two API calls. load fetches the system config for a
 * WalletViewModel. claim claims a milestone for a MilestonesViewModel with the same parameters
 * plus a milestone ID and an ID token.
 */
package app.state

import android.app.Application
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.compose.viewmodel.WalletViewModel
import com.privolia.app.models.SystemConfigResponse

/** Loads system configuration and claims milestones through the repository */
class SystemConfigLoader(
    private val application: Application,
    private val appSlugId: String,
    private val configSource: String,
    private val orgId: String,
    private val refreshDocument: Boolean,
    private val loadSubscriptions: Boolean
) {

    /** Returns the system configuration, or null if the request failed. */
suspend fun load(vm: WalletViewModel): SystemConfigResponse? = runCatching {
        // runCatching turns any failure, in the call or in Gson parsing, into a null result.
        vm.api.getSystemConfig(
            application, appSlugId, configSource, orgId, refreshDocument, loadSubscriptions, true
        ).let { com.privolia.app.models.AppGson.instance.fromJson(it.toString(), SystemConfigResponse::class.java) }
    }.getOrNull()

/**
 * Returns the raw API result unparsed, and exceptions propagate to the caller.
 */
suspend fun claim(vm: MilestonesViewModel, milestoneId: String, idToken: String) = vm.api.claimMilestone(
        application, appSlugId, configSource, orgId, refreshDocument, loadSubscriptions, milestoneId, idToken
    )
}
