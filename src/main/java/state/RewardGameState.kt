package state

/**
 * State of a reward-game screen (spin wheel, scratch card); it starts at Idle.
 */
sealed class RewardGameState {
    object Idle : RewardGameState()
}
