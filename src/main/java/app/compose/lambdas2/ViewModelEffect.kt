/*
 * Runs the coroutine work that screens and view models start for Google sign-in, ad setup,
 * notification reads, image prefetch and splash offer caching. Sign-in goes from submitLogin
 * through signInWithGoogleEffect to signInWithGoogle, which picks the Play services client or the
 * browser flow. completeFirebaseSignIn later copies the signed-in Firebase user into the
 * LoginViewModel and starts the backend sync. The ad helpers fetch the ads config with the device
 * ID, device token and the stored isVpn and isSslProxy flags, then load or clear the interstitial
 * from placement readiness. ViewModelEffect wraps three of the helpers as a suspend lambda chosen
 * by its kind.
 */
package app.compose.lambdas2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.compose.viewmodel.LoginViewModel
import com.privolia.app.compose.viewmodel.NotificationCenterViewModel
import com.privolia.app.compose.viewmodel.RedeemViewModel
import com.privolia.app.compose.viewmodel.SplashViewModel
import app.config.DeviceIdentity
import app.ads.AdPolicy
import app.state.AdLoadState as AdUiState
import app.state.TransactionErrorResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import app.config.CoreLocals
import app.state.syncUser
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Sets the progress flag before sign-in starts, and only the onDone lambda clears it. onSuccess is
 * passed in the startClient position, so when Play services are available onSuccess runs and the
 * flag stays true here. extra is forwarded as the referral code.
 */
internal suspend fun signInWithGoogleEffect(
    ctx: Context,
    vm: LoginViewModel,
    onSuccess: () -> Unit,
    isProcessing: MutableState<Boolean>,
    extra: MutableState<String>
) {
    isProcessing.value = true
    signInWithGoogle(ctx, vm, extra.value, onSuccess) { isProcessing.value = false }
}

/**
 * The terms sheet's agree (LoginSubmitAction): the sheet closes and the Google sign-in starts with
 * the referral code of the sheet's field.
 */
internal suspend fun submitLogin(
    context: Context,
    viewModel: LoginViewModel,
    onDone: () -> Unit,
    showSheet: MutableState<Boolean>,
    emailState: MutableState<String>,
    isLoadingState: MutableState<Boolean>
) {
    showSheet.value = false
    signInWithGoogleEffect(context, viewModel, onDone, isLoadingState, emailState)
}

/**
 * Starts the Google sign-in (the check of the activity's Google click): Play services' client
 * through [startClient] when Play services are available, else the browser flow. Without an
 * activity nothing can start, so [onDone] clears the progress and the error shows.
 */
internal fun signInWithGoogle(
    context: Context,
    viewModel: LoginViewModel,
    referralCode: String,
    startClient: () -> Unit,
    onDone: () -> Unit
) {
    val activity = CoreLocals.findActivity(context)
    if (activity == null) {
        onDone()
        viewModel.showError("Activity context not found.")
        return
    }
    // runCatching turns any failure of the availability check into false. An error there, or any
    // result other than SUCCESS, sends the user to the browser flow instead of the Play services
    // client.
    val googleApiAvailability = runCatching {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }.getOrDefault(false)
    if (googleApiAvailability) startClient() else launchBrowserSignIn(activity, viewModel, referralCode, onDone)
}

/**
 * Ends a sign-in that Firebase Auth completed by itself (the browser flow): the user's ID token and
 * profile, the saved token, the FCM token, then the backend sync with the referral code.
 */
internal suspend fun completeFirebaseSignIn(
    viewModel: LoginViewModel,
    extra: String
) {
    val uiState = viewModel.loginState
    try {
        val user = viewModel.auth.currentUser
        if (user == null) {
            uiState.value = TransactionErrorResult("Sign-in failed. User is null.")
            return
        }
        // getIdToken(true) forces a fresh token from the server rather than a cached one, and a
        // missing token is stored as an empty string.
        val idTokenResult = user.getIdToken(true).await()
        val idToken = idTokenResult.token ?: ""
        viewModel.idToken = idToken
        // Missing profile fields get fallbacks so later code never sees null: the display name
        // gets a fixed placeholder, and email and photo URL get empty strings.
        viewModel.displayName = user.displayName ?: "Acme User"
        viewModel.email = user.email ?: ""
        viewModel.photoUrl = user.photoUrl?.toString() ?: ""
        DeviceIdentity.saveIdToken(viewModel.preferences(), idToken)
        viewModel.fcmToken = viewModel.fetchFcmToken(1)
        // The sync runs in viewModelScope, so this function returns without waiting for it and the
        // sync is not cancelled with the caller's scope. Failures inside syncUser are not caught
        // by the surrounding try.
        viewModel.viewModelScope.launch {
            viewModel.syncUser(extra)
        }
    } catch (_: CancellationException) {
        return
    } catch (error: Exception) {
        uiState.value = TransactionErrorResult(
            error.message ?: "Sign-in failed. Please try again."
        )
    }
}

