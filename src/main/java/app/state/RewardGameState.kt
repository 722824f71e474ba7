package app.state

/**
 * State of a reward game screen.
 */
sealed class RewardGameState {
    object Idle : RewardGameState()
}
