/*
 * Bundles one profile or wallet request into a suspend function object, so a coroutine can run the
 * call later and get back its untyped result.
 */
package app.state

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privolia.app.compose.viewmodel.RedeemViewModel
import com.privolia.app.compose.viewmodel.WalletViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Every field except mode is passed through unchanged, and in the same order, to whichever api
 * call mode selects.
 */
class RedeemRequestLambda(
    private val viewModel: AndroidViewModel,
    private val application: Application,
    private val name: String,
    private val code: String,
    private val reference: String,
    private val force: Boolean,
    private val retry: Boolean,
    private val silent: Boolean,
    private val mode: Int
) : suspend (CoroutineScope) -> Any? {

    // Mode 0 goes through the redeem view model, every other mode through the wallet view model.
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Mode 0 needs a RedeemViewModel and any other mode a WalletViewModel; a mismatch throws
        // ClassCastException.
        return when (mode) {
            0 -> (viewModel as RedeemViewModel).api.getUserProfile(
                application,
                name,
                code,
                reference,
                force,
                retry,
                silent
            )

            else -> (viewModel as WalletViewModel).api.getWalletData(
                application,
                name,
                code,
                reference,
                force,
                retry,
                silent
            )
        }
    }
}
