package app.state

/**
 * Milestones event that carries only an error message.
 */
data class MilestonesErrorEvent(val message: String) : MilestonesUiEvent {
    // Reported under the name Error
    override fun toString(): String {
        return "Error(message=$message)"
    }
}
