/*
 * Runs the open-time work for one screen, with kind 0 through 3 and the else branch mapping to the
 * Earn, Leaderboard, Milestones, Profile and Wallet view models; model must have the type its kind
 * expects. Every branch refreshes with force = false. The Earn, Milestones and Wallet branches
 * show an interstitial under a per-screen placement key when adsConfig is set, and take a separate
 * path when it is null.
 */
package app.compose.earn

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.compose.viewmodel.LeaderboardViewModel
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.compose.viewmodel.ProfileViewModel
import com.privolia.app.compose.viewmodel.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Screen open effect: selects the view model variant by [kind]. */
internal fun ScreenOpenEffect(kind: Int, model: AndroidViewModel) = when (kind) {
    0 -> (model as EarnViewModel).run {
        refreshStartedOffers(force = false)
        // Reselects the tab that is already current, reloading it without forcing.
        selectTab(category = mutableCategory.value, force = false)
        if (adsConfig == null) {
            EarnViewModel.trackEarnScreenOpen(this, 1)
        } else {
            showInterstitial("earnScreenOpen")
        }
        // Makes this branch evaluate to Unit, matching the other branches' results.
        Unit
    }

    1 -> (model as LeaderboardViewModel).run {
        // Reapplies the filter that is already current rather than a default one.
        LeaderboardViewModel.applyFilter(this, filter = filterState.value, force = false)
    }

    2 -> (model as MilestonesViewModel).run {
        refreshMilestones(force = false)
        if (adsConfig == null) {
            // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
            viewModelScope.launch(
                block = androidx.lifecycle.j0_2(this, "milestonesScreenOpen", null, 9) as suspend CoroutineScope.() -> Unit
            )
        } else {
            showInterstitialAd(placementKey = "milestonesScreenOpen")
        }
    }

    3 -> {
        (model as ProfileViewModel).refresh(force = false)
    }

    else -> (model as WalletViewModel).run {
        refresh(force = false)
        if (adsConfig == null) {
            WalletViewModel.trackScreenOpen(this, 1)
        } else {
            showInterstitial(placementKey = "walletScreenOpen")
        }
    }
}
