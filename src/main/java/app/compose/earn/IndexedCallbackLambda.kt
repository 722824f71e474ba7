/*
 * Routes one input to a stored target, and kind decides how. For list kinds, the incoming Int
 * indexes items and the element (plus the index for two kinds) goes to the target function, whose
 * result is returned. For the remaining kinds, p1 is a Throwable or null, and it decides how a
 * CallbackToFutureAdapter completer finishes with the outcome of a Deferred.
 */
package app.compose.earn

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

/**
 * Kinds 0-11 pass the list item at the given index (kinds 0 and 2 also the index) to the captured callback;
 * other kinds complete the captured future completer with the outcome of a finished [Deferred].
 */
class IndexedCallbackLambda(val kind: Int, val target: Any?, val items: Any?) : Function1<Any?, Any?> {

    /**
     * The casts on target and items must match the kind. A mismatched pair throws
     * ClassCastException, and an index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // The boxed index goes first and the element second; for example, index 2 of [a, b, c]
            // calls target(2, c).
            0 -> return (this.target as Function2<Any?, Any?, Any?>).invoke(Integer.valueOf(p1 as Int), (this.items as List<Any>)[p1])
            // Kinds 1 and 3 through 11 all take this shape: only the element is passed.
            1 -> return (this.target as Function1<Any?, Any?>).invoke((this.items as List<Any>).get(p1 as Int))
            2 -> return (this.target as Function2<Any?, Any?, Any?>).invoke(Integer.valueOf(p1 as Int), (this.items as List<Any>)[p1])
            3 -> return (this.target as Function1<Any?, Any?>).invoke((this.items as List<Any>).get(p1 as Int))
            4 -> return (this.target as Function1<Any?, Any?>).invoke((this.items as List<Any>).get(p1 as Int))
            5 -> return (this.target as Function1<Any?, Any?>).invoke((this.items as List<Any>).get(p1 as Int))
            6 -> return (this.target as Function1<Any?, Any?>).invoke((this.items as List<Any>).get(p1 as Int))
            7 -> return (this.target as Function1<Any?, Any?>).invoke((this.items as List<Any>).get(p1 as Int))
            8 -> return (this.target as Function1<Any?, Any?>).invoke((this.items as List<Any>).get(p1 as Int))
            9 -> return (this.target as Function1<Any?, Any?>).invoke((this.items as List<Any>).get(p1 as Int))
            10 -> return (this.target as Function1<Any?, Any?>).invoke((this.items as List<Any>).get(p1 as Int))
            11 -> return (this.target as Function1<Any?, Any?>).invoke((this.items as List<Any>).get(p1 as Int))
            else -> {
                // A null p1 means the Deferred finished without an error.
                val e = p1 as Throwable?
                val completer = this.target as CallbackToFutureAdapter.Completer<Any?>
                if (e != null) {
                    // Cancellation goes to setCancelled rather than setException, so the future
                    // reports that it was cancelled instead of failed.
                    if (e is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(e)
                    }
                } else {
                    // getCompleted throws IllegalStateException while the Deferred is still
                    // active, so this branch must run only after it has completed.
                    completer.set((this.items as Deferred<Any?>).getCompleted())
                }
                // The completion kinds have no value to hand back, so they return Unit.
                return Unit
            }
        }
    }

}
