/*
 * Suspend function object that, when run, calls refreshStats(false) on the view model and ignores
 * the scope it is given.
 */
package app.referral.ui

import com.privolia.app.compose.viewmodel.ReferralViewModel
import kotlinx.coroutines.CoroutineScope

class ReferralRefreshTask(
    private val viewModel: ReferralViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshStats(false)
    }
}
