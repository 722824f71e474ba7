/*
 * Packs many small UI callbacks into one class. A numeric kind picks the branch, and two untyped
 * slots, first and second, carry that branch's captured values, which invoke casts back to their
 * real types. Callers build an instance per event, usually passing a view model or a MutableState
 * plus a callback, and the click or effect later calls it with no arguments. Branches change the
 * passed state, call the passed callbacks or run sign-out and cleanup work. No branch keeps state
 * of its own between calls.
 */
package app.compose.lambdas

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import com.google.firebase.auth.FirebaseAuth
import com.privolia.app.AppAction
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.compose.viewmodel.LoginViewModel
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.compose.viewmodel.ProfileViewModel
import com.privolia.app.models.AdminFeatureItem
import com.privolia.app.models.BannerItem
import com.privolia.app.models.Transaction
import com.privolia.app.models.WithdrawalMethod
import launch.ActionLauncher
import network.ActionGuard
import network.ConnectivityCallback
import network.NetworkMonitor
import status.ActionStatus
import app.state.LoginState
import app.state.ProfileState
import uistate.RewardEarned
import app.state.RewardResult
import wallet.WalletDataResponse

/**
 * Needed because casts to function types and generic MutableState are unchecked under erasure:
 * only the raw class is tested, so a wrong parameter type only surfaces later, when the value is
 * used.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any {
    /**
     * Takes the same three values in reverse order and forwards them. Here second must be a
     * Function0, though its return type is not checked.
     */
    constructor(second: Function0<*>, first: Any?, kind: Int) : this(kind, first, second)

    /**
     * Each branch assumes first and second hold the types cast for its kind, and any mismatch
     * throws ClassCastException. The result is always Unit.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val model = first as CuteNotifyModel
                val onDismiss = second as () -> Unit
                onDismiss()
            }
            1 -> {
                val vm = first as LoginViewModel
                val onLoggedOut = second as () -> Unit
                // A failing sign-out is swallowed so the state change and the callback below still
                // run.
                runCatching { FirebaseAuth.getInstance().signOut() }
                // The view model's auth state moves to logged out before the caller is told.
                vm.authState.value = LoginState.loggedOut
                onLoggedOut()
            }
            2 -> {
                val context = first as Context
                val action = second as AppAction
                ActionLauncher.launch(context, action)
            }
            3 -> {
                val value = first as String
                val target = second as MutableState<String?>
                target.value = value
            }
            4 -> {
                val vm = first as EarnViewModel
                val selected = second as MutableState<Any?>
                // Clears the local selection, the view model's selected item and the busy flag
                // together, so the screen and the model agree that nothing is in progress.
                selected.value = null
                vm.selectedItem.value = null
                vm.isBusy.value = false
            }
            5 -> {
                val onIdle = second as () -> Unit
                val state = first as MutableState<ActionStatus>
                // The idle callback runs only when the guard is neither blocked nor pending and
                // the status is IDLE. Any other combination does nothing.
                if (!ActionGuard.isBlocked() && !ActionGuard.isPending() && state.value == ActionStatus.IDLE) onIdle()
            }
            6 -> {
                val item = first as AdminFeatureItem
                val onFeatureClick = second as (String) -> Unit
                // A blank click action is ignored rather than forwarded.
                if (item.clickAction.isNotBlank()) onFeatureClick(item.clickAction)
            }
            7 -> {
                val vm = first as HomeViewModel
                val show = second as MutableState<Boolean>
                // Drops the pending popup, forces fresh user, banner and feature loads, and only
                // then hides the dialog.
                vm.pendingPopup.value = null
                vm.refreshUser(true)
                vm.refreshBanners(true)
                vm.refreshFeatures(true)
                show.value = false
            }
            8 -> {
                val onFeatureClick = first as (String) -> Unit
                val show = second as MutableState<Boolean>
                // Closes the dialog first, then routes to the feature handler with the fixed key
                // daily_bonus.
                show.value = false
                onFeatureClick("daily_bonus")
            }
            9 -> {
                val vm = first as MilestonesViewModel
                val item = second as RewardResult
                // The result must be a RewardEarned; any other RewardResult throws
                // ClassCastException here.
                vm.claimMilestone((item as RewardEarned).milestoneId, "verified_rewarded_view")
            }
            10 -> {
                val fallback = first as () -> Unit
                // onClick may be null, and then fallback runs in its place. Either one runs only
                // when the guard is neither blocked nor pending.
                val onClick = second as (() -> Unit)?
                if (!ActionGuard.isBlocked() && !ActionGuard.isPending()) onClick?.invoke() ?: fallback()
            }
            11 -> {
                val vm = first as ProfileViewModel
                val showLogoutDialog = second as MutableState<Boolean>
                // Logout starts here: it hides the dialog, cancels the refresh job, empties the
                // session store, zeroes the user cache and removes idToken before the wider
                // cleanup below.
                showLogoutDialog.value = false
                val context = vm.context
                vm.refreshJob?.cancel()
                vm.sessionStore.clear()
                vm.userCache.set(0L)
                vm.prefs().edit().remove("idToken").apply()
                try {
                    // Device identity and onboarding flags survive the logout
                    val keepKeys = setOf("deviceID", "deviceToken", "hardwareFingerprintId", "isTutorialCompleted", "tutorial_completed", "isFCMSubscribed", "user_has_logged_out")
                    // Removes every key not in keepKeys through one editor, working from a
                    // snapshot of all keys. It then sets the three flags to true in the same
                    // apply.
                    val ed = vm.prefs().edit()
                    vm.prefs().all.keys.forEach { k ->
                        if (k !in keepKeys) ed.remove(k)
                    }
                    ed.putBoolean("isTutorialCompleted", true).putBoolean("tutorial_completed", true).putBoolean("user_has_logged_out", true).apply()
                } catch (e: Exception) {}
                // Each cleanup step sits in its own try, so one failure does not skip the rest.
                // The same three flags are also written to the app_prefs file.
                try {
                    context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
                        .putBoolean("tutorial_completed", true)
                        .putBoolean("isTutorialCompleted", true)
                        .putBoolean("user_has_logged_out", true)
                        .apply()
                } catch (e: Exception) {}
                try {
                    // Empties the whole streak tracker preferences file.
                    context.getSharedPreferences("privolia_streak_tracker", Context.MODE_PRIVATE).edit().clear().apply()
                } catch (e: Exception) {}
                try {
                    // Deletes every entry under the cache directory recursively. listFiles returns
                    // null when the directory cannot be listed, and then nothing is deleted.
                    context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                } catch (e: Exception) {}
                // Unlike kind 1, this sign-out is not wrapped, so an exception here stops the
                // branch before the auth state changes.
                FirebaseAuth.getInstance().signOut()
                vm.authState.value = ProfileState.SignedOut
            }
            12 -> {
                val onMethodSelected = first as (WithdrawalMethod) -> Unit
                val method = second as WithdrawalMethod
                onMethodSelected(method)
            }
            13 -> {
                val uriHandler = first as UriHandler
                val txn = second as Transaction
                try {
                    // Failures to open the URI are ignored, for example when no app can handle the
                    // voucher link.
                    uriHandler.openUri(txn.voucherUrl)
                } catch (e: Exception) {}
            }
            14 -> {
                val onWalletReceived = first as (WalletDataResponse) -> Unit
                val wallet = second as WalletDataResponse
                onWalletReceived(wallet)
            }
            15 -> {
                val monitor = first as NetworkMonitor
                val callback = second as ConnectivityCallback
                // The callback is expected to have been registered with this manager earlier.
                monitor.connectivityManager.unregisterNetworkCallback(callback)
            }
            else -> {
                // Reached by any kind not matched above, including negative values.
                val onBannerClick = first as (BannerItem) -> Unit
                val banner = second as BannerItem
                onBannerClick(banner)
            }
        }
        return Unit
    }
}
