package app.state

// Successful result with the credited reward and the message to show
data class RewardResult(val reward: Int, val message: String) : TaskOutcome {
    /**
     * Prints as "Success(...)" instead of the class name.
     */
    override fun toString(): String = "Success(reward=$reward, message=$message)"
}
