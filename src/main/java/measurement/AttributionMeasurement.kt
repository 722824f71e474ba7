/*
 * Exposes the platform measurement API as suspend functions for status checks and for source and
 * trigger registration. Each call creates a new CallbackExecutor(1) and a ResultCallback bound to
 * the suspended continuation, so the coroutine resumes only when the platform reports back.
 * Cancelling the coroutine ends the wait, but nothing here stops the platform operation. The web
 * and deletion entry points fail before any platform call.
 */
package measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import attribution.AttributionClient
import compat.ResultCallback
import executor.CallbackExecutor
import kotlinx.coroutines.suspendCancellableCoroutine

// Coroutine wrapper around the platform MeasurementManager.
class AttributionMeasurement (context: Context) : AttributionClient() {
    /**
     * Looked up once per instance, and every method below uses this manager.
     */
    private val measurementManager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    /**
     * Returns whatever Int the callback resumes the continuation with.
     */
    suspend fun getApiStatus(): Int = suspendCancellableCoroutine { continuation ->
        measurementManager.getMeasurementApiStatus(
            CallbackExecutor(1), ResultCallback(continuation)
        )
    }

    /**
     * inputEvent is passed through unchanged, and the signature allows null.
     */
    suspend fun registerAttributionSource(uri: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(uri, inputEvent, CallbackExecutor(1), ResultCallback(continuation))
        }
    }

    /**
     * Suspends until the trigger registration callback arrives, then discards the result value.
     */
    suspend fun registerAttributionTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(uri, CallbackExecutor(1), ResultCallback(continuation))
        }
    }

    // Not available in this build: always fails with a NullPointerException.
    suspend fun deleteRegistrations(request: DeletionParams) {
        // An exception thrown inside the suspendCancellableCoroutine block propagates to the
        // caller of this function.
        suspendCancellableCoroutine<Unit> {
            DeletionRequest.Builder()
            throw NullPointerException()
        }
    }

    // Not available in this build: always fails with a NullPointerException.
    suspend fun registerWebSource(source: WebSourceParams) {
        suspendCancellableCoroutine<Unit> {
            throw NullPointerException()
        }
    }

    // Not available in this build: always fails with a NullPointerException.
    suspend fun registerWebTrigger(trigger: WebTriggerParams) {
        suspendCancellableCoroutine<Unit> {
            throw NullPointerException()
        }
    }
}
