/*
 * A milestone id with an error message, printed as Error(...).
 */
package app.state

data class MilestoneError(val milestoneId: String, val message: String) : ErrorDetail {
    override fun toString(): String = "Error(milestoneId=$milestoneId, message=$message)"
}
