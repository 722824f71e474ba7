/*
 * Shows one error notification at a time: current holds the visible entry, and later entries wait
 * in pending until a dismiss task advances the queue.
 */
package app.compose.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.collections.ArrayDeque

class NotifyQueue {
  val pending = ArrayDeque<CuteNotifyModel>()
  var nextId = 0L
  val current: MutableState<CuteNotifyModel?> = mutableStateOf(null)

  fun enqueue(title: String, subtitle: String?) {
    // Blank titles are dropped before an id is taken, so ids stay consecutive.
    if (title.isBlank()) {
      return
    }
    val item = CuteNotifyModel(
        id = nextId++,
        title = title,
        subtitle = subtitle,
        type = MessageLevel.ERROR,
        autoDismissMs = 3000L
      )
    if (current.value == null) {
      current.value = item
    } else {
      pending.addLast(item)
    }
  }
}
