/*
 * This is the single-argument counterpart of f, resolving through alpha.beta_2.H. Variant 1 passes
 * a non-null result to d6.alpha_2.alpha and returns null otherwise.
 */
package c6

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

/** Looks up a serializer for a class; variant 1 also makes it nullable. */
class g_2(i: Int, @JvmField val alpha_3: Int) : Lambda<Any?>(i), (KClass<*>) -> Any? {
    override fun invoke(kClass: KClass<*>): Any? = when (alpha_3) {
        0 -> alpha.beta_2.H(kClass)
        else -> {
            val serializer: beta_2? = alpha.beta_2.H(kClass)
            if (serializer != null) {
                d6.alpha_2.alpha(serializer)
            } else {
                null
            }
        }
    }

    companion object {
        @JvmField
        val delta = g_2(1, 0)

        @JvmField
        val a = g_2(1, 1)
    }
}
