/*
 * Looks up a list element by numeric index and transforms it, as a plain function.
 */
package app.compose.earn

class IndexedListMapper(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // A Double index truncates: 2.7 reads element 2.
        val item = items[(index as Number).toInt()]
        return transform(item)
    }
}
