/*
 * Packs many unrelated suspend jobs into one function object that a coroutine builder can launch.
 * Each constructor stores its arguments in the four untyped slots and picks a branch number, and
 * invokeSuspend casts the slots back to the types that branch expects. The branches cover: holding
 * a mutex around a block, switching to the main dispatcher, resuming a pending Firebase sign-in,
 * collecting view-model event flows and list scroll state, verifying a rewarded ad, loading ad
 * configuration for three screens, posting the login request, and an inbox action. A slot of the
 * wrong type fails with a ClassCastException only when invoked.
 */
package androidx.lifecycle

import app.ads.AdPolicy
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import api.ApiRepository
import com.google.firebase.auth.FirebaseAuth
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.compose.viewmodel.LoginViewModel
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.compose.viewmodel.NotificationCenterViewModel
import com.privolia.app.compose.viewmodel.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.compose.leaderboard.ScrollVisibilityCollector
import login.PendingAuthFailureListener
import login.setLoading
import org.json.JSONObject
import app.compose.earn.EventCollector
import screens.ListStateSnapshot
import app.state.AccountDeletedResult as AccountDeleted
import app.state.ExistingAccountInfo as AccountInfo
import app.state.AccountLimitReached
import app.state.AdLoadState
import app.state.ClaimDailyBonusTask
import app.state.CompleteTaskCoroutine
import state.FetchIdTokenTask
import app.state.ErrorMessageState as HomeMessageEvent
import app.state.TransactionErrorResult as LoginError
import app.state.LoginSuccess
import ui.EarnScreenHost
import ui.LifecycleBlock
import ui.MilestonesScreenHost
import util.ApiClient
import util.DeviceInfo
import util.EarnScreenHelper
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Suspend blocks for several screens and view models; [alpha] selects which one runs.
 */
