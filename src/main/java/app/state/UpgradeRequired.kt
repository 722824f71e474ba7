/*
 * Holds the title, message and optional update link for an upgrade-required screen state.
 */
package app.state

data class UpgradeRequired(
    val title: String,
    val message: String,
    val updateUrl: String?
) : UiState()
