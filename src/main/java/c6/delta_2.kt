/*
 * Each case casts the captured delta and the argument to the types that case needs, so an instance
 * built with a mismatched pair fails with ClassCastException on its first call. Cases 0, 2 and 4
 * fill a builder and return Unit, cases 1 and 3 format an indexed entry as "name: text", and cases
 * 6 and 7 print "(this)" for the captured object itself. The remaining cases cancel a signal,
 * forward a path result, submit a task to an executor, or record a failure and drop a shared entry
 * under a lock.
 */
package c6

import android.os.CancellationSignal
import g6.b1_2
import g6.n1_2
import g6.o1_2
import g6.w0_2
import kotlin.jvm.internal.Lambda
import app.collection.hash.r0_2
import app.collection.hash.y0_2
import n6.d0
import n6.q_2
import y0.v

/** Several one-argument lambda bodies in one class; [alpha_3] selects the body that runs. */
class delta_2(@JvmField val delta: Any?, @JvmField val alpha_3: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Any alpha_3 outside 0 to 10, negative values included, runs the else branch.
     */
    override fun invoke(arg: Any?): Any? = when (alpha_3) {
        0 -> {
            val builder = arg as e6.alpha_2
            e6.alpha_2.alpha(builder, "type", n1_2.beta)
            val serializer = delta as a_2
            e6.alpha_2.alpha(
                builder, "value",
                alpha.beta_2.g(
                    "kotlinx.serialization.Polymorphic<" + serializer.alpha.simpleName + ">",
                    e6.gamma_2.b,
                    arrayOf<e6.a_2>(),
                    e6.e_2.alpha
                )
            )
            // The beta value is copied only after both elements have been added to the builder.
            builder.beta = serializer.beta
            Unit
        }

        1 -> {
            // toInt truncates a fractional number, and an index outside the arrays throws rather
            // than returning a placeholder.
            val index = (arg as Number).toInt()
            val descriptor = delta as e6.b_2
            "${descriptor.b[index]}: ${descriptor.c[index].b()}"
        }

        2 -> {
            val builder = arg as e6.alpha_2
            builder.beta = (delta as w0_2).beta
            Unit
        }

        3 -> {
            val index = (arg as Number).toInt()
            val descriptor = delta as b1_2
            "${descriptor.a[index]}: ${descriptor.a(index).b()}"
        }

        4 -> {
            val builder = arg as e6.alpha_2
            val triple = delta as o1_2
            e6.alpha_2.alpha(builder, "first", triple.alpha_3.alpha())
            e6.alpha_2.alpha(builder, "second", triple.beta.alpha())
            e6.alpha_2.alpha(builder, "third", triple.gamma.alpha())
            Unit
        }

        5 -> {
            (delta as CancellationSignal).cancel()
            Unit
        }

        // Reference identity decides, so a different object equal to delta still goes through
        // toString, and a null arg prints as "null".
        6 -> if (arg === (delta as r0_2)) "(this)" else arg.toString()

        7 -> if (arg === (delta as y0_2)) "(this)" else arg.toString()

        8 -> {
            val path = arg as d0
            (delta as q_2).onPathResult(path, "listRecursively")
        }

        9 -> {
            val consumer = arg as n0.delta_2
            val provider = delta as t0.b_2
            // invoke returns Unit right after handing the task over; when the consumer is reached
            // depends on the executor returned by c().
            provider.c().execute(t0.beta_2(provider, consumer, 0))
            Unit
        }

        10 -> {
            val consumer = arg as n0.delta_2
            val provider = delta as v0.delta_2
            provider.d().execute(v0.beta_2(provider, consumer, 0))
            Unit
        }

        else -> {
            // A null cause skips the value update, but the entry is still removed below.
            val cause = arg as Throwable?
            if (cause != null) {
                (delta as v).c.value = y0.b_2(cause)
            }
            val lock = v.g
            val store = delta as v
            // The removal is synchronized on the static lock, so concurrent calls from any
            // instance are serialized; the key is the absolute path returned by gamma().
            synchronized(lock) {
                v.f.remove(store.gamma().absolutePath)
            }
            Unit
        }
    }
}
