/*
 * Returns each Entry unchanged; INSTANCE offers callers one shared reusable object.
 */
package mappers

class IdentityLambda : Function1<Entry, Entry> {
    override fun invoke(item: Entry): Entry {
        return item
    }

    companion object {
        @JvmField
        val INSTANCE = IdentityLambda()
    }
}
