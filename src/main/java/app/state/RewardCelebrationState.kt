/*
 * Holds the amount and message for a reward celebration.
 */
package app.state

data class RewardCelebrationState(
    val amount: Int,
    val message: String
)
