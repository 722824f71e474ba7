/*
 * Holds the bodies of suspending tasks that receive three untyped values (owner, item, extra) and
 * cast the one each task needs. The notification tasks wait, then advance a queue by moving its
 * next pending entry into the current state. cycleGoalFlip steps an animation state through timed
 * phases, then clears pending rewards through the HomeViewModel owner. The remaining tasks attach
 * a network callback to a producer and detach it on close, copy flow values into produced state,
 * or complete a task either through a rewarded ad or directly.
 */
package app.compose.lambdas

import android.net.Uri
import android.view.InputEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import app.ads.FlowSource
import app.ads.NetworkStateCallback
import app.ads.AdPolicy.fetchAdsConfig
import app.ads.AdPolicy.isServerRewarded
import app.config.DeviceIdentity
import cache.CacheScope as RefreshTarget
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.compose.viewmodel.SupportViewModel
import home.AnimationRestartAction
import measurement.MeasurementClient
import app.state.CompleteTaskCoroutine
import app.state.ErrorMessageState
import app.state.ShowRewardedAdEvent as ShowRewardedAd
import app.ui.support.TicketEventCollector
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext
import androidx.lifecycle.viewModelScope

/**
 * Each method casts owner or item itself; a null item makes the notify tasks return early, while a
 * value of the wrong type throws ClassCastException.
 */
class CoroutineTask(private val owner: Any?, private val item: Any?, private val extra: Any?) {

  suspend fun autoClearNotify(queue: NotifyQueue) {
    val current = item as CuteNotifyModel? ?: return
    // A zero or negative duration leaves the notification shown, and this task does not advance
    // the queue.
    if (current.autoDismissMs <= 0L) {
      return
    }
    delay(current.autoDismissMs)
    // removeFirstOrNull gives null when nothing is pending, so the last notification is cleared
    // instead of replaced.
    queue.current.value = queue.pending.removeFirstOrNull()
  }

  suspend fun autoClearCard(queue: NotifyQueue2) {
    val current = item as EnterpriseNotifyMessage? ?: return
    // Cards use a fixed three-second display rather than a duration taken from the item.
    delay(3_000L)
    queue.current.value = queue.pending.removeFirstOrNull()
  }

  suspend fun cycleGoalFlip(
    mutableState: MutableState<Int?>,
    mutableState2: MutableState<AnimationRestartAction>,
  ) {
    val pendingReward = mutableState.value ?: return
    // Null and -1 both skip the sequence; any other value runs the phases, about 4880 ms in all
    // (980 + 2800 + 1100).
    if (pendingReward != -1) {
      mutableState2.value = AnimationRestartAction.CENTERING
      delay(980L)
      mutableState2.value = AnimationRestartAction.FLIPPED
      delay(2_800L)
      mutableState2.value = AnimationRestartAction.RETURNING
      delay(1_100L)
      mutableState2.value = AnimationRestartAction.IDLE
      // The reward marker is cleared only after the animation returns to IDLE.
      mutableState.value = null
      val vm = owner as HomeViewModel
      val rewardCount = vm.pendingRewardCount
      // The count is read once and zeroed before the repository call, so the repository and the
      // refresh use the value read here.
      if (rewardCount > 0) {
        vm.pendingRewardCount = 0
        vm.repository.clearPendingRewards(rewardCount)
        vm.cache.notificationSummary.tryEmit(RefreshTarget.ALL)
      }
    }
  }

  suspend fun collectTickets(
    viewModel: SupportViewModel,
    mutableState: NotifyQueue2,
    mutableState2: MutableState<Boolean>,
  ) {
    // A shared flow never completes, so this collects until the scope is cancelled.
    viewModel.events.collect(TicketEventCollector(0, mutableState, mutableState2))
  }

  suspend fun registerAttribution(
    client: MeasurementClient,
    uri: Uri,
    inputEvent: InputEvent,
  ) {
    client.measurementManager.registerAttributionSource(uri, inputEvent)
  }

  suspend fun pollFlow(
    source: FlowSource,
    producerScope: ProducerScope<app.ads.ConnectivityState>,
  ) {
    val networkStateCallback = NetworkStateCallback(producerScope)
    source.connectivity.registerDefaultNetworkCallback(
      networkStateCallback
    )
    // awaitClose suspends until the producer channel is closed or cancelled, then unregisters the
    // callback registered above.
    producerScope.awaitClose { source.connectivity.unregisterNetworkCallback(networkStateCallback) }
  }

  suspend fun watchNetwork(viewModel: HomeViewModel, action: String) {
    val app = viewModel.appContext
    val prefs = viewModel.getPrefs()
    // A null result leaves viewModel.adsConfig unchanged, so the check below uses the
    // configuration already held.
    fetchAdsConfig(
      app,
      viewModel.apiSource,
      DeviceIdentity.getOrCreateDeviceId(prefs, null),
      DeviceIdentity.getOrCreateDeviceToken(prefs),
      prefs.getBoolean("isVpn", false),
      prefs.getBoolean("isSslProxy", false),
      null
    )?.let { ads -> viewModel.adsConfig = ads }
    val cfg = viewModel.adsConfig
    // When the server grants the reward, completion goes through the ad: with no ad loaded the
    // user sees an error and a load starts, otherwise the task id is stored and the show event is
    // emitted.
    if (isServerRewarded(cfg, "oneStepTaskComplete")) {
      if (viewModel.rewardedAd == null) {
        viewModel.events.emit(ErrorMessageState("Rewarded ad is loading. Try again shortly."))
        viewModel.loadRewardedAd()
        return
      }
      viewModel.pendingTaskId = action
      viewModel.events.emit(ShowRewardedAd)
      return
    }
    // Direct completion runs in viewModelScope, so it is not tied to the caller's coroutine.
    viewModel.viewModelScope.launch {
      CompleteTaskCoroutine(viewModel, action).run()
    }
  }

  suspend fun scopedLaunch(
    coroutineContext: CoroutineContext,
    flow: Flow<Any>,
    producerScope: ProduceStateScope<Any?>,
  ) {
    // With no context given, the flow is collected in the caller's context without a withContext
    // switch.
    if (coroutineContext == EmptyCoroutineContext) {
      flow.collect {
        producerScope.value = it
      }
    } else {
      withContext(coroutineContext) {
        flow.collect {
          producerScope.value = it
        }
      }
    }
  }
}
