/*
 * Runs one of eighteen suspend effects chosen by a fixed index, taking two captured values and the
 * call argument as input. Most effects follow one of a few patterns: toggling a boolean state
 * after a delay, refreshing a view model and then flagging readiness, emitting a message-carrying
 * event into a view model's event stream, or forwarding a value to a client or runner. One effect
 * merges loaded offerwall providers into the live home state, the repository cache and a persisted
 * JSON copy. Another drains a channel for as many messages as a shared counter holds.
 */
package app.compose.lambdas2

import android.app.Activity
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.compose.viewmodel.NotificationCenterViewModel
import com.privolia.app.compose.viewmodel.OfferwallViewModel
import com.privolia.app.compose.viewmodel.RedeemViewModel
import com.privolia.app.compose.viewmodel.SupportViewModel
import com.privolia.app.compose.viewmodel.WalletViewModel
import com.privolia.app.models.MilestoneItem
import com.privolia.app.models.OfferwallProvider
import app.ui.home.HomeData
import app.ui.support.TicketEventCollector
import app.state.Failure as EarnError
import app.state.ShowRewardedAd
import app.state.ShowError
import app.state.MilestonesErrorEvent
import app.state.HomeLoadedState
import app.state.OfferwallState
import app.cache.HomeScreenCache
import app.toast.CardState
import app.compose.lambdas.NotifyQueue2
import app.menu.ActionModeComponentBuilder
import app.measurement.MeasurementClient
import app.topics.TopicsClient
import app.topicsapi.TopicsRequest
import app.store.InitializerScope
import app.tasks.TaskRunner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Suspend blocks launched from several screens; [caseIndex] selects which one runs.
 * Blocks 0 and 16 use the invocation argument as their receiver, the others ignore it.
 */
