package app.scope

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A CoroutineScope that provides a method to release its resources.
 */
class CloseableScope(override val coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    /**
     * Cancels the context's Job and its children; without a Job, nothing happens.
     */
    override fun close() {
        coroutineContext.cancel()
    }
}
