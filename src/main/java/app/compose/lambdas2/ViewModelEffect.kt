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
import app.config.ConfigHelper
import app.ads.AdPolicy
import app.model.EntryMarker
import app.state.AdLoadState as AdUiState
import app.state.TransactionErrorResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

internal suspend fun signInWithGoogleEffect(
    ctx: Context,
    vm: LoginViewModel,
    onSuccess: () -> Unit,
    isProcessing: MutableState<Boolean>,
    extra: MutableState<String>
) {
    isProcessing.value = true
    // isProcessing is reset only through this callback.
    signInWithGoogle(ctx, vm, extra.value, onSuccess) { isProcessing.value = false }
}

internal suspend fun prefetchOfferIcons(
    context: Context,
    firstUrls: List<String>,
    secondUrls: List<String>
) {
    // The first list has priority: with 10 and 5 URLs, all 10 first URLs and only 2 second URLs
    // are prefetched.
    val urlsToPrefetch = (firstUrls + secondUrls).take(12)
    if (urlsToPrefetch.isNotEmpty()) {
        val loader = Coil.imageLoader(context)
        withContext(Dispatchers.IO) {
            // enqueue does not wait for downloads, so this returns once every request is queued.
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

internal suspend fun <T> ProduceStateScope<T>.repeatOnLifecycleEffect(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    context: CoroutineContext,
    flow: Flow<T>
) {
    // Fails fast on INITIALIZED, the same state repeatOnLifecycle itself rejects.
    require(minActiveState != Lifecycle.State.INITIALIZED) {
        "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
    }
    // A destroyed lifecycle never becomes active again, so there is nothing to collect and the
    // state keeps its current value.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    coroutineScope {
        // Collection starts each time the lifecycle reaches minActiveState and is cancelled when
        // it drops below, so the state holds the last emitted value while inactive.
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
    val app = viewModel.app
    val sessionId = viewModel.readSessionId()
    viewModel.adsConfig = AdPolicy.fetchAdsConfig(
        app,
        viewModel.api,
        ConfigHelper.deviceId(viewModel.prefs, null),
        ConfigHelper.sessionId(viewModel.prefs),
        viewModel.prefs.getBoolean("isVpn", false),
        viewModel.prefs.getBoolean("isSslProxy", false),
        false,
        sessionId
    )
    // Placements are checked in order, and the first ready interstitial triggers a single load.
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
        // No ready interstitial placement clears any previous ad and resets the state to Idle.
        viewModel.interstitialAd = null
        viewModel.mutableAdState.value = AdUiState.Idle
    }
    // A null placement loads or clears the ad without showing it.
    placement?.let { viewModel.showInterstitial(it) }
}

internal suspend fun completeFirebaseSignIn(
    viewModel: LoginViewModel,
    extra: String
) {
    val uiState = viewModel.mutableUiState
    try {
        val user = viewModel.auth.currentUser
        if (user == null) {
            uiState.value = TransactionErrorResult("Sign-in failed. User is null.")
            return
        }
        // Passing true forces a fresh token instead of a cached one.
        val idTokenResult = user.getIdToken(true).await()
        // A missing token is stored and saved as an empty string.
        val idToken = idTokenResult.token ?: ""
        viewModel.idToken = idToken
        viewModel.displayName = user.displayName ?: "Acme User"
        viewModel.email = user.email ?: ""
        viewModel.photoUrl = user.photoUrl?.toString() ?: ""
        ConfigHelper.saveToken(viewModel.prefs, idToken)
        viewModel.fcmToken = viewModel.getFcmToken(1)
        // Launched in viewModelScope so the offer sync is not cancelled with the caller's scope.
        viewModel.viewModelScope.launch {
            viewModel.completeOfferSync(extra)
        }
    } catch (_: CancellationException) {
        return
    } catch (error: Exception) {
        uiState.value = TransactionErrorResult(
            error.message ?: "Sign-in failed. Please try again."
        )
    }
}

internal suspend fun refreshNotifications(
    viewModel: NotificationCenterViewModel,
    actionId: String
) {
    try {
        val app = viewModel.app
        val api = viewModel.api
        val sessionId = withContext(Dispatchers.IO) { viewModel.readSessionId(false) }
        val response = api.markAllNotificationsRead(
            app,
            sessionId,
            ConfigHelper.deviceId(viewModel.prefs, null),
            ConfigHelper.sessionId(viewModel.prefs),
            actionId,
            viewModel.prefs.getBoolean("isVpn", false),
            viewModel.prefs.getBoolean("isSslProxy", false)
        )
        // A non-success status and any exception below both trigger the same refresh.
        if (response.status != "success") {
            viewModel.refresh(true)
        }
    } catch (_: Exception) {
        viewModel.refresh(true)
    }
}

internal suspend fun refreshRedeemState(
    viewModel: RedeemViewModel,
    placement: String?
) {
    val app = viewModel.app
    val sessionId = withContext(Dispatchers.IO) { viewModel.readSessionId(false) }
    viewModel.adsConfig = AdPolicy.fetchAdsConfig(
        app,
        viewModel.api,
        ConfigHelper.deviceId(viewModel.prefs, null),
        ConfigHelper.sessionId(viewModel.prefs),
        viewModel.prefs.getBoolean("isVpn", false),
        viewModel.prefs.getBoolean("isSslProxy", false),
        false,
        sessionId
    )
    // Either ready placement is enough to load the ad.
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
        val app = viewModel.app
        val deviceId = ConfigHelper.deviceId(viewModel.prefs, null)
        val sessionId = ConfigHelper.sessionId(viewModel.prefs)
        val userId = ConfigHelper.userId(viewModel.prefs)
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
        // Stored under "all", the same filter value passed to the request.
        viewModel.offerwallCache.put("all", response)
    } catch (_: Exception) {
        // failures are ignored, the splash screen goes on without cached offers
    }
}

internal suspend fun processEntries(
    value: Any?,
    entries: List<Any?>,
    results: ArrayList<EntryMarker>
): Any? {
    var current = value
    for (entry in entries) {
        // Every entry must be an EntryStep or the cast throws; an empty list returns value
        // unchanged.
        val step = entry as EntryStep
        if (step.accepts(current)) {
            results.add(EntryMarker(1, null))
            // Each accepted step gets one marker, and its output becomes the input of the next
            // step.
            current = step.apply(current)
        }
    }
    return current
}