class ViewEffectLambda(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val caseIndex: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves firstArg null, so this form only works with blocks that read nothing but the call
     * argument and secondArg.
     */
    constructor(secondArg: Any?, caseIndex: Int) :
            this(null, secondArg, caseIndex)

    /**
     * The generic casts, such as MutableState<Boolean>, are unchecked because of erasure, so a
     * wrong type argument fails later at the use site, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        // The when's value is the block's result. Most branches give Unit, but branch 7 gives what
        // collect returns and branch 9 gives what fetch returns. A captured value of the wrong
        // type throws ClassCastException at its cast.
        return when (caseIndex) {
            0 -> {
                val pointerScope = p1 as PointerInputScope
                val focusManager = secondArg as FocusManager
                // detectTapGestures suspends for as long as the pointer scope lives, clearing
                // focus on every tap, so the branch's Unit is reached only when that scope ends.
                pointerScope.detectTapGestures(onTap = { focusManager.clearFocus() })
                Unit
            }
            1 -> {
                val visibleState = secondArg as MutableState<Boolean>
                // When disabled the flag is just cleared; if the coroutine is cancelled during the
                // delay below, the flag stays false.
                if (!(firstArg as HomeData).enabled) {
                    visibleState.value = false
                } else {
                    // Hide first, then show again after five seconds
                    visibleState.value = false
                    delay(5000L)
                    visibleState.value = true
                }
                Unit
            }
            2 -> {
                val viewModel = firstArg as NotificationCenterViewModel
                viewModel.refresh(false)
                // The 40 ms pause comes after refresh is called and before readiness is flagged;
                // cancellation during the pause leaves the flag false.
                delay(40L)
                val readyState = secondArg as MutableState<Boolean>
                readyState.value = true
                Unit
            }
            3 -> {
                val flow = firstArg as Flow<Any?>
                val producer = secondArg as ProduceStateScope<Any?>
                // Suspends until the flow completes, and each emission overwrites the produced
                // value, so the last one wins.
                flow.collect { producer.value = it }
                Unit
            }
            4 -> {
                val viewModel = firstArg as OfferwallViewModel
                val current = viewModel.state.value
                // Falls back to the "all" category when the current state is not an
                // OfferwallState, for example while still loading.
                viewModel.loadOfferwalls(if (current is OfferwallState) current.category else "all", false, false)
                delay(40L)
                val readyState = secondArg as MutableState<Boolean>
                readyState.value = true
                Unit
            }
            5 -> {
                val copiedState = secondArg as MutableState<Boolean>
                // Does nothing unless the flag is set. A null card state skips the message, but
                // the flag is still reset after two seconds.
                if (copiedState.value) {
                    val cardState = firstArg as CardState?
                    if (cardState != null) {
                        CardState.showMessage(cardState, "Link copied to clipboard!", NotifyQueue2.SUCCESS)
                    }
                    delay(2000L)
                    copiedState.value = false
                }
                Unit
            }
            6 -> {
                val viewModel = firstArg as SupportViewModel
                viewModel.refresh(false, false)
                delay(40L)
                val readyState = secondArg as MutableState<Boolean>
                readyState.value = true
                Unit
            }
            7 -> {
                val viewModel = firstArg as WalletViewModel
                val collector = TicketEventCollector(1, secondArg as Activity, viewModel)
                // Suspends while the stream is collected, handing each event to the collector
                // built with the activity and view model.
                viewModel.events.collect(collector)
            }
            8 -> {
                val client = firstArg as MeasurementClient
                client.manager.register(secondArg as Uri)
                Unit
            }
            9 -> {
                val client = firstArg as TopicsClient
                client.manager.fetch(secondArg as TopicsRequest)
            }
            10 -> {
                val events = (firstArg as EarnViewModel).events
                val event = EarnError(
                    "Failed to show interstitial ad: " + (secondArg as AdError).message
                )
                events.emit(event)
                Unit
            }
            11 -> {
                val homeViewModel = secondArg as HomeViewModel
                val repository = homeViewModel.repository
                val uiState = homeViewModel.uiState
                try {
                    val deferred = firstArg as Deferred<List<OfferwallProvider>?>
                    // If the deferred failed, await rethrows its exception, which the outer catch
                    // handles. A null list becomes an empty list below, so offerwalls is never
                    // null on this path.
                    val providers = deferred.await()
                    val offerwalls = providers?.filter { it.isRealOfferwall() } ?: emptyList()

                    // The live state is updated first, and only if it is already loaded. Of the
                    // arguments, only the offerwall list and the final number differ from the
                    // failure path below.
                    val current = uiState.value
                    if (current is HomeLoadedState) {
                        uiState.value = HomeLoadedState.copyWith(
                            current, 0L, 0, false, false, null, 0, false, null, null, offerwalls, 10485759
                        )
                    }

                    // The cached screen is rebuilt with every field copied except offerwalls, and
                    // only when a cache exists.
                    val cached = repository.getHomeScreen()
                    if (cached != null) {
                        val updated = HomeScreenCache(
                            cached.home,
                            cached.profile,
                            cached.leaderboard,
                            cached.oneStepTasks,
                            cached.count,
                            cached.enabled,
                            offerwalls
                        )
                        repository.setHomeScreen(updated)
                    }

                    // Write the filtered offerwalls into the persisted dashboard JSON; failures are ignored
                    try {
                        val cachedJson = homeViewModel.getPrefs().getString("persisted_home_dashboard_cache", null)
                        // A null or blank stored string skips the write, and malformed JSON throws
                        // a JSONException that the inner catch swallows, so earlier updates stand.
                        if (cachedJson != null && cachedJson.isNotBlank()) {
                            val dashboard = JSONObject(cachedJson)
                            val offerwallArray = JSONArray()
                            for (provider in offerwalls) {
                                val item = JSONObject()
                                // With org.json, putting a null value leaves that key out of the
                                // item.
                                item.put("id", provider.id)
                                item.put("name", provider.name)
                                item.put("nameColor", provider.nameColor)
                                item.put("slug", provider.slug)
                                item.put("logoUrl", provider.logoUrl)
                                item.put("integrationId", provider.integrationId)
                                item.put("type", provider.type)
                                item.put("description", provider.description)
                                item.put("status", provider.status)
                                item.put("networkPreset", provider.networkPreset)
                                item.put("callbackPath", provider.callbackPath)
                                item.put("icon", provider.icon)
                                item.put("iconUrl", provider.iconUrl)
                                item.put("imageUrl", provider.imageUrl)
                                item.put("targetCountries", provider.targetCountries)
                                offerwallArray.put(item)
                            }
                            // Replaces any existing offerwalls entry wholesale. Other dashboard
                            // keys are kept as parsed.
                            dashboard.put("offerwalls", offerwallArray)

                            // apply commits to memory at once and writes to disk asynchronously,
                            // without reporting failure.
                            homeViewModel.getPrefs().edit().putString("persisted_home_dashboard_cache", dashboard.toString()).apply()
                        }
                    } catch (ignored: Exception) {
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine stops as cancelled, not as a load
                    // failure. Any other failure, including one from the repository after the
                    // state was already updated, resets the state's offerwalls to null.
                    if (e is CancellationException) throw e
                    val current = uiState.value
                    if (current is HomeLoadedState) {
                        uiState.value = HomeLoadedState.copyWith(
                            current, 0L, 0, false, false, null, 0, false, null, null, null, 12582911
                        )
                    }
                }
                Unit
            }
            12 -> {
                val events = (firstArg as MilestonesViewModel).events
                // The milestone item travels in the event, so whoever handles it knows which item
                // the rewarded ad is for.
                val event = ShowRewardedAd(secondArg as MilestoneItem)
                events.emit(event)
                Unit
            }
            13 -> {
                val events = (firstArg as RedeemViewModel).events
                // Each ad error is turned into a text message by concatenating the SDK's message
                // onto a fixed prefix.
                val event = ShowError("Failed to load interstitial ad: " + (secondArg as LoadAdError).message)
                events.emit(event)
                Unit
            }
            14 -> {
                val events = (firstArg as RedeemViewModel).events
                val event = ShowError(
                    "Failed to show interstitial ad: " + (secondArg as AdError).message
                )
                events.emit(event)
                Unit
            }
            15 -> {
                // Emits into mutableEvents, not events like the other branches, carrying a
                // milestones error type.
                val events = (firstArg as WalletViewModel).mutableEvents
                val event = MilestonesErrorEvent(
                    "Failed to show interstitial ad: " + (secondArg as AdError).message
                )
                events.emit(event)
                Unit
            }
            16 -> {
                val initializerScope = p1 as InitializerScope
                val tasks = secondArg as List<Any?>
                // The initializer scope comes from the call argument, and the task list comes from
                // the captured value.
                TaskRunner.runAll(tasks, initializerScope)
                Unit
            }
            17 -> {
                val builder = secondArg as ActionModeComponentBuilder
                val remaining = builder.instance as AtomicInteger
                // Throws IllegalStateException if the count is zero or less, since the loop below
                // always receives at least once.
                check(remaining.get() > 0)
                // Receive and handle queued messages until the pending count drops to zero
                do {
                    (builder.scope as CoroutineScope).ensureActive()
                    // For a count of 3 the loop receives and handles three messages, decrementing
                    // to 2, 1, then 0. ensureActive throws between messages if the scope was
                    // cancelled, and receive suspends until a message arrives.
                    val consumer = builder.consumer as suspend (Any?) -> Any?
                    val channel = builder.channel as Channel<Any?>
                    consumer(channel.receive())
                } while (remaining.decrementAndGet() != 0)
                Unit
            }
            else -> {
                // Any index outside 0 to 17, negative ones included, lands here.
                val hapticFeedback = firstArg as HapticFeedback
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                val animatable = secondArg as Animatable<Float, AnimationVector1D>
                // A damping ratio of 0.5 is underdamped, so the value overshoots 1.0 before
                // settling. animateTo suspends until the spring settles or is interrupted.
                animatable.animateTo(1.0f, spring(0.5f, 400.0f))
                Unit
            }
        }
    }
}
