/*
 * When invoked, submits an IndexedRunnable built from 11, the owner and the shared reference to
 * the owner's executor.
 */
package v0

import b0.IndexedRunnable

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ExecuteRunnableLambda(@JvmField val owner: ExecutorHost, @JvmField val r: Ref.ObjectRef<*>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        owner.executor().execute(IndexedRunnable(11, owner, r))
    }
}
