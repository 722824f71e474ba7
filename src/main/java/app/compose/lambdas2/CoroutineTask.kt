// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose.lambdas2

import android.content.Context
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.AndroidViewModel
import cache.CacheScope as RefreshTarget
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.compose.viewmodel.LoginViewModel
import com.privolia.app.compose.viewmodel.ProfileViewModel
import com.privolia.app.compose.viewmodel.PromoCodeViewModel
import com.privolia.app.models.CommonResponse
import device.DeviceUtils
import home.WheelEventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject
import promo.CachedTokenTask
import promo.ProfileTokenTask
import promo.PromoError
import promo.PromoLoading
import promo.PromoSuccess
import repository.ApiRepositoryImpl
import text.MessageUtils
import ui.HomeScreenController
import ui.ResultCallback
import wheel.SpinWheelPainter
import wheel.WheelDragCallback
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs one of several coroutine bodies, chosen by kind, so one suspend-lambda type can serve
 * sign-in, home event collection, wheel drag handling, event reporting, cancelling account
 * deletion and promo redemption. Each constructor fixes kind and spreads its arguments over the
 * shared untyped fields target, model, callback and state to state2. create rebuilds a fresh copy
 * by casting those fields back in the order the matching constructor expects. invoke goes through
 * create and then invokeSuspend, which starts runBody as a nested coroutine, and runBody
 * dispatches on kind to a run method that casts the fields back to the types stored. For kind 3,
 * target comes from the value passed to create rather than from a constructor.
 */
class CoroutineTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Kind 0 constructor; each argument lands in the field of the same name, which runSignIn reads
     * back.
     */
    constructor(
        context: Context,
        model: LoginViewModel,
        callback: Function0<*>,
        state: MutableState<Boolean>,
        state1: MutableState<Boolean>,
        state2: MutableState<String>,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        this.kind = 0
        this.target = context
        this.model = model
        this.callback = callback
        this.state = state
        this.state1 = state1
        this.state2 = state2
    }

    /**
     * Builds a new task of the same kind from this one's fields, with completion as its parent
     * continuation. The casts and argument order must mirror the matching constructor, because
     * several constructors store parameters under different field names. For kind 1, for example,
     * the constructor writes its state parameter to state1, so create passes state1 back in that
     * first state position.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val task = when (kind) {
            0 -> CoroutineTask(
                target as Context,
                model as LoginViewModel,
                callback as Function0<*>,
                state as MutableState<Boolean>,
                state1 as MutableState<Boolean>,
                state2 as MutableState<String>,
                continuation
            )
            1 -> CoroutineTask(
                model as HomeViewModel,
                callback as HomeScreenController,
                target as Context,
                state1 as MutableIntState,
                state2 as MutableIntState,
                state as MutableState<*>,
                continuation
            )
            2 -> CoroutineTask(
                model as HomeViewModel,
                callback as HomeScreenController,
                target as Context,
                state2 as MutableIntState,
                state as MutableState<*>,
                state1 as MutableState<*>,
                continuation
            )
            // value is the receiver the lambda is invoked on, the PointerInputScope that runDrag
            // later reads from target; this is the only branch that uses value.
            3 -> CoroutineTask(
                model as Path,
                callback as MutableIntState,
                state2 as MutableFloatState,
                state as MutableState<*>,
                state1 as MutableState<*>,
                continuation
            ).also { it.target = value }
            4 -> CoroutineTask(
                callback as HomeViewModel,
                state as String,
                state1 as String,
                state2 as String,
                continuation
            )
            // Kind 5 and every other remaining kind go through the four-argument constructor,
            // which keeps the view model in state1 and the second argument in state2; any kind
            // above 5 is rebuilt as 6.
            5 -> CoroutineTask(state1 as ProfileViewModel, state2 as ResultCallback, continuation, 5)
            else -> CoroutineTask(state1 as PromoCodeViewModel, state2 as String, continuation, 6)
        }
        return task as Continuation<Unit>
    }

    /**
     * Each call works on a fresh copy from create, so this instance's label and fields stay
     * untouched; p2 must be a Continuation or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * Two-label state machine. At label 0 it rethrows a failed start result, moves to label 1 and
     * starts runBody. If the body suspends, the suspended marker is returned and the body later
     * resumes this task, which re-enters at label 1 and returns the body's result or rethrows its
     * failure. Any other label throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // label is set before starting so that a resume arriving once the body has
                // suspended, possibly before this call returns, takes the label 1 branch.
                label = 1
                // Runs the body as a nested coroutine that resumes this one when it completes.
                val body: suspend () -> Any? = { runBody() }
                return body.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Selects which body runBody runs; fixed for the life of the instance.
     */
    private val kind: Int
    private var target: Any? = null
    /**
     * 0 before the body starts, 1 while waiting for it to complete.
     */
    private var label: Int = 0
    private var model: Any? = null
    private var callback: Any? = null
    private var state: Any? = null
    private var state1: Any? = null
    private var state2: Any? = null

    /**
     * Kind 1 constructor with rotated storage: state goes to state1, state1 to state2 and state2
     * to state, matching the reads in runHomeEvents.
     */
    constructor(
        model: HomeViewModel,
        callback: HomeScreenController,
        context: Context,
        state: MutableIntState,
        state1: MutableIntState,
        state2: MutableState<*>,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        this.kind = 1
        this.model = model
        this.callback = callback
        this.target = context
        this.state1 = state
        this.state2 = state1
        this.state = state2
    }

    /**
     * Kind 2 constructor, storing state in state2, state1 in state and state2 in state1.
     */
    constructor(
        model: HomeViewModel,
        callback: HomeScreenController,
        context: Context,
        state: MutableIntState,
        state1: MutableState<*>,
        state2: MutableState<*>,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        this.kind = 2
        this.model = model
        this.callback = callback
        this.target = context
        this.state2 = state
        this.state = state1
        this.state1 = state2
    }

    /**
     * Kind 3 constructor; target stays null here and is filled by create from the invoke receiver.
     */
    constructor(
        path: Path,
        state: MutableIntState,
        state1: MutableFloatState,
        state2: MutableState<*>,
        state3: MutableState<*>,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        this.kind = 3
        this.model = path
        this.callback = state
        this.state2 = state1
        this.state = state2
        this.state1 = state3
    }

    /**
     * Shared constructor for kinds 5 and 6; i supplies kind, and o is the result callback for kind
     * 5 or the promo code string for kind 6.
     */
    constructor(
        model: AndroidViewModel,
        o: Any?,
        continuation: Continuation<Any?>?,
        i: Int,
    ) : super(2, continuation) {
        this.kind = i
        this.state1 = model
        this.state2 = o
    }

    /**
     * Kind 4 constructor; the view model goes into callback and the three strings into state,
     * state1 and state2, which runTrackEvent sends in that order.
     */
    constructor(
        model: HomeViewModel,
        s1: String,
        s2: String,
        s3: String,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        this.kind = 4
        this.callback = model
        this.state = s1
        this.state1 = s2
        this.state2 = s3
    }

    /**
     * Any kind outside 0 to 5 falls through to promo redemption.
     */
    private suspend fun runBody(): Any? = when (kind) {
        0 -> runSignIn()
        1 -> runHomeEvents()
        2 -> runHomeEventsWithStates()
        3 -> runDrag()
        4 -> runTrackEvent()
        5 -> runCancelDelete()
        else -> runRedeemPromo()
    }

    /**
     * Clears the flag in state, waits 250 ms, sets the flag in state1, then starts sign-in with
     * the current text of state2, giving the BooleanCallback state1 as well.
     */
    private suspend fun runSignIn(): Any? {
        val state1 = this.state1 as MutableState<Boolean>

        val guideColor = this.state as MutableState<Boolean>
        run {
            guideColor.value = false
        }
        // The delay suspends, so cancelling the caller within these 250 ms stops the body before
        // state1 is set or sign-in starts.
        delay(250L)

        state1.value = true

        val context = this.target as Context
        val model = this.model as LoginViewModel
        val state2 = this.state2 as MutableState<String>
        val value = state2.value
        val callback = this.callback as Function0<*>
        signInWithGoogle(
            context,
            model,
            value,
            callback,
            BooleanCallback(state1, 8)
        )

        return Unit
    }

    /**
     * Collects the view model's event flow for as long as the coroutine runs, passing each event
     * to a WheelEventCollector built from the controller, context, both int states and the state
     * holder.
     */
    private suspend fun runHomeEvents(): Any? {
        val model = this.model as HomeViewModel
        val callback = this.callback as HomeScreenController
        val context = this.target as Context
        val state1 = this.state1 as MutableIntState
        val state2 = this.state2 as MutableIntState
        val state = this.state as MutableState<*>
        model.events.collect(WheelEventCollector(callback, context, state1, state2, state, model))
    }

    /**
     * Same collection as runHomeEvents, through the WheelEventCollector overload taking the view
     * model, one int state and two state holders.
     */
    private suspend fun runHomeEventsWithStates(): Any? {
        val model = this.model as HomeViewModel
        val callback = this.callback as HomeScreenController
        val context = this.target as Context
        val state2 = this.state2 as MutableIntState
        val state = this.state as MutableState<*>
        val state1 = this.state1 as MutableState<*>
        model.events.collect(WheelEventCollector(callback, context, model, state2, state, state1))
    }

    /**
     * target must hold the PointerInputScope set in create. Drag start goes to a SpinWheelPainter
     * and each drag movement to a WheelDragCallback, both sharing trailPath and deltaIndex;
     * detectDragGestures suspends while gestures are handled.
     */
    private suspend fun runDrag(): Any? {
        val gestureScope = this.target as PointerInputScope
        val trailPath = this.model as Path
        val deltaIndex = this.callback as MutableIntState
        gestureScope.detectDragGestures(
            onDragStart = SpinWheelPainter(trailPath, deltaIndex, 1),
            onDrag = WheelDragCallback(
                trailPath,
                deltaIndex,
                this.state2 as MutableFloatState,
                this.state as MutableState<*>,
                this.state1 as MutableState<*>
            )
        )
        return Unit
    }

    /**
     * Reports a home event with the strings from state, state1 and state2 plus device id and name
     * and the isVpn and isSslProxy preference flags, both defaulting to false.
     */
    private suspend fun runTrackEvent(): Any? {
        val model = this.callback as HomeViewModel
        try {
            val application = model.application
            val userToken = model.getAuthToken()
            // A blank auth token skips the report entirely.
            if (userToken.isBlank()) {
                return Unit
            }
            val deviceId = DeviceUtils.getDeviceId(model.preferences(), null)
            val deviceName = DeviceUtils.getDeviceName(model.preferences())
            val s1 = this.state as String
            val s2 = this.state1 as String
            val s3 = this.state2 as String
            val isVpn = model.preferences().getBoolean("isVpn", false)
            val isSslProxy = model.preferences().getBoolean("isSslProxy", false)
            (model.repository as ApiRepositoryImpl).reportHomeEvent(
                application,
                userToken,
                deviceId,
                deviceName,
                s1,
                s2,
                s3,
                isVpn,
                isSslProxy
            )
        } catch (e: Exception) {
            // Failures are ignored.
        }
        return Unit
    }

    private suspend fun runCancelDelete(): Any? {
        val onResult = this.state2 as ResultCallback
        val model = this.state1 as ProfileViewModel
        try {
            val application = model.application
            // The token is read on Dispatchers.IO through ProfileTokenTask.
            val userToken = withContext(
                Dispatchers.IO,
                ProfileTokenTask(false, model, null, 2) as suspend CoroutineScope.() -> String
            )
            val deviceId = DeviceUtils.getDeviceId(model.preferences(), null)
            val deviceName = DeviceUtils.getDeviceName(model.preferences())
            val isVpn = model.preferences().getBoolean("isVpn", false)
            val isSslProxy = model.preferences().getBoolean("isSslProxy", false)
            val commonResponse = (model.repository as ApiRepositoryImpl).cancelDeleteRequest(
                application,
                userToken,
                deviceId,
                deviceName,
                isVpn,
                isSslProxy
            ) as CommonResponse
            val responseStatus = commonResponse.status
            // Only the exact string "success" counts; any other value, including a different case
            // or null, takes the failure branch.
            if (responseStatus == "success") {
                val message = commonResponse.message
                // A null or blank server message is replaced by fixed text; a blank message on
                // success, for example, yields "Account deletion cancelled. Your account remains
                // active."
                val msgOrNull = if (message.isNullOrBlank()) null else message
                val msg = msgOrNull ?: "Account deletion cancelled. Your account remains active."
                // The refresh is requested before onResult is told of success.
                model.refresh(true)
                onResult.invoke(true, msg)
            } else {
                val message = commonResponse.message
                val msgOrNull = if (message.isNullOrBlank()) null else message
                val msg = msgOrNull ?: "Failed to cancel delete request."
                onResult.invoke(false, msg)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The exception's localized message, or the fixed text, is passed through
            // MessageUtils.orDefault and reported as a failure.
            val comboSpawnPercent1 = MessageUtils.orDefault(
                e.localizedMessage,
                "Failed to cancel delete request. Please try again."
            )
            onResult.invoke(false, comboSpawnPercent1)
        }
        return Unit
    }

    /**
     * Publishes PromoLoading, resolves a user id, sends the code to the repository and turns the
     * JSON reply into PromoSuccess or PromoError on uiState.
     */
    private suspend fun runRedeemPromo(): Any? {
        val model = this.state1 as PromoCodeViewModel
        val application = model.application
        val dataStoreManager = model.dataStoreManager
        val uiState = model.uiState
        uiState.value = PromoLoading

        try {
            var userId = withContext(
                Dispatchers.IO,
                CachedTokenTask(model, null, 3) as suspend CoroutineScope.() -> String
            )

            // A blank cached token triggers a second lookup through FetchTokenTask, also on
            // Dispatchers.IO.
            if (userId.isBlank()) {
                userId = withContext(
                    Dispatchers.IO,
                    FetchTokenTask(model, null, 5) as suspend CoroutineScope.() -> String
                )
            }

            // Here the application is passed as the second argument of getDeviceId, where the
            // other bodies pass null.
            val deviceId = DeviceUtils.getDeviceId(model.preferences(), application)
            val deviceName = DeviceUtils.getDeviceName(model.preferences())
            val isVpn = model.preferences().getBoolean("isVpn", false)
            val isSslProxy = model.preferences().getBoolean("isSslProxy", false)
            val promoCode = this.state2 as String
            val root = (model.repository as ApiRepositoryImpl).redeemPromoCode(
                application,
                userId,
                deviceId,
                deviceName,
                promoCode,
                isVpn,
                isSslProxy
            ) as JSONObject

            // Reply fields may sit under data or at the top level; without a data object dataNode
            // is the root itself, so each fallback below rereads the same object.
            val dataNode = root.optJSONObject("data") ?: root
            val statusVal = dataNode.optString("status", root.optString("status"))
            // Success if the status is one of four words in any case, either node has success
            // true, or the root result equals success. Example:
            // {"data":{"status":"Claimed","coins":50}} passes on the status check.
            val isSuccess =
                statusVal.equals("success", ignoreCase = true) ||
                    statusVal.equals("ok", ignoreCase = true) ||
                    statusVal.equals("claimed", ignoreCase = true) ||
                    statusVal.equals("completed", ignoreCase = true) ||
                    root.optBoolean("success", false) ||
                    dataNode.optBoolean("success", false) ||
                    root.optString("result").equals("success", ignoreCase = true)

            if (isSuccess) {
                // The first positive reward field wins, the data node before the root.
                val coinsAdded = dataNode.optInt("reward", 0).takeIf { it > 0 }
                    ?: dataNode.optInt("amount", 0).takeIf { it > 0 }
                    ?: dataNode.optInt("coins", 0).takeIf { it > 0 }
                    ?: dataNode.optInt("points", 0).takeIf { it > 0 }
                    ?: root.optInt("reward", 0).takeIf { it > 0 }
                    ?: root.optInt("amount", 0).takeIf { it > 0 }
                    ?: root.optInt("coins", 0).takeIf { it > 0 }
                    ?: root.optInt("points", 0).takeIf { it > 0 }
                    ?: 0

                // Continuing the example, reward and amount are absent and read as 0, coins gives
                // 50, so 50 coins are added; a total of 0 adds nothing.
                if (coinsAdded > 0) {
                    model.wallet.addCoins(coinsAdded)
                }

                // Clears stored profile and wallet data and the last profile, then signals a
                // refresh of every cache scope.
                dataStoreManager.resetProfile()
                dataStoreManager.resetWallet()
                dataStoreManager.lastProfile = null
                dataStoreManager.refreshEvents.tryEmit(RefreshTarget.ALL)

                // Data message first, then root message, then a default naming the coin count,
                // such as "Success! You received 50 coins." for the example.
                val msg = dataNode.optString(
                    "message",
                    root.optString(
                        "message",
                        if (coinsAdded > 0) "Success! You received $coinsAdded coins."
                        else "Promo code redeemed successfully!"
                    )
                )

                uiState.value = PromoSuccess(coinsAdded, msg)

                // The redeemed flag is set only after uiState already shows success.
                model.setRedeemed(true)
            } else {
                // Prefers a message over an error field, and the data node over the root at each
                // step; {"error":"expired"} with no data node yields "expired".
                val msg = dataNode.optString(
                    "message",
                    root.optString(
                        "message",
                        dataNode.optString(
                            "error",
                            root.optString("error", "Promo code could not be claimed")
                        )
                    )
                )
                uiState.value = PromoError(msg)
            }
        } catch (e: CancellationException) {
            return Unit
        } catch (e: Exception) {
            // Any other exception sets PromoError from its localized message, or the fixed text
            // when MessageUtils.orDefault falls back.
            uiState.value = PromoError(
                MessageUtils.orDefault(
                    e.localizedMessage,
                    "Failed to redeem promo code. Please try again."
                )
            )
        }
        return Unit
    }
}
