/*
 * History effect that carries the text of an error to show.
 */
package app.state

data class ShowError(val message: String) : HistoryEffect()
