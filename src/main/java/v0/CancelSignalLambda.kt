/*
 * A two-argument function object that passes a CancellationSignal and a callback to
 * CancellationHelper.register, with one shared instance kept in the companion.
 */
package v0

import android.os.CancellationSignal

import kotlin.jvm.internal.Lambda

import s0.CancellationHelper

class CancelSignalLambda(arity: Int) : Lambda<Unit>(arity), (CancellationSignal, () -> Unit) -> Unit {
    override fun invoke(signal: CancellationSignal, function: () -> Unit) {
        CancellationHelper.register(signal, function)
    }

    companion object {
        @JvmField
        val instance = CancelSignalLambda(2)
    }
}
