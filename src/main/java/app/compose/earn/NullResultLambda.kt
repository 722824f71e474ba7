/*
 * A single shared function that ignores its argument and returns null.
 */
package app.compose.earn

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(ignored: Any?): Any? = null
}
