/*
 * Milestones UI event with an error message, printed as ShowError.
 */
package app.state

data class ShowErrorState(val message: String) : MilestonesUiEvent {
    override fun toString(): String = "ShowError(message=$message)"
}
