package app.compose.lambdas

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay

class NotifyQueue2 {
    @JvmField
    val current = mutableStateOf<EnterpriseNotifyMessage?>(null)
    @JvmField
    val queue = ArrayDeque<EnterpriseNotifyMessage>()

    /**
     * Ids start at 0 and rise by one per accepted message; blank messages take no id.
     */
    @JvmField
    var nextId: Long = 0L

    /** Shows the message at once if none is shown, else queues it; blank messages are ignored. */
    fun enqueue(message: String, type: MessageLevel) {
        if (message.isBlank()) return
        val notificationMessage = EnterpriseNotifyMessage(
            id = nextId++,
            message = message,
            type = type
        )
        if (current.value == null) {
            current.value = notificationMessage
        } else {
            // Messages arriving while one is current wait here in arrival order.
            queue.addLast(notificationMessage)
        }
    }

    fun show(message: String, type: MessageLevel) = enqueue(message, type)

    fun post(message: String, type: MessageLevel) = enqueue(message, type)

    /** Waits the message's time, then shows the next queued message, or none. */
    suspend fun autoDismiss(message: EnterpriseNotifyMessage) {
        delay(message.autoDismissMs)
        if (current.value?.id == message.id) {
            current.value = queue.removeFirstOrNull()
        }
    }

    companion object {
        /** The static form that callers use: queue.enqueue(message, type). */
        @JvmStatic
        fun show(queue: NotifyQueue2, message: String, type: MessageLevel) = queue.enqueue(message, type)

        @JvmStatic
        fun enqueue(queue: NotifyQueue2, message: String, type: MessageLevel) = queue.enqueue(message, type)
    }
}
