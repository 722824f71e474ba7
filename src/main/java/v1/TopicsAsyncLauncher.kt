/*
 * Runs a request asynchronously in a coroutine on the main dispatcher and converts the resulting
 * Deferred into an AsyncResult. Each call creates a new CoroutineScope that is not tied to any
 * lifecycle.
 */
package v1

import app.compose.lambdas2.SuspendTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import p6.DeferredConverter

import t4.AsyncResult

import app.topics.Request
import app.topics.RequestHandler

class TopicsAsyncLauncher(@JvmField val handler: RequestHandler) {

    fun launchAsync(request: Request): AsyncResult {
        return DeferredConverter.toResult(CoroutineScope(Dispatchers.Main).async(
                block = SuspendTask(this, request, null, 9)))
    }
}