internal suspend fun prefetchOfferIcons(
    context: Context,
    firstUrls: List<String>,
    secondUrls: List<String>
) {
    // Caps the prefetch at 12 URLs, taking the first list first. With 10 and 5 URLs, all 10 of the
    // first and the first 2 of the second are requested.
    val urlsToPrefetch = (firstUrls + secondUrls).take(12)
    if (urlsToPrefetch.isNotEmpty()) {
        val loader = Coil.imageLoader(context)
        withContext(Dispatchers.IO) {
            // enqueue does not wait for the download, so this loop only queues the requests and
            // Coil fetches them in the background.
            urlsToPrefetch.forEach { url ->
                loader.enqueue(
                    ImageRequest.Builder(context)
                        .data(url)
                        .build()
                )
            }
        }
    }
}

/**
 * Feeds a flow into a produceState value only while the lifecycle is at least minActiveState,
 * collecting on the given context.
 */
internal suspend fun <T> ProduceStateScope<T>.repeatOnLifecycleEffect(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    context: CoroutineContext,
    flow: Flow<T>
) {
    // require throws IllegalArgumentException for INITIALIZED, the same rule repeatOnLifecycle
    // itself keeps.
    require(minActiveState != Lifecycle.State.INITIALIZED) {
        "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
    }
    // A destroyed lifecycle never becomes active again, so the function returns without collecting
    // and the state keeps its initial value.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    coroutineScope {
        // repeatOnLifecycle starts a new collection each time the lifecycle reaches minActiveState
        // and cancels it when the lifecycle falls below. It suspends until the lifecycle is
        // destroyed.
        lifecycle.repeatOnLifecycle(minActiveState) {
            withContext(context) {
                flow.collect { this@repeatOnLifecycleEffect.value = it }
            }
        }
    }
}

internal suspend fun trackEarnOpen(
    viewModel: EarnViewModel,
    placement: String?
) {
    val app = viewModel.getApplication<android.app.Application>()
    // The session ID is what loadInBackground returns, or an empty string when that is null.
    val sessionId = viewModel.loadInBackground().orEmpty()
    viewModel.adsConfig = AdPolicy.fetchAdsConfig(
        app,
        viewModel.api,
        DeviceIdentity.getOrCreateDeviceId(viewModel.prefs, null),
        DeviceIdentity.getOrCreateDeviceToken(viewModel.prefs),
        viewModel.prefs.getBoolean("isVpn", false),
        viewModel.prefs.getBoolean("isSslProxy", false),
        false,
        sessionId
    )
    // Placements are checked in the order earnScreenOpen, earnTaskComplete, offerComplete. The
    // first whose adType contains "interstitial" and that is ready loads an interstitial. If none
    // qualifies, the ad is dropped and the state is reset to Idle.
    if (AdPolicy.findPlacement(viewModel.adsConfig, "earnScreenOpen")
            ?.adType
            ?.contains("interstitial") == true &&
        AdPolicy.isPlacementReady(viewModel.adsConfig, "earnScreenOpen")
    ) {
        viewModel.loadInterstitial()
    } else if (AdPolicy.findPlacement(viewModel.adsConfig, "earnTaskComplete")
            ?.adType
            ?.contains("interstitial") == true &&
        AdPolicy.isPlacementReady(viewModel.adsConfig, "earnTaskComplete")
    ) {
        viewModel.loadInterstitial()
    } else if (AdPolicy.findPlacement(viewModel.adsConfig, "offerComplete")
            ?.adType
            ?.contains("interstitial") == true &&
        AdPolicy.isPlacementReady(viewModel.adsConfig, "offerComplete")
    ) {
        viewModel.loadInterstitial()
    } else {
        viewModel.interstitialAd = null
        viewModel.mutableAdState.value = AdUiState.Idle
    }
    // A non-null placement then asks for the interstitial to be shown, whichever branch ran above.
    placement?.let { viewModel.showInterstitial(it) }
}