class j0_2(
    var b: Any?,
    var c: Any?,
    var a: Any?,
    val d: Any?,
    val alpha: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Puts the view model in d and selects branch 10, which runs alpha(). The other slots stay
     * null.
     */
    constructor(model: NotificationCenterViewModel) : this(null, null, null, model, 10)

    /**
     * Selects branch 1, with the owner in c, the block in a and the state in d. Slot b stays null.
     */
    constructor(owner: m_2, state: l, block: LifecycleBlock) : this(null, owner, block, state, 1)

    /**
     * This form suits branches that read only a and d, such as the home, milestones and wallet
     * loaders and the login request. Slots b and c stay null, so branches 2 to 5, which also cast
     * b or c, must be built with the primary constructor.
     */
    constructor(first: Any?, second: Any?, alpha: Int) : this(null, null, first, second, alpha)

    /**
     * Selects branch 0, with the mutex in c and the block in d.
     */
    constructor(mutex: Mutex, block: LifecycleBlock) : this(null, mutex, null, block, 0)

    /**
     * Lets the object be passed straight to launch or withContext as the coroutine body. All the
     * work happens in invokeSuspend.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend(scope)

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeSuspend(scope: CoroutineScope) {
        // Any alpha not matched below, including negative values and values above 10, falls
        // through to the wallet branch.
        when (alpha) {
            // Runs the block in its own scope while holding the mutex.
            0 -> (c as Mutex).withLock {
                // coroutineScope returns only after every child started inside it finishes, so the
                // lock is held until the whole block, including anything it launches, is done. A
                // second caller on the same mutex suspends until then.
                coroutineScope(i0_2(d as LifecycleBlock))
            }
            // Main.immediate runs the work without redispatching when the caller is already on the
            // main thread. The outer scope is passed along with the owner, the state and the
            // block.
            1 -> withContext(Dispatchers.Main.immediate, l0_2(c as m_2, d as l, scope, a as LifecycleBlock))
            2 -> {
                val viewModel = a as LoginViewModel
                val loading = c as MutableState<Boolean>
                // Waits 40 ms before setting the flag in b to true and checking for a pending
                // sign-in.
                delay(40L)
                (b as MutableState<Boolean>).value = true
                val task = try {
                    // pendingAuthResult is non-null only while a sign-in flow started earlier is
                    // still in progress. Any failure while getting the auth instance is treated as
                    // having no pending sign-in.
                    FirebaseAuth.getInstance().pendingAuthResult
                } catch (e: Throwable) {
                    null
                }
                // Finishes a sign-in that was still pending when the screen opened.
                if (task != null) {
                    // The loading flag is raised before the listeners are attached, so progress
                    // shows until one of them runs.
                    setLoading(loading, true)
                    val onSuccess = coil.compose.f(viewModel, loading, d as MutableState<*>, 3)
                    // The success callback is wrapped as the tasks library's OnSuccessListener.
                    // Failures go to PendingAuthFailureListener, which gets the same view model
                    // and loading flag.
                    task.addOnSuccessListener(com.google.android.gms.tasks.OnSuccessListener { onSuccess.invoke(it) })
                        .addOnFailureListener(PendingAuthFailureListener(viewModel, loading))
                }
            }
            3 -> {
                val viewModel = b as EarnViewModel
                // Clears any stale pending event before collecting, so the screen starts without
                // one. The collect call then suspends for as long as the flow keeps running.
                viewModel.pendingEvent.value = null
                viewModel.events.collect(
                    EventCollector(0, c as EarnScreenHost, a as Context, d as EarnScreenHelper, viewModel)
                )
            }
            // snapshotFlow re-reads the list state whenever Compose snapshot state it read
            // changes. distinctUntilChanged drops repeated equal values, so the collector updates
            // the visibility flag and the two int states only on real changes.
            4 -> snapshotFlow(ListStateSnapshot(b as LazyListState, 1)).distinctUntilChanged()
                .collect(ScrollVisibilityCollector(c as MutableState<Boolean>, a as MutableIntState, d as MutableIntState))
            5 -> {
                val viewModel = b as MilestonesViewModel
                // Same pattern as branch 3, but without clearing a pending event. The collector
                // also receives the activity and the state held in d.
                viewModel.events.collect(
                    EventCollector(1, c as Activity, viewModel, a as MilestonesScreenHost, d as MutableState<*>)
                )
            }
            6 -> {
                val viewModel = a as HomeViewModel
                try {
                    val api = viewModel.api
                    val application = viewModel.application
                    // Gathers the token and device identifiers first. The string in d goes in as
                    // the last argument of the verification call.
                    val idToken = HomeViewModel.fetchIdToken(viewModel)
                    val deviceId = DeviceInfo.getDeviceId(viewModel.getPreferences(), null)
                    val deviceToken = DeviceInfo.getDeviceToken(viewModel.getPreferences())
                    val response = (api as ApiRepository).verifyAd(application, idToken, deviceId, deviceToken, d as String)
                    // Turns a non-success status into an exception, so it takes the same failure
                    // path below as network errors.
                    if (response.optString("status") != "success") {
                        throw IllegalStateException("Ad verification was rejected")
                    }
                    val rewardToken = response.optString("token")
                    // A pending daily bonus takes precedence over a pending task.
                    val dailyBonus = viewModel.pendingDailyBonus
                    if (dailyBonus != null) {
                        // The pending value is cleared before the claim is launched, so a later
                        // verification cannot claim the same bonus twice. The claim runs in
                        // viewModelScope and outlives this coroutine. Only one reward is granted
                        // per verification: if a bonus and a task are both pending, the task stays
                        // pending.
                        viewModel.pendingDailyBonus = null
                        viewModel.viewModelScope.launch(
                            block = ClaimDailyBonusTask(viewModel, dailyBonus.toInt(), rewardToken)
                        )
                        return
                    }
                    val taskId = viewModel.pendingTaskId
                    if (taskId != null) {
                        viewModel.pendingTaskId = null
                        // Same clear-then-launch step for a pending task. If nothing is pending,
                        // the reward token goes unused.
                        viewModel.viewModelScope.launch(block = CompleteTaskCoroutine(viewModel, taskId, rewardToken))
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that stopping the coroutine is not reported to
                    // the user as a failed verification.
                    throw e
                } catch (e: Exception) {
                    // Any other failure, including the rejected status above, reports through
                    // onAdVerificationFailed and emits a message event.
                    viewModel.onAdVerificationFailed()
                    viewModel.events.emit(HomeMessageEvent("Ad verification failed. Please try again."))
                }
            }
            7 -> {
                val viewModel = a as HomeViewModel
                val application = viewModel.application
                val idToken = HomeViewModel.fetchIdToken(viewModel)
                val api = viewModel.api
                val deviceId = DeviceInfo.getDeviceId(viewModel.getPreferences(), null)
                val deviceToken = DeviceInfo.getDeviceToken(viewModel.getPreferences())
                // Reads the VPN and proxy flags from stored preferences. Each defaults to false
                // when it was never written.
                val isVpn = viewModel.getPreferences().getBoolean("isVpn", false)
                val isSslProxy = viewModel.getPreferences().getBoolean("isSslProxy", false)
                val config = AdPolicy.fetchAdsConfig(
                    application, api, deviceId, deviceToken, isVpn, isSslProxy, false, idToken
                )
                viewModel.adsConfig = config
                // The rewarded ad loads when either reward placement is ready. Otherwise it loads
                // only when the home-open placement is ready and typed rewarded. Example: with
                // only homeScreenOpen ready and adType "Rewarded", the ad loads, because the type
                // match ignores case. With adType "interstitial" in the same setup, the rewarded
                // ad is cleared and its state is reset to Idle.
                if (!AdPolicy.isPlacementReady(config, "dailyBonusClaim") &&
                    !AdPolicy.isPlacementReady(config, "oneStepTaskComplete")
                ) {
                    val adType = AdPolicy.findPlacement(config, "homeScreenOpen")?.adType
                    if (adType != null && adType.equals("rewarded", ignoreCase = true) &&
                        AdPolicy.isPlacementReady(config, "homeScreenOpen")
                    ) {
                        viewModel.loadRewardedAd()
                    } else {
                        viewModel.rewardedAd = null
                        viewModel.rewardedAdState.value = AdLoadState.Idle
                    }
                } else {
                    viewModel.loadRewardedAd()
                }
                // Looks up the same home-open placement again, this time for the interstitial. A
                // given type string passes only one of the two type checks.
                val adType = AdPolicy.findPlacement(config, "homeScreenOpen")?.adType
                if (adType != null && adType.equals("interstitial", ignoreCase = true) &&
                    AdPolicy.isPlacementReady(config, "homeScreenOpen")
                ) {
                    viewModel.loadInterstitialAd()
                } else {
                    viewModel.interstitialAd = null
                    viewModel.interstitialAdState.value = AdLoadState.Idle
                }
                // A pending action is processed only when a config came back non-null.
                if (config != null) {
                    val pendingAction = d as String?
                    if (pendingAction != null) {
                        viewModel.processPendingAction(pendingAction)
                    }
                }
            }
            8 -> {
                val viewModel = d as LoginViewModel
                val context = viewModel.context
                val uiState = viewModel.uiState
                var referral = a as String
                // A blank argument falls back to the stored referral code. A missing entry becomes
                // an empty string.
                if (referral.isBlank()) {
                    referral = viewModel.getPreferences().getString("pending_referral_code", "") ?: ""
                }
                // Uses Locale.ROOT so the casing does not depend on the device language. For
                // example, " ab12 " becomes "AB12".
                val referralCode = referral.trim().uppercase(Locale.ROOT)
                val body = JSONObject()
                body.put("idToken", viewModel.idToken)
                body.put("deviceID", viewModel.deviceId)
                body.put("deviceToken", viewModel.deviceToken)
                body.put("fcmToken", viewModel.fcmToken)
                body.put("name", viewModel.name)
                body.put("email", viewModel.email)
                body.put("photo", viewModel.photo)
                body.put("isVpn", viewModel.getPreferences().getBoolean("isVpn", false))
                body.put("isSslProxy", viewModel.getPreferences().getBoolean("isSslProxy", false))
                body.put("referralCode", referralCode)
                val response: JSONObject
                try {
                    response = ApiClient.postJson(context, viewModel.loginEndpoint, body)
                    if (response.optString("status") != "success") {
                        val message = response.optString("message", "Login failed")
                        val code = response.optString("code")
                        val statusCode = response.optInt("statusCode", 0)
                        // Detects deletion by code or by message text. This check runs before the
                        // limit case, so a response matching both is shown as deleted. Example: an
                        // empty code with the message "Account scheduled for deletion" still
                        // counts as deleted.
                        val accountDeleted = code == "ACCOUNT_DELETED" ||
                            code == "ACCOUNT_DELETION_PENDING" ||
                            message.contains("permanently deleted", ignoreCase = true) ||
                            message.contains("account deleted", ignoreCase = true) ||
                            message.contains("scheduled for deletion", ignoreCase = true)
                        val limitReached = code == "DEVICE_ACCOUNT_LIMIT_EXCEEDED" ||
                            message.contains("Maximum account", ignoreCase = true) ||
                            message.contains("limit reached", ignoreCase = true)
                        if (accountDeleted) {
                            // Prefer the server's account details, falling back to the signed-in profile.
                            val account = response.optJSONObject("account")
                            // Each field uses the server's value unless it is missing or blank. In
                            // that case the view model's own value is used.
                            val name = account?.optString("name")?.takeUnless { it.isBlank() } ?: viewModel.name
                            val email = account?.optString("email")?.takeUnless { it.isBlank() } ?: viewModel.email
                            val photo = account?.optString("photo")?.takeUnless { it.isBlank() } ?: viewModel.photo
                            uiState.value = AccountDeleted(message, AccountInfo(name, email, photo))
                            return
                        }
                        if (limitReached) {
                            // Defaults to 1 when the server omits the field.
                            val maxAccounts = response.optInt("maxAccounts", 1)
                            val accounts = ArrayList<AccountInfo>()
                            val array = response.optJSONArray("existingAccounts")
                            if (array != null) {
                                for (i in 0 until array.length()) {
                                    val item = array.optJSONObject(i)
                                    if (item != null) {
                                        // optString uses its fallback only when the key is absent,
                                        // so a name that is present but empty stays empty. A blank
                                        // photo becomes null.
                                        val name = item.optString("name", "Registered User")
                                        val email = item.optString("email", "")
                                        val photo = item.optString("photo").takeUnless { it.isBlank() }
                                        accounts.add(AccountInfo(name, email, photo))
                                    }
                                }
                            }
                            uiState.value = AccountLimitReached(maxAccounts, message, accounts)
                            return
                        }
                        // Reached only when neither case above matched. A 429 status replaces the
                        // server message with a fixed hint to wait.
                        if (statusCode == 429) {
                            uiState.value = LoginError("Too many attempts. Please wait a minute and try again.")
                            return
                        }
                        uiState.value = LoginError(message)
                        return
                    }
                    // Runs only on success. It stores the token, removes the used referral code so
                    // it is not sent again, and marks the tutorial done under both key spellings.
                    DeviceInfo.saveIdToken(viewModel.getPreferences(), viewModel.idToken)
                    viewModel.getPreferences().edit().remove("pending_referral_code")
                        .putBoolean("isTutorialCompleted", true)
                        .putBoolean("tutorial_completed", true).apply()
                } catch (e: CancellationException) {
                    return
                } catch (e: Exception) {
                    uiState.value = LoginError(
                        e.message ?: "Network connection issue. Please check your internet connection."
                    )
                    return
                }
                try {
                    // Writes the same tutorial flags, and clears the logged-out flag, in the
                    // separately named preference file. Any error here is swallowed.
                    context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
                        .putBoolean("tutorial_completed", true)
                        .putBoolean("isTutorialCompleted", true)
                        .putBoolean("user_has_logged_out", false).apply()
                } catch (e: Throwable) {
                    // Failing to store these flags does not stop the login.
                }
                try {
                    val isNewUser = response.optString("action").equals("register", ignoreCase = true) ||
                        response.optBoolean("isNewUser", false)
                    // A missing, zero or negative bonus becomes 150. For example, a server value
                    // of 200 is kept, while 0 becomes 150.
                    var signupBonus = response.optInt("signupBonus", 0)
                    if (signupBonus <= 0) {
                        signupBonus = 150
                    }
                    // Stores the bonus only for new users. A new user is detected by the action
                    // "register" in any case, or by the isNewUser flag.
                    if (isNewUser) {
                        viewModel.getPreferences().edit().putInt("pending_signup_bonus", signupBonus).apply()
                    }
                    // LoginSuccess is set only after the bonus has been stored.
                    uiState.value = LoginSuccess
                } catch (e: CancellationException) {
                    return
                } catch (e: Exception) {
                    uiState.value = LoginError(
                        e.message ?: "Network connection issue. Please check your internet connection."
                    )
                }
            }
            9 -> {
                val viewModel = a as MilestonesViewModel
                // Same loading sequence as the home branch. Because idToken is passed by name,
                // fetchAdsConfig's parameter that the other branches pass as false keeps its
                // default here.
                val idToken = MilestonesViewModel.fetchIdToken(viewModel)
                val application = viewModel.application
                val api = viewModel.api
                val deviceId = DeviceInfo.getDeviceId(viewModel.getPreferences(), null)
                val deviceToken = DeviceInfo.getDeviceToken(viewModel.getPreferences())
                val isVpn = viewModel.getPreferences().getBoolean("isVpn", false)
                val isSslProxy = viewModel.getPreferences().getBoolean("isSslProxy", false)
                viewModel.adsConfig = AdPolicy.fetchAdsConfig(
                    application, api, deviceId, deviceToken, isVpn, isSslProxy, idToken = idToken
                )
                val adType = AdPolicy.findPlacement(viewModel.adsConfig, "milestonesScreenOpen")?.adType
                // The screen-open placement wins when it is an interstitial and ready. Otherwise
                // the claim placement is tried, and if neither qualifies the interstitial is
                // cleared. Unlike the home branch, no load state is reset here.
                if (adType == null || !adType.equals("interstitial", ignoreCase = true) ||
                    !AdPolicy.isPlacementReady(viewModel.adsConfig, "milestonesScreenOpen")
                ) {
                    val claimAdType = AdPolicy.findPlacement(viewModel.adsConfig, "milestoneClaim")?.adType
                    if (claimAdType != null && claimAdType.equals("interstitial", ignoreCase = true) &&
                        AdPolicy.isPlacementReady(viewModel.adsConfig, "milestoneClaim")
                    ) {
                        viewModel.loadInterstitialAd()
                    } else {
                        viewModel.interstitialAd = null
                    }
                } else {
                    viewModel.loadInterstitialAd()
                }
                // Keeps a rewarded ad only when the claim placement is both server-rewarded and
                // ready.
                if (AdPolicy.isServerRewarded(viewModel.adsConfig, "milestoneClaim") &&
                    AdPolicy.isPlacementReady(viewModel.adsConfig, "milestoneClaim")
                ) {
                    viewModel.loadRewardedAd()
                } else {
                    viewModel.rewardedAd = null
                }
                // Processed without checking the fetched config, unlike the home branch.
                val pendingAction = d as String?
                if (pendingAction != null) {
                    viewModel.processPendingAction(pendingAction)
                }
            }
            // Branch 10 runs in its own method below.
            10 -> alpha()
            else -> {
                val viewModel = a as WalletViewModel
                val application = viewModel.application
                // Fetches the token on the IO dispatcher, as alpha() does, instead of through the
                // static fetchIdToken helper used by the home and milestones branches.
                val idToken = withContext(Dispatchers.IO, FetchIdTokenTask(false, viewModel, 6))
                val api = viewModel.api
                val deviceId = DeviceInfo.getDeviceId(viewModel.getPreferences(), null)
                val deviceToken = DeviceInfo.getDeviceToken(viewModel.getPreferences())
                val isVpn = viewModel.getPreferences().getBoolean("isVpn", false)
                val isSslProxy = viewModel.getPreferences().getBoolean("isSslProxy", false)
                viewModel.adsConfig = AdPolicy.fetchAdsConfig(
                    application, api, deviceId, deviceToken, isVpn, isSslProxy, false, idToken
                )
                // One screen ad serves both placements. It loads when either placement is ready;
                // otherwise it is cleared and its state set to Idle.
                if (!AdPolicy.isPlacementReady(viewModel.adsConfig, "walletScreenOpen") &&
                    !AdPolicy.isPlacementReady(viewModel.adsConfig, "withdrawRequest")
                ) {
                    viewModel.screenAd = null
                    viewModel.screenAdState.value = AdLoadState.Idle
                } else {
                    viewModel.loadScreenAd()
                }
                val pendingAction = d as String?
                if (pendingAction != null) {
                    viewModel.processPendingAction(pendingAction)
                }
            }
        }
    }

    // Reports an error unless the server confirms the inbox action.
    private suspend fun alpha() {
        val viewModel = d as NotificationCenterViewModel
        try {
            val application = viewModel.application
            val api = viewModel.api
            // Gathers identifiers the same way as the ad-loading branches, here for the inbox
            // call.
            val idToken = withContext(Dispatchers.IO, FetchIdTokenTask(false, viewModel, 1))
            val deviceId = DeviceInfo.getDeviceId(viewModel.getPreferences(), null)
            val deviceToken = DeviceInfo.getDeviceToken(viewModel.getPreferences())
            val isVpn = viewModel.getPreferences().getBoolean("isVpn", false)
            val isSslProxy = viewModel.getPreferences().getBoolean("isSslProxy", false)
            val response = (api as ApiRepository).performInboxAction(
                application, idToken, deviceId, deviceToken, isVpn, isSslProxy
            )
            // Only failure is reported. A successful response leaves the error flag as it was.
            if (response.status != "success") {
                viewModel.setError(true)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation propagates instead of being shown as an error.
            throw e
        } catch (e: Exception) {
            viewModel.setError(true)
        }
    }
}
