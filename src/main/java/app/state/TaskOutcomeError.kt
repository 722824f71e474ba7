package app.state

/** Represents an error outcome with a displayable message */
data class TaskOutcomeError(val message: String) : TaskOutcome {
    /**
     * Prints as Error(...) rather than the class name, so logs read as a plain error outcome.
     */
    override fun toString(): String = "Error(message=$message)"
}
