/*
 * Carries a milestone id, coins earned and message as an ErrorDetail.
 */
package app.state

data class MilestoneSuccess(val milestoneId: String, val coinsEarned: Int, val message: String) : ErrorDetail