internal suspend fun refreshNotifications(
    viewModel: NotificationCenterViewModel,
    actionId: String
) {
    try {
        val app = viewModel.getApplication<android.app.Application>()
        val api = viewModel.api
        // Uses the current Firebase user's ID token without forcing a refresh as the session ID,
        // or an empty string when nobody is signed in.
        val sessionId = withContext(Dispatchers.IO) { FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.await()?.token.orEmpty() }
        val response = api.markNotificationRead(
            app,
            sessionId,
            DeviceIdentity.getOrCreateDeviceId(viewModel.preferences, null),
            DeviceIdentity.getOrCreateDeviceToken(viewModel.preferences),
            actionId,
            viewModel.preferences.getBoolean("isVpn", false),
            viewModel.preferences.getBoolean("isSslProxy", false)
        )
        // optString yields an empty string for a missing status, so any reply other than "success"
        // forces a refresh of the list.
        if (response.optString("status") != "success") {
            viewModel.refresh(true)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        viewModel.refresh(true)
    }
}

internal suspend fun refreshRedeemState(
    viewModel: RedeemViewModel,
    placement: String?
) {
    val app = viewModel.getApplication<android.app.Application>()
    val sessionId = withContext(Dispatchers.IO) { viewModel.fetchAuthToken(false) }
    viewModel.adsConfig = AdPolicy.fetchAdsConfig(
        app,
        viewModel.api,
        DeviceIdentity.getOrCreateDeviceId(viewModel.prefs, null),
        DeviceIdentity.getOrCreateDeviceToken(viewModel.prefs),
        viewModel.prefs.getBoolean("isVpn", false),
        viewModel.prefs.getBoolean("isSslProxy", false),
        false,
        sessionId
    )
    // Unlike the earn screen, only readiness matters here, not the ad type. An interstitial loads
    // if either redeemScreenOpen or withdrawRequest is ready.
    if (!AdPolicy.isPlacementReady(viewModel.adsConfig, "redeemScreenOpen") &&
        !AdPolicy.isPlacementReady(viewModel.adsConfig, "withdrawRequest")
    ) {
        viewModel.interstitialAd = null
        viewModel.adState.value = AdUiState.Idle
    } else {
        viewModel.loadInterstitialAd()
    }
    placement?.let { viewModel.requestInterstitial(it) }
}

internal suspend fun loadSplashOffers(
    viewModel: SplashViewModel
) {
    try {
        val app = viewModel.getApplication<android.app.Application>()
        val deviceId = DeviceIdentity.getOrCreateDeviceId(viewModel.prefs, null)
        val sessionId = DeviceIdentity.getOrCreateDeviceToken(viewModel.prefs)
        // The user ID sent to the offerwall call is the ID token saved at sign-in, and the device
        // token is passed as the session ID.
        val userId = DeviceIdentity.getIdToken(viewModel.prefs)
        val response = viewModel.api.getOfferwallData(
            app,
            userId,
            deviceId,
            sessionId,
            false,
            false,
            "all",
            false
        )
        // The response is cached under the "all" key, the same category passed to the request.
        viewModel.repository.putOfferwall("all", response)
    } catch (_: Exception) {
        // failures are ignored, the splash screen goes on without cached offers
    }
}

/**
 * The suspend block that the view models launch: kind 3 tracks the earn screen's opening, kind 6
 * refreshes the redeem screen's ads, and the one-argument form prefetches the splash offers.
 */
class ViewModelEffect(
    private val target: Any,
    private val placement: String? = null,
    private val unused: Any? = null,
    private val kind: Int = 0,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Kinds 3 and 6 pick the earn and redeem helpers. Every other kind, including the default 0,
     * runs the splash load. target must be the matching view model, or the cast throws
     * ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> trackEarnOpen(target as EarnViewModel, placement)
            6 -> refreshRedeemState(target as RedeemViewModel, placement)
            else -> loadSplashOffers(target as SplashViewModel)
        }
    }
}
