/*
 * Function object that takes one argument and returns null, whatever the argument or kind.
 */
package app.redeem

import kotlin.jvm.internal.Lambda

class NullLambda(arity: Int, private val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> null
        else -> null
    }
    /**
     * Two shared instances, exposed as static fields.
     */
    companion object {
        @JvmField
        val nullFirst  = NullLambda(1, 0)
        @JvmField
        val nullSecond = NullLambda(1, 1)
    }
}
