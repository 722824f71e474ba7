package app.state

/** Home event after a claim went through: the server's message and the coins it credited. */
data class TaskCompletedEvent(val message: String, val reward: Int) : HomeEvent()
