/*
 * Iterates read-only over either an EnumTable or a PropertyInfo. Each method picks its access path
 * by the mode fixed at construction, and remove always throws.
 */
package codec

import codecsupport.EnumTable
import containers.PropertyInfo

// Mode 0 walks an EnumTable from its first item, mode 1 walks a PropertyInfo by position.
public class ElementIterator : MutableIterator<Any?> {
    private val mode: Int
    private val source: Any
    private var index: Int

    public constructor(table: EnumTable) {
        mode = 0
        source = table
        // Holds the number of items still to return, counting down to zero.
        index = table.count
    }

    public constructor(info: PropertyInfo) {
        mode = 1
        source = info
        index = 0
    }

    public override fun hasNext(): Boolean =
        when (mode) {
            0 -> index > 0
            else -> index < (source as PropertyInfo).size()
        }

    public override fun next(): Any? =
        when (mode) {
            // With count 3, index goes 3, 2, 1, so the reads are items[0], items[1] and items[2].
            0 -> (source as EnumTable).items[source.count - index--]
            else -> (source as PropertyInfo).valueAt(index++)
        }

    public override fun remove() {
        when (mode) {
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
