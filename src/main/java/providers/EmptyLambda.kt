/*
 * Returns null on every call; INSTANCE offers callers one shared reusable object.
 */
package providers

class EmptyLambda : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyLambda()
    }
}
