/*
 * Defines a one-argument function that ignores its input and always returns null, with two shared
 * instances.
 */
package app.earn.buttons

class NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = null

    companion object {
        val NULL_RESULT_ZERO = NullResultLambda()
        val NULL_RESULT_ONE = NullResultLambda()
    }
}
