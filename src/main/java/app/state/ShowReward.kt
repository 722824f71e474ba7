/*
 * A milestones UI event carrying a reward message and integer amount.
 */
package app.state

data class ShowReward(val message: String, val amount: Int) : MilestonesUiEvent
