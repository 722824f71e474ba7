/*
 * Carries the id of a milestone being claimed, as an ErrorDetail.
 */
package app.state

data class Claiming(val milestoneId: String) : ErrorDetail
