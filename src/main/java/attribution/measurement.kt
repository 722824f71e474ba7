/*
 * Wraps a MeasurementService so that status checks, trigger registration and source registration
 * each start at once in a new coroutine on Dispatchers.Default. The caller gets the coroutine's
 * Deferred back as a PendingResult through DeferredAdapter. No state is kept between calls apart
 * from the shared manager.
 */
package attribution

import android.net.Uri
import android.view.InputEvent
import concurrent.PendingResult
import futures.DeferredAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import measurementapi.ActionRequest
import measurementapi.EventRequest
import measurementapi.MeasurementService
import measurementapi.RequestParams

/**
 * Runs each measurement call on the default dispatcher and hands it back as a pending result.
 */
class measurement(@JvmField val manager: MeasurementService) : AsyncMeasurement() {

    override fun fetchStatus(): PendingResult {
        // async holds any exception thrown by the manager call inside the Deferred, so a failure
        // reaches the caller through the PendingResult rather than being thrown from this method.
        val job = CoroutineScope(Dispatchers.Default).async {
            manager.status()
        }
        return DeferredAdapter.toPendingResult(job)
    }

    override fun registerTrigger(uri: Uri): PendingResult {
        val job = CoroutineScope(Dispatchers.Default).async {
            manager.registerTrigger(uri)
        }
        return DeferredAdapter.toPendingResult(job)
    }

    /**
     * A null event is passed through to the manager unchanged.
     */
    override fun registerSource(uri: Uri, event: InputEvent?): PendingResult {
        val job = CoroutineScope(Dispatchers.Default).async {
            manager.registerSource(uri, event)
        }
        return DeferredAdapter.toPendingResult(job)
    }

    fun resolveEvent(request: EventRequest): PendingResult = throw NullPointerException()
    fun resolveAction(request: ActionRequest): PendingResult = throw NullPointerException()
    fun resolveRequest(request: RequestParams): PendingResult = throw NullPointerException()

}
