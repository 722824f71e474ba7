package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.os.OutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

// The measurement client that ViewModelCollectorTask (kind 1) and CoroutineTask ask for the
// measurement API status: the platform MeasurementManager behind a suspend call.
class MeasurementClient(context: Context) {
    val manager = Manager(context.getSystemService(MeasurementManager::class.java))

    class Manager(private val platform: MeasurementManager?) {
        suspend fun getApiStatus(): Int = suspendCancellableCoroutine { continuation ->
            platform!!.getMeasurementApiStatus(Runnable::run, object : OutcomeReceiver<Int, Exception> {
                override fun onResult(result: Int) = continuation.resumeWith(Result.success(result))
                override fun onError(error: Exception) = continuation.resumeWith(Result.failure(error))
            })
        }
    }
}
