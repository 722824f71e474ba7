package actions

import kotlin.jvm.internal.Ref

/** Invokes [action] with the value currently held by [ref]. */
class RefElementAction<T>(private val action: (T) -> Unit, private val ref: Ref.ObjectRef<T>) : () -> Unit {
    /**
     * Reads the element at call time, so later reassignments are seen.
     */
    override fun invoke() {
        action(ref.element)
    }
}
