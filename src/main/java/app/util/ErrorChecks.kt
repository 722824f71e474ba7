package app.util

import kotlin.coroutines.cancellation.CancellationException

/** Error classification used by the loaders. */
object ErrorChecks {
    fun isCancellation(e: Throwable): Boolean = e is CancellationException
}
