package app.state

/**
 * Parent of the screen states held by the splash and sheet flows.
 */
abstract class UiState
