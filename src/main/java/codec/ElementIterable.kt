/*
 * Exposes an EnumTable as an iterable, handing out a fresh mode 0 ElementIterator on each call.
 */
package codec

import codecsupport.EnumTable

public class ElementIterable(
    private val source: EnumTable
) : MutableIterable<Any?> {

    public override fun iterator(): ElementIterator =
        ElementIterator(source)
}
