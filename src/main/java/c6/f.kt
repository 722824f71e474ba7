/*
 * Two-argument lambdas that resolve a serializer for a class from serializers built for its type
 * arguments, with two shared instances kept in the companion. Both branches pass true as the third
 * argument and assert the list with !!, so a null result throws NullPointerException. The e_2
 * fallback reads the classifier of types[0], so it needs a non-empty list whenever it is called.
 */
package c6

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Looks up a serializer for a class and its type arguments; variant 1 also makes it nullable. */
class f(i: Int, @JvmField val alpha_3: Int) : Lambda<Any?>(i), (KClass<*>, List<KType>) -> Any? {
    override fun invoke(kClass: KClass<*>, types: List<KType>): Any? = when (alpha_3) {
        0 -> {
            val serializers = alpha.beta_2.I(h6.gamma_2.alpha, types, true)!!
            alpha.beta_2.E(kClass, serializers, e_2(types, 0))
        }

        else -> {
            val serializers = alpha.beta_2.I(h6.gamma_2.alpha, types, true)!!
            val serializer: beta_2? = alpha.beta_2.E(kClass, serializers, e_2(types, 1))
            // Only a non-null result goes through d6.alpha_2.alpha; a failed lookup stays null.
            if (serializer != null) {
                d6.alpha_2.alpha(serializer)
            } else {
                null
            }
        }
    }

    companion object {
        @JvmField
        val delta = f(2, 0)

        @JvmField
        val a = f(2, 1)
    }
}
