/*
 * Holds a running count and broadcasts every change through events.
 */
package counter

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CounterFlow {
    private val _events = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    var count: Long = 0L
        private set

    fun increment(value: Int) {
        count += value
        // tryEmit never suspends, and when the single buffer slot is full the value is dropped.
        _events.tryEmit(count)
    }

    fun setCount(value: Long) {
        count = value
        _events.tryEmit(count)
    }

}
